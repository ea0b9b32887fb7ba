/*
 * Removes null values from maps, reads values with a fallback and inserts entries or pairs one at
 * a time or in bulk.
 */
package com.draledor.base.ext.ktx

import kotlin.Pair

public fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    // A linked map keeps the source's iteration order.
    val result = linkedMapOf<K, V>()
    for ((k, v) in this) {
        if (v != null) {
            result.put(k, v)
        }
    }
    return result
}

public inline fun <K, V> Map<K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    return getOrDefault(key, defaultValue)
}

public inline fun <K, V> MutableMap<K, V>.getOrPut(key: K, init: V): V? {
    val o = get(key)
    // A key mapped to null counts as absent, so its null is replaced by init and init is returned.
    return if (o != null) {
        o
    } else {
        put(key, init)
        init
    }
}

public inline fun <K, V> MutableMap<K, V>.putEntry(entry: Map.Entry<K, V>) {
    put(entry.key, entry.value)
}

public inline fun <K, V> MutableMap<K, V>.putPair(pair: Pair<K, V>) {
    put(pair.first, pair.second)
}

public inline fun <K, V> MutableMap<K, V>.putAllPairs(vararg pairs: Pair<K, V>) {
    // When keys repeat, the later pair wins.
    putAll(pairs)
}
