package com.draledor.base.ext.android.content

import android.os.Bundle

/**
 * 从 Bundle 中安全地获取值
 * 如果 key 不存在，或者获取的值类型不匹配，则返回默认值
 */
inline fun <reified T> Bundle.getOrDefault(
    key: String,
    defaultValue: T
): T {
    // 先判断键是否存在
    val value: Any? = if (containsKey(key)) {
        // Bundle.get() 是一个 Java 方法，可能返回 null，所以我们把它当作 Any? 类型
        get(key)
    } else null

    // 将获取到的值安全地转换为我们期望的类型 T
    // 如果类型匹配，就返回该值；如果为 null 或类型不匹配，则返回默认值
    return (value as? T) ?: defaultValue
}

/**
 * 从 Bundle 中获取一个值，如果键不存在或类型不匹配，
 * 则返回一个可空类型的 null。
 */
inline fun <reified T> Bundle.getOrNull(key: String): T? {
    // 1. 检查 key 是否存在
    if (containsKey(key)) {
        // T is reified, so a value of another type, or a null stored under the key, yields null
        // instead of throwing.
        return get(key) as? T
    }
    // 2. 如果 key 不存在，直接返回 null
    return null
}
