/*
 * Shows a centered, full-width dialog with a close button and a button that sends the user to a
 * tab of the main activity. newInstance packs the product and source page into arguments, and
 * initView reads them back. initView then relabels the source page and reports a page-show event
 * with it. The two click handlers are attached in initData, and both end by closing the dialog.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogNoChanceAdLayoutBinding
import com.therouter.TheRouter
import click.clickNoRepeat
import dagger.hilt.android.AndroidEntryPoint

// 广告无次数弹窗-去领奖
@AndroidEntryPoint
class NoChanceAdDialog :
    Hilt_NoChanceAdDialog<PlayletDialogNoChanceAdLayoutBinding, PlayletRechargeViewModel>() {


    private var productData: ChargeProductData? = null

    /**
     * Read from arguments in initView; stays null when newInstance was given null, and in that
     * case trackPageShow receives null.
     */
    private var sourcePageInfo: PageInfo? = null


    companion object {
        /**
         * 创建对话框实例
         * @param productData 产品数据
         * @param sourcePageInfo 入口页面信息
         * @return 对话框实例
         */
        fun newInstance(
            productData: ChargeProductData,
            sourcePageInfo: PageInfo?
        ): NoChanceAdDialog {
            // The values go through the arguments Bundle so that they survive fragment
            // re-creation; the keys must match those read in initView.
            val fragment = NoChanceAdDialog()
            val args = Bundle()
            args.putParcelable("productData", productData)
            args.putParcelable("sourcePageInfo", sourcePageInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.playlet_dialog_no_chance_ad_layout

    override fun initViewModel() {
        super.initViewModel()


    }

    override fun initData() {
        super.initData()

        binding.ivClose.clickNoRepeat      {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // instead of throwing.
            dismissAllowingStateLoss()
        }

        binding.rlToReward.clickNoRepeat {
            // Navigates to the main activity with currentTabPosition 2, then asks ActivityTracker
            // to finish the current activity, and only then closes this dialog.
            TheRouter.build("/main/activity_main").withInt("currentTabPosition", 2).navigation()
            ActivityTracker.finishCurrentActivity()
            dismissAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
       arguments?.let {
           productData = it.getParcelable("productData")
       }
        arguments?.let {
            sourcePageInfo = it.getParcelable("sourcePageInfo")
        }
        // Sets the second-level page label to the ad-unlock popup label, so the page-show event
        // below is attributed to this popup.
        sourcePageInfo?.let {
            it.belongPage2ndLevel = MenuLabels.adUnlockPopupLabel
        }
        SensorEventReporter.trackPageShow(sourcePageInfo)

    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        // The transparent background lets the layout's own shape show. The width is stretched to
        // the screen, and the height keeps whatever the window attributes already had.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }
}
