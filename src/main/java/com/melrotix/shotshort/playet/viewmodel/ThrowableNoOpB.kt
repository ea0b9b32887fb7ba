/*
 * Error callback with an empty body, so each Throwable passed to it is discarded.
 */
package com.melrotix.shotshort.playet.viewmodel

private object ThrowableNoOpB : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
