package com.melrotix.shotshort.login.viewmodel

import com.melrotix.shotshort.common.util.Logger2

/**
 * Callback that logs the setUser failure (Throwable).
 */
object SetUserFailLogger : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null or non-Throwable argument throws here, before anything is logged.
        invoke(p1 as Throwable)
    }

    operator fun invoke(it: Throwable) {
        // A missing message is logged as the text "null".
        Logger2.logDebug("set user fail ${it.message}")
    }
}
