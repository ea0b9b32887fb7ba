/*
 * Debug-logs a throwable's message, or an empty string when it is null, as a (Throwable)->Unit
 * handler.
 */
package com.melrotix.shotshort.profile.viewmodel

import com.melrotix.shotshort.common.util.Logger2

internal object ErrorLogger: (Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
        Logger2.instance.logDebug(throwable.message?:"")
    }

}
