/*
 * LiveData observer that forwards each value to a wrapped function.
 */
package com.melrotix.shotshort.playet.ui.activity

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
