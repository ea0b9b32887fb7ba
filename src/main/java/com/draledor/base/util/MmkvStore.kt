/*
 * Key-value persistence over MMKV's default instance, created lazily on first access. Typed
 * getters decode primitives, byte arrays, Parcelables and string sets, each falling back to a
 * fixed default when the key is missing. putValue is the single write entry point: it dispatches
 * on the runtime type and sends Parcelable and Serializable objects to private helpers.
 * Serializable objects are stored as Java-serialized bytes turned into a URL-encoded string, and
 * getSerializable reverses exactly that path, so it only reads what putSerializable wrote.
 */
package com.draledor.base.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import kotlinx.coroutines.runBlocking

/**
 * @description: MMKVUtil
 */
object MmkvStore {
    /**
     * lazy delays MMKV.defaultMMKV() until first use; Kotlin's default lazy is synchronized across threads.
     */
    private val mmkvDelegate = lazy {
        // MMKV must already be initialized when this first runs, since defaultMMKV needs its root
        // directory.
        MMKV.defaultMMKV()
    }

    /**
     * Every accessor goes through this getter, so whichever read or write comes first triggers the
     * lazy creation.
     */
    private val mmkv: MMKV get() = mmkvDelegate.value

    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    /**
     * A missing key reads as true unless the caller passes another default.
     */
    fun getBoolean(key: String, defaultVal: Boolean = true): Boolean {
        return mmkv.decodeBool(key, defaultVal)
    }

    /**
     * A missing key and a stored 0 both return 0; getIntOrDefault lets the caller tell them apart.
     */
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key, 0)
    }

    fun getIntOrDefault(key: String, defaultVal: Int = 0): Int {
        return mmkv.decodeInt(key, defaultVal)
    }

    fun getLong(key: String): Long {
        return mmkv.decodeLong(key, 0L)
    }

    fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key, 0f)
    }

    fun getDouble(key: String): Double {
        return mmkv.decodeDouble(key, 0.0)
    }

    fun getBytes2(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    /**
     * Reads only strings written by putSerializable; a missing key gives null.
     */
    fun <T : Serializable> getSerializable(key: String): T? {
        val string = getString(key) ?: return null
        // The cast to T is unchecked, so a stored object of another class fails only where the
        // caller uses the result.
        return deserialize(string)
    }

    fun getStringSet(key: String): Set<String>? {
        // A missing key returns the empty set passed as default, not null, despite the nullable
        // return type.
        return mmkv.decodeStringSet(key, Collections.emptySet())
    }

    fun putValue(key: String, value: Any): Boolean {
        return runBlocking {
            // Branch order matters: String is tested before Serializable so it stays a plain
            // string, and Parcelable before Serializable so an object implementing both is stored
            // as a parcel; any other type writes nothing and returns false.
            when (value) {
                is String -> { mmkv.encode(key, value) }
                is Boolean -> { mmkv.encode(key, value) }
                is Int -> { mmkv.encode(key, value) }
                is Long -> { mmkv.encode(key, value) }
                is Float -> { mmkv.encode(key, value) }
                is Double -> { mmkv.encode(key, value) }
                is ByteArray -> { mmkv.encode(key, value) }
                is Parcelable -> { putParcelable(key, value) }
                is Serializable -> { putSerializable(key, value) }
                else -> false
            }
        }
    }

    private fun <T : Parcelable> putParcelable(key: String, obj: T?): Boolean {
        return if (obj == null) false else mmkv.encode(key, obj)
    }

    private fun <T : Serializable> putSerializable(key: String, obj: T): Boolean {
        val str = serialize(obj)
        return mmkv.encode(key, str)
    }

    private fun putStringSet(key: String, sets: Set<String>?): Boolean {
        return if (sets == null) false else mmkv.encode(key, sets)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun clear() {
        mmkv.clearAll()
    }

    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 maps each byte to exactly one char, so the bytes survive the trip to a
        // String; URL-encoding then turns non-printable chars into %XX text.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val finalRes = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return finalRes
    }

    private fun <A> deserialize(str: String?): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Undoes serialize in reverse order: URL-decode first, then turn each char back into its
        // byte with the same ISO-8859-1 charset.
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj as A
    }
}
