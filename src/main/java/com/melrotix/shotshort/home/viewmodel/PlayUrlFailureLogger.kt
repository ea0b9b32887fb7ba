/*
 * Logs a fixed debug line about a failed play url request and ignores the throwable's content.
 */
package com.melrotix.shotshort.home.viewmodel

import com.melrotix.shotshort.common.util.Logger2

object PlayUrlFailureLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger2.logDebug("update play url ----" + ">>>  request fail")
    }
}
