/*
 * Shows a dialog and ties it to a lifecycle. On ON_DESTROY the observer unregisters itself and
 * then cancels the dialog if it is still showing.
 */
package com.draledor.base.ext.android

import android.annotation.SuppressLint
import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 根据LifeCycle状态自动对生命周期敏感的Dialog进行show/cancel处理
 */
@SuppressLint("RestrictedApi")
fun Dialog.showWithLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing the observer first drops the lifecycle's reference to it, and through
                // it to the dialog.
                source.lifecycle.removeObserver(this)
                if (this@showWithLifecycle.isShowing) {
                    this@showWithLifecycle.cancel()
                }
            }
        }
    })

    show()
}
