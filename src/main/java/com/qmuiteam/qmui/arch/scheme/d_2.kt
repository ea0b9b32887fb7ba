package com.qmuiteam.qmui.arch.scheme

import android.os.Bundle

import com.qmuiteam.qmui.arch.QMUIFragment

/**
 * Holds a fragment class together with its arguments and factory.
 */
class d_2(
    private val fragmentClass: Class<out QMUIFragment>,
    private val arg: Bundle?,
    private val factory: m_2
) {
    /**
     * Returns the constructor argument as given, which may be null.
     */
    fun a(): Bundle? {
        return arg
    }

    fun b(): m_2 {
        return factory
    }

    fun c(): Class<out QMUIFragment> {
        return fragmentClass
    }
}
