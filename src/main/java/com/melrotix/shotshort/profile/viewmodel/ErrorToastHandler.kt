/*
 * Shows the error message as a toast via the app context; a null message becomes empty text.
 */
package com.melrotix.shotshort.profile.viewmodel

import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast

/**
 * Error handler to show toast message
 */
object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        makeToast(appContext, error.message ?: "", 0).show()
    }
}
