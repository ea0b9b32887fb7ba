package com.draledor.base.ext.ktx

public inline fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}

/**
 * 执行 [action]，如有异常，则返回 null；如无异常，则返回计算结果。
 *
 * 	val a = runCatchingOrNull { b }
 */
public inline fun <T> runCatchingOrNull(action: () -> T): T? {
    return try {
        // Throwable is caught, so Errors also become null. A null result cannot be told apart from
        // an action that returned null.
        action()
    } catch (e: Throwable) {
        null
    }
}
