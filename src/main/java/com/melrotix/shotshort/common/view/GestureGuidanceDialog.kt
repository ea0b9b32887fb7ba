/*
 * Shows a full-screen gesture guide that closes on the first tap anywhere on its root layout and
 * resets the AppPrefs isDialogShown flag as it closes.
 */
package com.melrotix.shotshort.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import app.prefs.AppPrefs
import com.draledor.base.base.dialog.BaseBindDialog
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.DialogGestureGuidanceBinding
import click.clickNoRepeat

class GestureGuidanceDialog : BaseBindDialog<DialogGestureGuidanceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_gesture_guidance
    }

    override fun initData() {
        super.initData()
        binding.flRoot.clickNoRepeat {
            // The flag is cleared before dismiss is called, so it is already false by the time the
            // dialog closes.
            AppPrefs.isDialogShown = false
            dismiss()
        }
    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full-screen window
        val attrs = window.attributes
        // Both dimensions fill the screen, so the guide overlays the whole display.
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }
}
