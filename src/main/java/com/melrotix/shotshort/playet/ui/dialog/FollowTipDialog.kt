/*
 * Shows a centered, full-width dialog asking the user to follow. The caller sets collectAction
 * after newInstance. The collect button runs that action and then closes the dialog, while the
 * close button only dismisses it.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogFollowTipLayoutBinding

/**
 * 去关注弹窗
 */
class FollowTipDialog :
    BaseBindDialog<PlayletDialogFollowTipLayoutBinding>() {


    /**
     * Defaults to a no-op. It is not stored in the arguments, so a recreated dialog falls back to
     * the no-op.
     */
    var collectAction: () -> Unit = {}

    companion object Factory {
        fun newInstance(): FollowTipDialog {
            return FollowTipDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.playlet_dialog_follow_tip_layout
    }

    override fun initView() {
        super.initView()
        TextStyleUtils.instance.apply {
            applyAvenirNext(binding.tvTitle)
        }

        binding.tvCollect.clickNoRepeat {
            // The action runs before dismiss, while the dialog is still attached.
            collectAction()
            dismiss()
        }

        binding.ivClose.clickNoRepeat {
            dismiss()
        }

    }


    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
