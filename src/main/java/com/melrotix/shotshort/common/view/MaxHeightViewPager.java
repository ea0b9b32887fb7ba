/*
 * A ViewPager whose height becomes that of its tallest child. onMeasure lets ViewPager measure
 * first, then remeasures every child and replaces only the height.
 */
package com.melrotix.shotshort.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

// 自动适应子View实际高度的Viewpager
public class MaxHeightViewPager extends ViewPager {

    public MaxHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public MaxHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量自己需要的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no children the loop never runs and the pager ends up 0 tall.
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // 测量每个子View需要的宽高，再根据实际情况支配
            View child = getChildAt(i);
            // The height spec comes from the child's layout height with zero padding: an AT_MOST
            // 1000 spec and a WRAP_CONTENT child give AT_MOST 1000, so a child measuring 300 makes
            // the pager 300 tall.
            child.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int height = child.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        // 给ViewPager指定高度
        setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }
}
