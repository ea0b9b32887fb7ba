/*
 * Does exact decimal arithmetic on numbers passed and returned as strings, using BigDecimal so
 * that no binary floating-point rounding creeps in. Add, subtract and multiply keep the natural
 * result scale, while the scaled variants round half-up.
 */
package com.melrotix.shotshort.common.util

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode

object DecimalCalculator {
    /**
     * The result scale is the larger input scale, e.g. add2("1.10", "2") gives "3.10"; non-numeric
     * input throws NumberFormatException.
     */
    fun add2(value1: String, value2: String): String {
        var str = BigDecimal(value1)
        val other = BigDecimal(value2)
        str = str.add(other)
        return str.toString()
    }

    fun subtract2(value1: String, value2: String): String {
        var str = BigDecimal(value1)
        val other = BigDecimal(value2)
        str = str.subtract(other)
        return str.toString()
    }

    fun multiply2(value1: String, value2: String): String {
        var str = BigDecimal(value1)
        val other = BigDecimal(value2)
        str = str.multiply(other)
        return str.toString()
    }

    /**
     * Rounds the exact product, e.g. "1.005" times "1" at scale 2 gives "1.01".
     */
    fun multiplyWithScale(value1: String, value2: String, scale: Int): String {
        val str = BigDecimal(value1)
        val other = BigDecimal(value2)
        return str.multiply(other).setScale(scale, RoundingMode.HALF_UP).toString()
    }

    fun divideWithScale(value1: String, value2: String, scale: Int): String {
        return divide2(value1, value2, scale, RoundingMode.HALF_UP)
    }

    /**
     * Rounds to one decimal place, e.g. "10" / "4" gives "2.5" and "1" / "3" gives "0.3".
     */
    fun divideHalfUp(value1: String, value2: String): String {
        return divide2(value1, value2, 1, RoundingMode.HALF_UP)
    }

    /**
     * Returns "0" instead of dividing when either input is empty, the divisor is literally "0", or
     * the scale is negative.
     */
    fun divide2(value1: String, value2: String, scale: Int, roundingMode: RoundingMode): String {
        return if (!TextUtils.isEmpty(value1) && !TextUtils.isEmpty(value2) && !TextUtils.equals(
                value2,
                "0"
            ) && scale >= 0
        ) {
            BigDecimal(value1)
                .divide(
                    BigDecimal(value2),
                    scale,
                    roundingMode
                )
                .toString()
        } else "0"
    }

}
