/*
 * Error callback that ignores every Throwable it receives, so the failure is swallowed.
 */
package com.melrotix.shotshort.playet.viewmodel

private object ThrowableNoOpA : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
