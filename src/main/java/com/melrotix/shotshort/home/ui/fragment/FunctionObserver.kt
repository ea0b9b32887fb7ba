/*
 * Adapts a plain function into a LiveData Observer that compares equal to any other wrapper around
 * the same function instance.
 */
package com.melrotix.shotshort.home.ui.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // 以包装的函数判断是否为同一个观察者
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
