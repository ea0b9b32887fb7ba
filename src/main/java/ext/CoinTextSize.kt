/*
 * Converts a sp size that depends on the number of digits into whole pixels for the current
 * display.
 */
package ext

import android.content.Context
import android.util.TypedValue

/**
 * Text size in px for a coin amount shown inside a reward toast: 20sp, 2sp smaller for each digit
 * past four so long amounts still fit.
 */
fun coinTextSize(context: Context, coin: Int): Int {
    val digits = coin.toString().length
    // Example: 123456 has six characters, so the size is 20 - 2*2 = 16sp; a minus sign counts as a
    // character.
    val sp = 20f - 2f * (digits - 4).coerceAtLeast(0)
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
}
