/*
 * Reads and checks Intent extras: two helpers test keys with hasExtra, and four return a string or
 * string list extra, falling back to a value or a lambda when the getter gives null.
 */
package com.draledor.base.ext.android.content

import android.content.Intent

/**
 * Intent 安全参数检查工具类
 * 提供安全地检查意图中是否包含必要参数的方法
 */

/**
 * 检查Intent中是否同时包含所有指定的Keys.
 * 如果有任意一个Key不存在，则返回false.
 *
 * @param keys 需要检查的一个或多个键名.
 * @return 如果所有键都存在，则返回true，否则返回false.
 */
fun Intent.hasAllExtras(vararg keys: String): Boolean {
    // When no keys are passed, all() returns true.
    return keys.all { this.hasExtra(it) }
}

/**
 * 遍历所有缺失的参数.
 * 对每一个不存在的参数，都执行传入的 lambda 表达式 action.
 *
 * @param keys 需要检查的一个或多个键名.
 * @param action 对每个缺失的键执行的函数，例如 `{ key -> logError(key) }`.
 */
fun Intent.forEachMissingExtra(vararg keys: String, action: (key: String) -> Unit) {
    for (key in keys) {
        // A missing key listed twice triggers action twice, in the order the keys were given.
        if (!this.hasExtra(key)) {
            action(key)
        }
    }
}

fun Intent.getStringOrDefault(key: String, default: String): String {
    return this.getStringExtra(key) ?: default
}


inline fun Intent.getStringOrElse(key: String, action: () -> String): String {
    // action runs only when the extra is null, so the fallback costs nothing otherwise.
    return getStringExtra(key) ?: action()
}


fun Intent.getStringArrayListOrDefault(key: String, default: ArrayList<String>): ArrayList<String> {
    return this.getStringArrayListExtra(key) ?: default
}

inline fun Intent.getStringArrayListOrElse(
    key: String,
    action: () -> ArrayList<String>
): ArrayList<String> {
    return getStringArrayListExtra(key) ?: action()
}
