/*
 * Shows a bottom-anchored task prompt whose title and content come from the task text of the
 * DialogControlBean passed through newInstance. Tapping the go button posts that bean on the
 * LiveEventBus channel "dialog_navigation_task", tracks the click and dismisses; the close button
 * only dismisses. While building the view, it also reports a page-show event for the page the
 * popup belongs to. The manager's popup flag is raised in initView and lowered in onDestroy.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogTaskDetailLayoutBinding
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

class TaskDetailDialog: BaseBindDialog<MainDialogTaskDetailLayoutBinding>() {
    companion object {
        fun newInstance(dialogControlBean: DialogControlBean): TaskDetailDialog {
            val args = Bundle().apply {
                putParcelable("dialogControlBean", dialogControlBean)
            }
            return TaskDetailDialog().apply {
                arguments = args
            }
        }
    }
    var dialogControl: DialogControlBean? = null
    /**
     * Derived in initView from the bean's page through mapSceneToPage; an absent page is passed as
     * an empty string.
     */
    var belongPage: String = ""
    /**
     * Kept as a template. initView reports a deep clone with the page levels filled in, so this
     * instance keeps its default values.
     */
    private var pageInfo: PageInfo = PageInfo()

    override fun getLayoutId() = R.layout.main_dialog_task_detail_layout

    override fun initView() {
        super.initView()

        // 标记弹窗显示
        ChargeDialogManager.instance.setPopupFlag(true)

        TextStyleUtils.instance.applyFuturaBold(binding.tvTitle)
        TextStyleUtils.instance.applyFutura(binding.tvContent)
        TextStyleUtils.instance.applyFutura(binding.tvGo)

        // 从Arguments获取控制参数
        dialogControl = arguments?.getParcelable("dialogControlBean")
        binding.tvTitle.text = dialogControl?.task?.text?.title ?: ""
        binding.tvContent.text = dialogControl?.task?.text?.content ?: ""
        // The event is posted and tracked only when a bean was read, but the dialog is dismissed
        // in either case.
        binding.tvGo.clickNoRepeat {
            dialogControl?.let {
                LiveEventBus.get<DialogControlBean>("dialog_navigation_task").post(it)
                ChargeDialogManager.instance.trackButtonClick(it)
            }
            dismiss()
        }

        binding.ivClose.clickNoRepeat {
            dismiss()
        }
        belongPage = ChargeDialogManager.instance.mapSceneToPage(dialogControl?.page?:"")
        val tempPageInfo = pageInfo.deepClone()
        tempPageInfo.belongPage1stLevel = belongPage
        tempPageInfo.belongPage2ndLevel = dialogControl?.popName ?: ""
        // Levels 3 and 4 are cleared explicitly, so the report carries only the mapped page and
        // the popup name.
        tempPageInfo.belongPage3rdLevel = ""
        tempPageInfo.belongPage4thLevel = ""
        SensorEventReporter.instance.trackPageShow(tempPageInfo)
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        isCancelable = false
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        // The width comes from the activity's screen width, and together with bottom gravity this
        // makes the window a full-width sheet along the bottom edge.
        params.width = requireActivity().screenWidth
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the flag stays set until the fragment
        // itself is destroyed.
        ChargeDialogManager.instance.setPopupFlag(false)
    }
}
