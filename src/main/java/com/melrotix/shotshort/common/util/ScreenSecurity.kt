/*
 * Sets or clears FLAG_SECURE on an activity's window; while set, it blocks screenshots and screen
 * recording and hides content in the recent-apps view.
 */
package com.melrotix.shotshort.common.util

import android.app.Activity
import android.view.WindowManager

object ScreenSecurity {
    fun enableSecure(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun disableSecure(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
