package com.draledor.base.ext.ktx

import java.io.Closeable
import java.io.IOException

public fun Closeable?.closeQuietly() {
    if (null != this) {
        try {
            // Only IOException is swallowed; runtime exceptions from close still propagate.
            close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Returns the result of [action] executed on this closeable object, catching potential errors.
 * The closeable object is always closed after the action returns. In case of exception or a null
 * closeable, [onException] is returned.
 */
public inline fun <T> Closeable?.useOrElse(onException: T, action: (Closeable) -> T): T {
    if (this == null) {
        return onException
    }
    try {
        // The finally block closes the closeable after action returns or throws. Errors are not
        // caught and still propagate.
        return action(this)
    } catch (ex: Exception) {
        ex.printStackTrace()
        return onException
    } finally {
        closeQuietly()
    }
}
