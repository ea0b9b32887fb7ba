package com.melrotix.shotshort.profile.viewmodel

/**
 * Dummy error handler that just ignores errors
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are dropped, and nothing is logged or shown.
     */
    override fun invoke(error: Throwable) {
    }
}
