package com.melrotix.shotshort.profile.viewmodel

/**
 * Recommended books error handler
 */
object IgnoreBookListErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are dropped, and this handler changes no state.
     */
    override fun invoke(error: Throwable) {
    }
}
