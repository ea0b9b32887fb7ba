/*
 * Shows the loading_dialog layout with no logic beyond window setup; the init overrides only defer
 * to the base class.
 */
package com.melrotix.shotshort.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.LoadingDialogBinding

class LoadingDialog : BaseBindDialog<LoadingDialogBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.loading_dialog
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
    }

    override fun configureWindow(window: Window) {
        // Bundle.getInt returns 0 for a missing key, and newInstance sets no "gravity". CENTER
        // is therefore given as the default, and also applies when arguments is null.
        window.setGravity(this.arguments?.getInt("gravity", Gravity.CENTER) ?: Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is the screen width minus 40dp on each side. For example, if dpToPx(40) gives
        // 120 on a 1080px screen, the width is 1080 - 240 = 840px. Without a context, the width is
        // left unchanged.
        val attrs = window.attributes
        context?.let {
            attrs.width =
                it.screenWidth - it.dpToPx(40) * 2
        }
        window.attributes = attrs
    }

    companion object {
        fun newInstance(): LoadingDialog {
            val fragment = LoadingDialog()
            // An empty Bundle keeps arguments non-null; because it has no "gravity" key,
            // configureWindow uses CENTER.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
