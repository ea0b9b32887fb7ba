/*
 * Shows a short toast with the throwable's message, using the application context from
 * AppContextHolder.
 */
package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast

object MessageToastHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // A null message becomes the text "null" through toString and is still toasted.
        p1.message.toString().also {
            makeToast(AppContextHolder.appContext, it, Toast.LENGTH_SHORT).show()
        }
    }
}
