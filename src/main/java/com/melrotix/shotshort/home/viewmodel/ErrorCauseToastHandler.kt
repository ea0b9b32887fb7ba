/*
 * Shows a short toast with the message of the throwable's cause, using the application context
 * from AppContextHolder.
 */
package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast

object ErrorCauseToastHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // If the cause or its message is null, toString yields the text "null", and that text is
        // still shown.
        p1.cause?.message.toString().also {
            makeToast(AppContextHolder.appContext, it, Toast.LENGTH_SHORT).show()
        }
    }
}
