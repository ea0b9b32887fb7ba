/*
 * Shows a notice that a task has hit its run limit, with one button that only dismisses.
 * newInstance stores a PageInfo and a flag that chooses between the all-tasks limit texts and the
 * single-task limit texts. initView reads both back, sets the tip and button texts and fonts, and
 * configureWindow centers a transparent window 38 dp narrower than the screen on each side.
 */
package com.melrotix.shotshort.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.applyPadding
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.DialogTaskLimitTipsLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat

/**
 * 任务执行次数限制提示框
 */
@AndroidEntryPoint
class TaskCenterLimitTipsDialog : Hilt_TaskCenterLimitTipsDialog<DialogTaskLimitTipsLayoutBinding>() {

    override fun getLayoutId() = R.layout.dialog_task_limit_tips_layout

    private var pageInfo = PageInfo()

    override fun initData() {
        super.initData()
        binding.btnSubmit.clickNoRepeat {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        pageInfo = arguments?.getParcelable("pageInfo") ?: PageInfo()
        binding.root.applyPadding(AppContextHolder.appContext.dpToPx(24))

        // The flag is false when the arguments are missing, so the single-task texts are shown by
        // default.
        val isLimitALl = arguments?.getBoolean("isLimitAllTips") ?: false

        binding.tvRateTip.typeface = TextStyleUtils.instance.getFuturaTypeface()
        // The same flag chooses both the tip text and the button text, so the two always come from
        // the same pair.
        binding.tvRateTip.text = if (isLimitALl) getString(R.string.task_limit_all_tips_text) else getString(R.string.task_limit_tips_text)
        binding.btnSubmit.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding.btnSubmit.text = if (isLimitALl) getString(R.string.task_limit_all_tips_btn_text) else getString(R.string.task_limit_tips_btn_text)
    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = AppContextHolder.appContext.screenWidth - AppContextHolder.appContext.dpToPx(38) * 2
        window.attributes = layoutParams
    }

    companion object {
        /**
         * A null pageInfo is stored as-is, and initView then falls back to an empty PageInfo.
         */
        fun newInstance(pageInfo: PageInfo?, isLimitAllTips: Boolean): TaskCenterLimitTipsDialog {
            return TaskCenterLimitTipsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("pageInfo", pageInfo)
                    putBoolean("isLimitAllTips", isLimitAllTips)
                }
            }
        }
    }
}
