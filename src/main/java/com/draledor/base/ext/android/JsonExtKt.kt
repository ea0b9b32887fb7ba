/*
 * Typed getters on JSONObject that return a default instead of failing. Each public function fixes
 * a type and a default, and getTyped calls the matching org.json getter. getTypedOrDefault catches
 * a JSONException, prints its stack trace and returns the default. An empty key also yields the
 * default.
 */
package com.draledor.base.ext.android

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 以下代码块实现了一些扩展函数，用于安全地从JSONObject对象中获取不同类型的值。所有方法都会在数据访问失败时返回预设的默认值。
 */

// JSONObject的扩展函数，用于获取Boolean类型的值
fun JSONObject.getBooleanOrDefault(key: String, defaultValue: Boolean = false): Boolean {
    return getTypedOrDefault<Boolean>(key, defaultValue)
}

// JSONObject的扩展函数，用于获取Double类型的值
fun JSONObject.getDoubleOrDefault(key: String, defaultValue: Double = -1.0): Double {
    return getTypedOrDefault<Double>(key, defaultValue)
}

// JSONObject的扩展函数，用于获取Int类型的值
fun JSONObject.getIntOrDefault(key: String, defaultValue: Int = -1): Int {
    return getTypedOrDefault<Int>(key, defaultValue)
}

// JSONObject的扩展函数，用于获取JSONArray类型的值
fun JSONObject.getJSONArrayOrDefault(key: String, default: JSONArray): JSONArray {
    return getTypedOrDefault<JSONArray>(key, default)
}

// JSONObject的扩展函数，用于获取JSONObject类型的值
fun JSONObject.getJSONObjectOrDefault(key: String, default: JSONObject): JSONObject {
    return getTypedOrDefault<JSONObject>(key, default)
}

// JSONObject的扩展函数，用于获取Long类型的值
fun JSONObject.getLongOrDefault(key: String, defaultValue: Long = -1L): Long {
    return getTypedOrDefault<Long>(key, defaultValue)
}

// JSONObject的扩展函数，用于获取String类型的值
fun JSONObject.getStringOrDefault(key: String, default: String = ""): String {
    return getTypedOrDefault<String>(key, default)
}

// 使用reified关键字的内联函数，用于从JSONObject中获取特定类型的值
// key为空或类型不受支持时返回null，获取失败时抛出异常
@Throws(JSONException::class, ClassCastException::class)
private inline fun <reified T> JSONObject.getTyped(key: String): T? {
    // An empty key returns null, which getTypedOrDefault replaces with the default without calling
    // any getter.
    if (key.isEmpty()) {
        return null
    }

    // T::class is known at each call site because the function is inline with a reified T. An
    // unlisted type such as Float falls to else and gives null, so the caller gets its default.
    return when (T::class) {
        Boolean::class -> getBoolean(key)
        Int::class -> getInt(key)
        String::class -> getString(key)
        Double::class -> getDouble(key)
        Long::class -> getLong(key)
        JSONObject::class -> getJSONObject(key)
        JSONArray::class -> getJSONArray(key)
        else -> null
    } as T?
}

// 使用reified关键字的扩展函数，获取键值转类型，获取失败给默认值返回
private inline fun <reified T> JSONObject.getTypedOrDefault(key: String, defaultValue: T): T {
    return try {
        // A missing key or an unconvertible value makes the getter throw JSONException, which is
        // caught below. For example, getIntOrDefault("age") on {} returns -1.
        getTyped(key) ?: defaultValue
    } catch (e: JSONException) {
        // Only JSONException is caught, so a ClassCastException from getTyped reaches the caller.
        e.printStackTrace()
        defaultValue
    }
}
