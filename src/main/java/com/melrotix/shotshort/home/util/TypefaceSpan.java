/*
 * A span that sets the paint's typeface to the one given at construction, both when text is
 * measured and when it is drawn. Doing both keeps the measured layout consistent with the rendered
 * glyphs.
 */
package com.melrotix.shotshort.home.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * 自定义字体Span
 * 用于在SpannableString中应用指定的Typeface
 */
public class TypefaceSpan extends MetricAffectingSpan {
    
    private final Typeface typeface;
    
    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }
    
    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp);
    }
    
    @Override
    public void updateMeasureState(@NonNull TextPaint tp) {
        applyTypeface(tp);
    }
    
    private void applyTypeface(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
