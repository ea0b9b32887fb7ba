/*
 * Shows a centered, full-width tip with a single button that dismisses it; initView wires that
 * button and applies the Futura styling to the text.
 */
package com.melrotix.shotshort.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.CommonDisableNotificationTipLayoutBinding
import click.clickNoRepeat

class DisableNotificationTipDialog : BaseBindDialog<CommonDisableNotificationTipLayoutBinding>() {

    var onCloseAction: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.common_disable_notification_tip_layout
    }

    override fun initView() {
        super.initView()
        // tvCollect is the only button, and tapping it does nothing but dismiss.
        binding.tvCollect.clickNoRepeat { dismiss() }
        TextStyleUtils.applyFutura(binding.dialogContent)
        TextStyleUtils.applyFutura(binding.tvCollect)
    }

    /**
     * Unlike DailySignOpenNotificationDialogFragment, this override does not call
     * super.configureWindow; it sets gravity, a transparent background and full width itself.
     */
    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }

    companion object {
        /**
         * Takes no parameters, so no arguments Bundle is attached.
         */
        fun newInstance(): DisableNotificationTipDialog {
            val fragment = DisableNotificationTipDialog()
            return fragment
        }
    }
}
