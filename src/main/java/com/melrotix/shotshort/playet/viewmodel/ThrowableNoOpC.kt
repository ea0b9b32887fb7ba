/*
 * Error callback that does nothing, so any failure routed here leaves no trace.
 */
package com.melrotix.shotshort.playet.viewmodel

private object ThrowableNoOpC : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
