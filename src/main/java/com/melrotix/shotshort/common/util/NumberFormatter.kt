/*
 * Rounds doubles to fixed decimal places and shortens counts into K and M forms for display, with
 * no shared state.
 */
package com.melrotix.shotshort.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.round

object NumberFormatter {

    fun roundToFourDecimals(number: Double): Double {
        val factor = 10000.0
        // kotlin.math.round sends exact ties to the even integer; 1.23456 scales to 12345.6 and
        // comes back as 1.2346.
        return round(number * factor) / factor
    }

    fun formatCount(count: Int?): String {
        val decimalFormat = DecimalFormat("#0.0")
        // Truncation means 1999 shows as 1.9K, not 2.0K.
        decimalFormat.roundingMode = RoundingMode.DOWN
        return count?.let {
            val value = when {
                it < 1000 -> it.toString()
                it < 1000000 -> "${decimalFormat.format(it.toDouble() / 1000)}K"
                else -> {
                    val bigDecimal = BigDecimal(it)
                    val divisor = BigDecimal(1000000)
                    // Exact division keeps the fraction so the format can show one decimal
                    val result = bigDecimal.divide(divisor)
                    "${decimalFormat.format(result)}M"
                }
            }
            // Forces a dot where the default locale's decimal separator is a comma; a null count
            // skips all this and gives 0.
            value.replace(',', '.')
        } ?: "0"
    }

    fun roundToTwoDecimals(number: Double): Double {
        val factor = 100.0
        return round(number * factor) / factor
    }
}
