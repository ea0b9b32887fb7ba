/*
 * Provides lazily created Handlers, one for the main looper and one for a single shared
 * HandlerThread, plus helpers that post blocks to them.
 */
package com.draledor.base.ext.android

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
private val backgroundHandlerLazy = lazy {
    // The thread is started before its looper is read; HandlerThread.getLooper waits until the
    // thread has prepared it.
    val handlerThread = HandlerThread("background_thread_utils").apply { start() }
    Handler(handlerThread.looper)
}

/**
 * 主线程Handler
 */
val mainHandler by mainHandlerLazy

/**
 * 后台线程Handler
 */
val backgroundHandler by backgroundHandlerLazy

/**
 * 在后台线程执行block
 */
fun postBackgroundDelayed(delay: Long = 0, block: () -> Unit) {
    backgroundHandler.postDelayed(block, delay)
}

/**
 * 在主线程执行block，当前已在主线程时立即执行
 */
fun runOnMainThread(delay: Long = 0, block: () -> Unit) {
    val isMainThread = Looper.getMainLooper() == Looper.myLooper()
    // On the main thread block runs at once and delay is ignored. Elsewhere it is posted with
    // delay in milliseconds.
    if (isMainThread) {
        block.invoke()
    } else {
        mainHandler.postDelayed(block, delay)
    }
}
