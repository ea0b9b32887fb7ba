/*
 * Formats the current time as text, using either a fixed pattern in the Chinese locale or a
 * caller's pattern in the default locale. One shared instance is created lazily under a lock.
 */
package com.melrotix.shotshort.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class DateFormatter {

    fun getCurrentDateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
        val currentDateTime = Date()
        return sdf.format(currentDateTime)
    }

    fun formatDate(datePattern: String): String {
        // An invalid pattern makes this constructor throw IllegalArgumentException.
        val sdf = SimpleDateFormat(datePattern, Locale.getDefault())
        return sdf.format(Date())
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DateFormatter() }

        /**
         * getInstance() and lazyInstance both return the same lazily built object.
         */
        fun getInstance() = instance

        val lazyInstance: DateFormatter get() = instance
    }
}
