/*
 * Shows a non-cancelable "Check for Bonus" dialog driven by a DialogControlBean passed in through
 * the fragment arguments. newInstance stores the bean, initView reads it back, wires the close and
 * Go buttons and reports a page-show event under the page name mapped from the bean's page.
 * Tapping Go reports a button click, raises isSubmitting and asks MainViewModel to claim the task
 * reward. The callback clears the flag and dismisses only on success.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import click.clickNoRepeat
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.Task
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.DateFormatter
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogCheckTaskLayoutBinding
import com.melrotix.shotshort.main.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 检查任务结果弹窗
 */
@AndroidEntryPoint
class CheckTaskDialog :
    Hilt_CheckTaskDialog<MainDialogCheckTaskLayoutBinding, MainViewModel>() {

    // 是否正在提交
    var isSubmitting = false

    // 页面信息
    private var pageInfo = PageInfo()
    /**
     * Filled in initView from the bean's page; stays empty until then.
     */
    var belongPage = ""  // 记录展示该弹窗的上报界面名称

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_check_task_layout
    }

    override fun initView() {
        super.initView()
        // requireArguments throws if the dialog was built without arguments, so create it through
        // newInstance. The bean itself may still be null, which makes Go do nothing.
        val dialogControlBean = requireArguments().getParcelable<DialogControlBean>("dialogControlBean")

        TextStyleUtils.applyFuturaBold(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.tvGo)
        TextStyleUtils.applyFutura(binding.tvContent)

        binding.ivClose.clickNoRepeat(block = DismissClickListener())

        binding.tvGo.clickNoRepeat(
            block = GoClickListener(
                dialogControlBean = dialogControlBean,
                task = dialogControlBean?.task
            )
        )

        // 根据 dialogControlBean.page 确定弹窗来源页面
        val dialogSource = dialogControlBean?.page ?: ""
        // With no bean, an empty string is mapped.
        belongPage = ChargeDialogManager.gtMapSceneToPage(dialogSource)

        // 设置页面信息用于上报
        val info = pageInfo.deepClone().apply {
            // Levels 3 and 4 are sent as empty strings for this page-show event.
            belongPage1stLevel = belongPage
            belongPage2ndLevel = "Check for Bonus"
            belongPage3rdLevel = ""
            belongPage4thLevel = ""
        }
        SensorEventReporter.trackPageShow(info)
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back press and outside taps are ignored, so the dialog closes only through the close
        // button or a successful claim.
        setCancelable(false)  // false 时，按返回键、点击外部不会关闭弹窗
        window.apply {
            setGravity(Gravity.CENTER)
            // 设置弹窗背景为全透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window.attributes = window.attributes.apply {
            // Width in pixels leaves 38dp on each side; e.g. a 1080 px screen at density 3 gives
            // 1080 - 228 = 852 px.
            width = requireActivity().screenWidth - requireActivity().dpToPx(76)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * 消失监听
     */
    inner class DismissClickListener : (View) -> Unit {

        override fun invoke(view: View) {
            dismiss()
        }
    }

    /**
     * 去检查 点击
     */
    inner class GoClickListener(
        private val dialogControlBean: DialogControlBean?,
        private val task: Task?
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            dialogControlBean?.let { dialogControlBean ->
                if (isSubmitting) return

                // 埋点上报 - 点击按钮
                val buttonPageInfo = PageInfo().apply {
                    // Uses the same scene-to-page mapping as the page-show event, and
                    // button3rdLevel is left at its default.
                    button1stLevel = ChargeDialogManager.gtMapSceneToPage(dialogControlBean.page)
                    button2ndLevel = "Check for Bonus"
                    button4thLevel = "Check"
                }
                SensorEventReporter.trackButtonClick(buttonPageInfo)

                // Set before the request starts, so repeat taps return early until onSubmitResult
                // runs.
                isSubmitting = true

                // 声明一个本地函数用于提交结果
                fun onSubmitResult(success: Boolean) {
                    // Cleared on both outcomes, so after a failure the dialog stays open and Go
                    // can be tapped again.
                    isSubmitting = false
                    if (success) {
                        dismiss()
                    }
                }

                // Passes the task id as a string, a date in yyyy-MM-dd form, the bean and the
                // result callback.
                viewModel?.claimTaskReward(
                    task?.id.toString(),
                    DateFormatter.lazyInstance.formatDate("yyyy-MM-dd"),
                    dialogControlBean,
                    ::onSubmitResult
                )
            }
        }
    }

    companion object {

        /**
         * @param dialogControlBean DialogControlBean
         */
        fun newInstance(
            dialogControlBean: DialogControlBean
        ): CheckTaskDialog {
            return CheckTaskDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in initView.
                    putParcelable("dialogControlBean", dialogControlBean)
                }
            }
        }
    }
}
