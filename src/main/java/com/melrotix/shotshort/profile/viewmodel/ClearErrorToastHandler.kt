package com.melrotix.shotshort.profile.viewmodel

import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast

/**
 * Error handler for clear action - shows toast
 */
object ClearErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // An error with no message shows an empty toast.
        makeToast(appContext, error.message ?: "", 0).show()
    }
}
