package com.draledor.base.ext.android

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
private var appContext: Context? = null

val context: Context
    get() = appContext ?: loadCurrentApplication()

@SuppressLint("PrivateApi")
private fun loadCurrentApplication(): Context {
    // Read by reflection on first access, then cached for later reads.
    return Class.forName("android.app.ActivityThread")
        .getDeclaredMethod("currentApplication")
        .invoke(null).let { it as Context }
        .also { appContext = it }
}
