/*
 * Wraps a Context so that requests for the layout inflater and window manager return one instance
 * each, built on first use and reused afterwards. The inflater is a clone bound to this wrapper,
 * and the window manager is wrapped so that a BadTokenException from addView is swallowed. Both
 * values are built with LazyThreadSafetyMode.NONE, so a first access from two threads at once can
 * build two instances.
 */
package com.draledor.base.ext.android

import android.content.Context
import android.content.ContextWrapper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.LazyThreadSafetyMode

internal class CachingContextWrapper(ctx: Context) : ContextWrapper(ctx) {

    private val windowManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        SafeWindowManager(baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    }

    private val layoutInflaterLazy = lazy(LazyThreadSafetyMode.NONE) {
        (baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .cloneInContext(this)
    }

    private val windowManager by windowManagerLazy
    private val layoutInflater by layoutInflaterLazy

    override fun getApplicationContext(): Context {
        // Each call builds a new wrapper, so its cached services are not shared with this one.
        return CachingContextWrapper(baseContext.applicationContext)
    }

    override fun getSystemService(name: String): Any? = when (name) {
        Context.LAYOUT_INFLATER_SERVICE -> layoutInflater
        Context.WINDOW_SERVICE -> windowManager
        else -> super.getSystemService(name)
    }

    /**
     * Each method it overrides forwards to delegate unchanged; only addView adds handling.
     */
    private class SafeWindowManager(private val delegate: WindowManager) : WindowManager {

        // 窗口token已失效时忽略添加失败
        @SuppressLint("LogNotTimber")
        override fun addView(view: View?, params: ViewGroup.LayoutParams?) = try {
            delegate.addView(view, params)
        } catch (e: WindowManager.BadTokenException) {
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun getDefaultDisplay() = delegate.defaultDisplay
        override fun removeView(view: View?) = delegate.removeView(view)
        override fun removeViewImmediate(view: View?) = delegate.removeViewImmediate(view)
        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) =
            delegate.updateViewLayout(view, params)
        override fun requestAppKeyboardShortcuts(
            receiver: WindowManager.KeyboardShortcutsReceiver?,
            deviceId: Int
        ) = delegate.requestAppKeyboardShortcuts(receiver, deviceId)
        override fun getCurrentImeTouchRegion(): android.graphics.Region =
            delegate.currentImeTouchRegion
    }
}
