/*
 * Converts strings to numbers, falling back to a given default when the standard nullable parse
 * fails, and turns byte arrays into uppercase hexadecimal text.
 */
package com.draledor.base.ext.ktx

public infix fun Boolean?.notEquals(other: Boolean): Boolean = this != other

public infix fun String.toDoubleOrDefault(v: Double): Double = this.toDoubleOrNull() ?: v

public infix fun String.toFloatOrDefault(v: Float): Float = this.toFloatOrNull() ?: v

public fun ByteArray?.toHexString(): String? {
    // Empty arrays give null, the same as a null array, not an empty string.
    if (this == null || this.size <= 0) return null
    val v = CharArray((this.size shl 1))
    var j = 0
    for (i in 0 until this.size) {
        // toInt sign-extends, so the 0x0F mask keeps each nibble in 0..15; byte -1 becomes "FF".
        v[j++] = HEX_DIGITS[(this[i].toInt()  ushr 4) and 0x0F]
        v[j++] = HEX_DIGITS[(this[i].toInt()  and 0x0F)]
    }
    return String(v)
}


public  infix fun String.toIntOrDefault(v: Int): Int = this.toIntOrNull() ?: v

public infix fun  String.toLongOrDefault(v: Long): Long = this.toLongOrNull() ?: v

public

fun String.parseNumberOrDefault(v: Float): Any = this.toShortOrNull() ?: v

private val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
