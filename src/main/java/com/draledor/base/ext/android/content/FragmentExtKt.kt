/*
 * Fragment helpers that return Lazy delegates which read the arguments bundle, or find a view, on
 * first access and cache the result. With LazyThreadSafetyMode.NONE, first access must not race
 * across threads.
 */
package com.draledor.base.ext.android.content

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy
import kotlin.lazy

inline fun <reified T> Fragment.intentExtra(key: String): Lazy<T?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Yields null when there are no arguments, the key is missing, or the value is not a T.
        arguments?.run {
            if (containsKey(key))
                get(key) as? T
            else null
        }
    }
}

inline fun <reified T> Fragment.intentExtra(
        key: String,
        default: T
) = lazy(LazyThreadSafetyMode.NONE) {
    val obj = arguments?.run {
        if (containsKey(key)) get(key) else null
    }
    // A missing key, a stored null and a value of another type all fall through to default.
    obj as? T ?: default
}

fun <T : View> Fragment.lazyFindView(view: View, @IdRes id: Int): Lazy<T> {
    // The lookup runs on the first read, so the view must already hold a child with this id.
    return lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id) as T }
}
