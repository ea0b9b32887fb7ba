package com.melrotix.shotshort.home.viewmodel

/**
 * Error callback that only prints the stack trace and shows nothing to the user.
 */
object PrintStackTraceHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
