/*
 * Shows a centered tip dialog built from a DialogControlBean passed in the fragment arguments,
 * using its task text for the title and content. initView sets ChargeDialogManager's popup flag
 * and onDestroy clears it, so the flag stays set while the dialog exists. The go button posts the
 * bean to the "dialog_navigation_task" event bus, tracks the click, then dismisses. The close
 * button only dismisses.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogTaskTipLayoutBinding
import click.clickNoRepeat

class TaskTipDialog : BaseBindDialog<MainDialogTaskTipLayoutBinding>() {
    var dialogControlBean: DialogControlBean? = null

    companion object {
        /**
         * initView reads the bean back under this same key, so the two keys must match.
         */
        fun newInstance(dialogControlBean: DialogControlBean): TaskTipDialog = TaskTipDialog().apply {
            arguments = Bundle().apply { putParcelable("dialogControlBean", dialogControlBean) }
        }
    }

    /**
     * Each report deep-clones this template, so setting the page levels leaves the template
     * untouched.
     */
    private var pageInfoTemplate = PageInfo()
    var currentPage: String = ""

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_task_tip_layout
    }

    override fun initView() {
        super.initView()
        ChargeDialogManager.setPopupFlag(true)
        TextStyleUtils.apply {
            applyFuturaBold(binding.tvTitle)
            applyFutura(binding.tvContent)
            applyFutura(binding.tvGo)
        }
        // Without arguments the bean is null. The texts stay empty, the go button only dismisses,
        // and the scene falls back to "".
        dialogControlBean = arguments?.getParcelable("dialogControlBean")
        binding.tvTitle.text = dialogControlBean?.task?.text?.title ?: ""
        binding.tvContent.text = dialogControlBean?.task?.text?.content ?: ""
        binding.tvGo.clickNoRepeat {
            dialogControlBean?.let{
                bean ->
                LiveEventBus.get<DialogControlBean>("dialog_navigation_task").post(bean)
                ChargeDialogManager.trackButtonClick(bean)
            }
            this.dismiss()
        }
        binding.ivClose.clickNoRepeat {
            this.dismiss()
        }

        val scene = dialogControlBean?.page ?: ""
        currentPage = ChargeDialogManager.mapSceneToPage(scene)
        val pageInfo = pageInfoTemplate.deepClone().apply {
            belongPage1stLevel = currentPage
            belongPage2ndLevel = dialogControlBean?.popName ?: ""
            belongPage3rdLevel = ""
            belongPage4thLevel = ""
        }
        SensorEventReporter.trackPageShow(pageInfo)
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        this.setCancelable(false)
        window.setGravity(Gravity.CENTER)
        // ColorDrawable(0) is fully transparent, letting the layout's own background show.
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onDestroy() {
        super.onDestroy()
        ChargeDialogManager.setPopupFlag(false)
    }
}
