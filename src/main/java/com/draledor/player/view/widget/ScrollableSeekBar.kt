/*
 * Passes a press to the stock seek bar only when it lands within 10px of the x where the last
 * touch ended or was refused. Any other press returns false, and the refused x becomes the new
 * reference point. While a gesture is accepted, each later event asks the parent not to intercept,
 * and the release lifts that request.
 */
package com.draledor.player.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import kotlin.math.abs

/**
 * A press starting more than 10px from where the last touch was released or refused is refused, so
 * the parent gets that gesture instead.
 */
class ScrollableSeekBar : AppCompatSeekBar {
    private var touchingProgressBar = true
    private var touchUpX: Float = 0f

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toFloat()
        // Moves and releases reach this branch only after a press was accepted, because a refused
        // ACTION_DOWN gets no further events.
        if (event.action != MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
                // The release point is the reference for the next press. Example: a release at
                // x=200 means a press at 205 is handled, while a press at 215 is refused.
                touchUpX = x
                touchingProgressBar = true
            }
        } else if (abs(x - touchUpX) > 10f) {
            touchUpX = x
            touchingProgressBar = true
            return false
        }
        return super.onTouchEvent(event)
    }

    fun setTouchingProgressBar(touchingProgressBar: Boolean) {
        this.touchingProgressBar = touchingProgressBar
    }
}
