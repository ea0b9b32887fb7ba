/*
 * Logs a failed banner request's exception message at debug level and otherwise swallows the
 * error.
 */
package com.melrotix.shotshort.profile.viewmodel

import com.melrotix.shotshort.common.util.Logger2

/**
 * Banner failure handler - logs error
 */
object BannerFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.instance.logDebug("getBanner: ------>>>>>  failFun: ${error.message}")
    }
}
