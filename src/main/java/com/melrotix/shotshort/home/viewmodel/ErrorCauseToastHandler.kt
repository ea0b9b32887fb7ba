package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextProvider
import com.draledor.base.ext.android.toast

object ErrorCauseToastHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Uses the cause's message, so a missing cause or message toasts the text "null".
        p1.cause?.message.toString().also {
            toast(AppContextProvider.getAppContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
