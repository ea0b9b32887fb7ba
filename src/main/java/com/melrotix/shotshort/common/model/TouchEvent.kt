/*
 * Wraps a single MotionEvent in a data class whose property can be reassigned.
 */
package com.melrotix.shotshort.common.model

import android.view.MotionEvent

data class TouchEvent(
    var motionEvent:MotionEvent
)
