/*
 * LiveData helpers that pass one value to a callback and then detach. observeOnce and
 * observeOnceWith follow the owner's lifecycle, while observeForeverOnce stays registered until a
 * value arrives. observeOnce calls the callback before removing itself; the other two remove
 * themselves first.
 */
package com.draledor.base.ext.android.content

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removes the wrapper, not the caller's observer, since only the wrapper was
            // registered.
            removeObserver(this)
        }

    })
}

fun <T> LiveData<T?>.observeOnceWith(
        owner: LifecycleOwner,
        observer: (T?) -> Unit
) = observe(owner, object : Observer<T?> {
    override fun onChanged(value: T?) {
        // Removing first means the wrapper is already gone even if the callback throws.
        removeObserver(this)
        observer(value)
    }
})


fun <T> LiveData<T>.observeForeverOnce(
        observer: (T) -> Unit
) = observeForever(object : Observer<T> {
    override fun onChanged(value: T) {
        removeObserver(this)
        observer(value)
    }
})
