package com.qmuiteam.qmui.arch.scheme

import android.util.ArrayMap

// Lazily created map of p_2 instances keyed by their class
private val handlers by lazy {
    ArrayMap<Class<out p_2>, p_2>()
}

/**
 * Every read returns the same map, so entries are shared by all callers.
 */
internal val requireHandlers: ArrayMap<Class<out p_2>, p_2>
    get() = handlers
