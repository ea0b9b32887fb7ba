/*
 * Handles a failure by running the wrapped callback first and then showing a short toast with the
 * error's message.
 */
package com.melrotix.shotshort.playet.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast

private class FailureToastHandler(
    private val failBlock: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        failBlock(it)
        // A null message becomes empty toast text, and the toast uses the context held by
        // AppContextHolder.
        makeToast(AppContextHolder.appContext, it.message ?: "", Toast.LENGTH_SHORT).show()
    }
}
