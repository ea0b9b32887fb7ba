/*
 * Shows a dialog after an account deletion with two buttons: reopen the app or close it. The base
 * class calls getLayoutId, initView and configureWindow. The window is set so that back or an
 * outside tap cannot dismiss it, which leaves the buttons as the only way out.
 */
package com.melrotix.shotshort.profile.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileDialogDeleteAccontSuccessLayoutBinding
import com.therouter.TheRouter

class DeleteAccountSuccessDialog : BaseBindDialog<ProfileDialogDeleteAccontSuccessLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.profile_dialog_delete_accont_success_layout
    }

    override fun initView() {
        super.initView()
        TextStyleUtils.applyFuturaBold(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.tvContent)
        TextStyleUtils.applyFutura(binding.tvReopen)
        TextStyleUtils.applyFutura(binding.tvClose)

        // restart from the splash screen
        binding.tvReopen.clickNoRepeat {
            // Navigation to the splash route is started before ActivityTracker.finishAll is
            // called, so a new screen is already requested when the existing activities are
            // finished.
            TheRouter.build("/main/activity_splash").navigation()
            ActivityTracker.finishAll()
        }

        binding.tvClose.clickNoRepeat {
            // Passes the activity that hosts this dialog to ActivityTracker.finishAbove.
            ActivityTracker.finishAbove(requireActivity())
        }
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        // The width leaves a 37dp margin on each side. For example, on a 1080px-wide screen at
        // density 3, 1080 - 111 * 2 = 858px.
        lp.width = requireActivity().screenWidth - (requireActivity().dpToPx(37) * 2)
        window.attributes = lp
        window.setWindowAnimations(com.draledor.base.R.style.dialog_bottom_to_anim)
        // Turns off back and outside-tap dismissal, so only the reopen and close buttons act.
        isCancelable = false
    }
}
