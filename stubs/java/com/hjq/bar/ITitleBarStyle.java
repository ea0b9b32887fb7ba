// Stand-in for com.hjq.bar.ITitleBarStyle (TitleBar): the look a TitleBar starts with.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {
    Drawable getLeftIcon(Context context);

    float getTitleSize(Context context);

    boolean isLineVisible(Context context);
}
