/*
 * Thin wrapper over android.util.Log. debug and info print only when debugMode is on, while warn
 * and error always print. Both exception helpers log the stack trace under the fixed tag
 * ReportManager.
 */
package com.quatetix.data.util

import android.util.Log

/** Log output of the event reporting; debug and info lines only while [debugMode] is on. */
object LogUtil {

    @JvmStatic
    var debugMode = false

    private const val TAG = "ReportManager"

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (debugMode) Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (debugMode) Log.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    @JvmStatic
    fun printException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
