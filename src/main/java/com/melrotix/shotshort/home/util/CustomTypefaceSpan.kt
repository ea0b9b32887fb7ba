/*
 * Applies a given Typeface to text while it is measured and drawn; when the paint's previous style
 * had bold or italic that the new typeface lacks, it fakes them with fake-bold text or a -0.25
 * skew.
 */
package com.melrotix.shotshort.home.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(newType: Typeface) : TypefaceSpan("") {
    private val typeface = newType

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // These are the style bits the old paint had that tf does not; for example, old
        // BOLD_ITALIC (3) and new ITALIC (2) give 3 and ~2 = 1, so only bold is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
