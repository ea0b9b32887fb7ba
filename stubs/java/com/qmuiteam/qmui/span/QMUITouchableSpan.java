// Stand-in for com.qmuiteam.qmui.span.QMUITouchableSpan (QMUI Android, not served): a clickable
// span that draws its text and background in the given normal colours and hands clicks to
// onSpanClick. (The pressed colours are kept; nothing in the project presses the span.)
package com.qmuiteam.qmui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class QMUITouchableSpan extends ClickableSpan {
    private final int normalTextColor;
    private final int pressedTextColor;
    private final int normalBackgroundColor;
    private final int pressedBackgroundColor;

    public QMUITouchableSpan(View initFollowSkinView, int normalTextColor, int pressedTextColor,
                             int normalBackgroundColor, int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBackgroundColor = normalBackgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public final void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(normalTextColor);
        ds.bgColor = normalBackgroundColor;
        ds.setUnderlineText(false);
    }
}
