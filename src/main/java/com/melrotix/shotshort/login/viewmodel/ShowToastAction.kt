package com.melrotix.shotshort.login.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast

/**
 * Action that shows a toast with the given message.
 */
class ShowToastAction(private val msg: String) : () -> Unit {

    /**
     * The message is fixed at construction; the application context means no Activity is needed.
     */
    override fun invoke() {
        makeToast(AppContextHolder.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
