package com.melrotix.shotshort.common.util

import android.util.Log

import com.melrotix.shotshort.common.base.BaseApplication

import kotlin.jvm.JvmStatic

object Logger2 {
    /**
     * Computed once, when Logger2 is first used.
     */
    val tagPrefix: String = "${DeviceInfo.instance.getAppName()}->"
    /**
     * Read once when Logger2 is first used, so later changes to the application's log setting are
     * not seen. BaseApplication.instance must exist by then.
     */
    private var debugEnabled: Boolean = BaseApplication.instance.isLogEnabled()

    val instance: Logger2 get() = this
    val tag: String get() = tagPrefix
    val logTagFile: String get() = tagPrefix

    fun log(msg: Any) = logDebug(msg)
    fun d(msg: Any) = logDebug(msg)
    fun error(msg: Any) = logError(msg)
    fun loge(tag: String, msg: String) = logErrorTagged(tag, msg)
    fun logWithTag(tag: String, msg: String) = logDebugTagged(tag, msg)
    fun logError(tag: String, msg: String) = logErrorTagged(tag, msg)

    /**
     * @param msg 要打印的error信息
     * demo：
     * Logger2.logError("error")
     * Logger2.logError(123)
     */
    @JvmStatic
    fun logError(msg: Any) {
        logErrorTagged(tagPrefix, msg.toString())
    }

    /**
     * @param tag 自定义tag
     * @param msg 要打印的error信息
     * demo：
     * Logger2.logErrorTagged("tag", "error")
     */
    @JvmStatic
    fun logErrorTagged(tag: String, msg: String) {
        if (debugEnabled) {
            Log.e(tag, msg)
        }
    }

    /**
     * @param msg 要打印的debug信息
     * demo：
     * Logger2.logDebug("debug")
     * Logger2.logDebug(123)
     */
    fun logDebug(msg: Any) {
        logDebugTagged(tagPrefix, msg.toString())
    }

    /**
     * @param tag 自定义tag
     * @param msg 要打印的debug信息
     * demo：
     * Logger2.logDebugTagged("tag", "debug")
     */
    fun logDebugTagged(tag: String, msg: String) {
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }

    /**
     * @param msg 要打印的info信息
     * demo：
     * Logger2.logInfo("info")
     * Logger2.logInfo( 123)
     */
    fun logInfo(msg: Any) {
        logInfoTagged(tagPrefix, msg.toString())
    }

    /**
     * @param tag 自定义tag
     * @param msg 要打印的info信息
     * demo：
     * Logger2.logInfoTagged("tag", "info")
     */
    fun logInfoTagged(tag: String, msg: String) {
        if (debugEnabled) {
            Log.i(tag, msg)
        }
    }

    /**
     * @param msg 要打印的verbose信息
     * demo：
     * Logger2.logVerbose("verbose")
     * Logger2.logVerbose(123)
     */
    fun logVerbose(msg: Any) {
        logVerboseTagged(tagPrefix, msg.toString())
    }

    /**
     * @param tag 自定义tag
     * @param msg 要打印的verbose信息
     * demo：
     * Logger2.logVerboseTagged("tag", "verbose")
     */
    fun logVerboseTagged(tag: String, msg: String) {
        if (debugEnabled) {
            Log.v(tag, msg)
        }
    }

    /**
     * @param msg 要打印的warn信息
     * demo：
     * Logger2.logWarn("warn")
     * Logger2.logWarn(123)
     */
    fun logWarn(msg: Any) {
        logWarnTagged(tagPrefix, msg.toString())
    }

    /**
     * @param tag 自定义tag
     * @param msg 要打印的warn信息
     * demo：
     * Logger2.logWarnTagged("tag", "warn")
     */
    fun logWarnTagged(tag: String, msg: String) {
        if (debugEnabled) {
            Log.w(tag, msg)
        }
    }
}
