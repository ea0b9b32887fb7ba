package com.melrotix.shotshort.profile.viewmodel

/**
 * Book list error handler
 */
object IgnoreBookErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are dropped, and this handler changes no state.
     */
    override fun invoke(error: Throwable) {
    }
}
