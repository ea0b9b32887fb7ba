// Stand-in for com.hjq.bar.style.LightBarStyle (TitleBar): the default light look; the left icon is
// the back button drawable (none here: the library's arrow resource is not rebuilt), the title is
// 16sp and the bottom line shows.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {
    public Drawable getBackButtonDrawable(Context context) {
        return null;
    }

    @Override
    public Drawable getLeftIcon(Context context) {
        return getBackButtonDrawable(context);
    }

    @Override
    public float getTitleSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }
}
