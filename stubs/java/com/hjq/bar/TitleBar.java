// Stand-in for com.hjq.bar.TitleBar (TitleBar view): a bar with a left text/icon, a centred title, a
// right text/icon and a bottom line, styled by the default ITitleBarStyle (setDefaultStyle). XML
// attributes are not read.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

/**
 * No click listener is wired to the three views here; the library's TitleBar reports their clicks
 * to an OnTitleBarListener.
 */
public class TitleBar extends FrameLayout {
    private static ITitleBarStyle defaultStyle;

    private final ITitleBarStyle currentStyle;
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentStyle = defaultStyle != null ? defaultStyle : new LightBarStyle();
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setCompoundDrawablePadding(dp(4));
        leftView.setCompoundDrawablesWithIntrinsicBounds(currentStyle.getLeftIcon(context), null, null, null);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentStyle.getTitleSize(context));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setCompoundDrawablePadding(dp(4));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ECECEC"));
        lineView.setVisibility(currentStyle.isLineVisible(context) ? VISIBLE : GONE);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public ITitleBarStyle getCurrentStyle() {
        return currentStyle;
    }

    public TitleBar setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        Drawable icon = TitleBarSupport.getDrawable(getContext(), id);
        leftView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        Drawable icon = TitleBarSupport.getDrawable(getContext(), id);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
