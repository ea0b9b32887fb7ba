/*
 * Supplies an application Context anywhere. The first read of context gets it by reflection from
 * ActivityThread.currentApplication and stores it in cachedContext, and later reads return the
 * cached value.
 */
package com.draledor.base.ext.android

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
private var cachedContext: Context? = null

val context: Context
    get() = cachedContext ?: loadCurrentApplication()

/** The application context, for code that has no context of its own. */
object AppContextHolder {
    @JvmStatic
    val appContext: Context
        get() = context
}

@SuppressLint("PrivateApi")
private fun loadCurrentApplication(): Context {
    // Reflection on a hidden platform class; a null result makes the cast to Context throw.
    return Class.forName("android.app.ActivityThread")
        .getDeclaredMethod("currentApplication")
        .invoke(null).let { it as Context }
        .also { cachedContext = it }
}
