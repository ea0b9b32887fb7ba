/*
 * Shows a centered promotion dialog whose tip text highlights a discount taken from a
 * DialogControlBean; newInstance stores the bean in the arguments and initView reads it back under
 * the same key. The popup flag in ChargeDialogManager is set to true in initView and back to false
 * in onDestroyView, so it spans the dialog's view lifetime. Opening reports a page show, and each
 * button reports a click whose fourth level is "close" or "enter". Enter also routes to the sales
 * promotion page with the activity id, and both buttons dismiss the dialog.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogHalloweenActivityLayoutBinding
import com.therouter.TheRouter

/**
 * @Description : Halloween 万圣节
 */

class HalloweenFestivalDialog : BaseBindDialog<MainDialogHalloweenActivityLayoutBinding>() {
    /**
     * Holds the bean read from the arguments in initView; it is null before that.
     */
    private var controlBean: DialogControlBean? = null
    /**
     * Base tracking payload; every event deep-clones it before setting levels, and these handlers
     * never modify it directly.
     */
    private var pageInfo = PageInfo()
    /**
     * Mapped page name used as the first level of every event; an empty string is mapped when the
     * bean has no page.
     */
    var belongPage = ""

    companion object Factory {

        /**
         * Puts the bean under "dialogControlBean", the key initView reads.
         */
        fun newInstance(dialogControlBean: DialogControlBean): HalloweenFestivalDialog {
            val dialog = HalloweenFestivalDialog()
            val bundle = Bundle()
            bundle.putParcelable("dialogControlBean", dialogControlBean)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun getLayoutId(): Int = R.layout.main_dialog_halloween_activity_layout

    override fun initView() {
        super.initView()

        // Cleared again in onDestroyView.
        ChargeDialogManager.setPopupFlag(true)
        controlBean = arguments?.getParcelable<DialogControlBean>("dialogControlBean") as DialogControlBean
        belongPage = ChargeDialogManager.mapPageName(controlBean?.page ?: "")

        val discount = controlBean?.activity?.exclusive ?: ""
        val text = getString(R.string.main_halloween_discount_tip_text, discount)
        // Highlight the discount inside the tip text
        val start = text.indexOf(discount)
        // For example, a discount "30%" found at index 10 gives a span from 10 to 13, coloring
        // just those characters.
        val end = start + discount.length
        val now = SpannableString(text)
        now.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF8F0B")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvChargeTip.text = now
        TextStyleUtils.applyFutura(binding.tvChargeTip)
        TextStyleUtils.applyFutura(binding.tvGo)
        TextStyleUtils.applyFutura(binding.tvTip)

        binding.ivClose.clickNoRepeat {
            val p = pageInfo.deepClone()
            p.button1stLevel = belongPage
            p.button2ndLevel = "弹窗"
            p.button3rdLevel = "万圣节活动"
            p.button4thLevel = "close"
            SensorEventReporter.trackButtonClick(p)
            dismiss()
        }

        binding.flGo.clickNoRepeat {
            val p = pageInfo.deepClone()
            p.button1stLevel = belongPage
            p.button2ndLevel = "弹窗"
            p.button3rdLevel = "万圣节活动"
            p.button4thLevel = "enter"
            SensorEventReporter.trackButtonClick(p)
            // An empty id is sent when the bean has no activity or id.
            val activityId = controlBean?.activity?.id ?: ""
            TheRouter.build("/home/sales_promotion").withString("activityId", activityId)
                .withParcelable("sourcePageInfo", pageInfo.deepClone())
                .navigation()
            dismiss()
        }

        // Fires once per initView, after both click handlers are attached.
        val p = pageInfo.deepClone()
        p.belongPage1stLevel = belongPage
        p.belongPage2ndLevel = "弹窗"
        p.belongPage3rdLevel = "万圣节活动"
        p.belongPage4thLevel = ""
        SensorEventReporter.trackPageShow(p)

    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        // With a 1080px screen and dpToPx(76) giving 228px, the window is 852px wide, leaving
        // equal side margins because of the center gravity.
        attributes.width = requireActivity().screenWidth - requireActivity().dpToPx(76)
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the flag raised in initView.
        ChargeDialogManager.setPopupFlag(false)
    }
}
