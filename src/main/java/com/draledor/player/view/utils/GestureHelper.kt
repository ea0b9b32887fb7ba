/*
 * Wraps a platform GestureDetector whose listener forwards down, confirmed single-tap and
 * long-press events to the open callbacks, and adds up and cancel callbacks that the detector does
 * not report itself.
 */
package com.draledor.player.view.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns the touch events of a view into taps, long presses and the end of a touch. Use
 * [onTouchEvent] as the view's touch listener and override the callbacks needed; each returns
 * whether it took the event.
 */
open class GestureHelper(context: Context?) {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Used as a touch listener, returning false here can leave the down event unhandled; a
        // view that does not take the event itself then gets no more events of that gesture, so no
        // tap or long press arrives.
        override fun onDown(e: MotionEvent): Boolean = this@GestureHelper.onDown(e)

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            this@GestureHelper.onSingleTapConfirmed(e)

        override fun onLongPress(e: MotionEvent) {
            this@GestureHelper.onLongPress(e)
        }
    })

    fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        var handled = detector.onTouchEvent(event)
        when (event.actionMasked) {
            // onUp and onCancel run even when the detector already took the event, because each is
            // called before the ||.
            MotionEvent.ACTION_UP -> handled = onUp(event) || handled
            MotionEvent.ACTION_CANCEL -> handled = onCancel(event) || handled
        }
        return handled
    }

    open fun onDown(motionEvent: MotionEvent): Boolean = false

    open fun onUp(motionEvent: MotionEvent): Boolean = false

    open fun onCancel(motionEvent: MotionEvent?): Boolean = false

    open fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean = false

    open fun onLongPress(motionEvent: MotionEvent) {}
}
