/*
 * Shows a dialog that offers to unlock episodes by watching a rewarded ad. newInstance packs the
 * product, episode, source page and source button into the fragment arguments, and initView reads
 * them back into fields, reports a page show and fills in the reward count and today's progress
 * text. initData wires the close button and the watch button. The watch handler reads the fields
 * when tapped, not when it is set. A tap reports a button click, posts on "ad_unlock_click", shows
 * the rewarded ad, then posts the ad's result on "has_ad_rewarded" and closes the dialog.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import click.clickNoRepeat
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.RewardedAdHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogAdLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * AdDialog.kt
 * 看广告弹窗
 */
@AndroidEntryPoint
class AdDialog :
    Hilt_AdDialog<PlayletDialogAdLayoutBinding, PlayletRechargeViewModel>() {

    /**
     * Every key written here must match the key initView uses to read it, or the field stays at
     * its default.
     */
    companion object Factory{
        fun newInstance(
            productData: ChargeProductData,
            videoDetail: EpisodeDetailBean?,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): AdDialog {
            return AdDialog().apply {
                // Values go into the arguments Bundle rather than fields, so the framework keeps
                // them if the dialog fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable("productData", productData)
                    putParcelable("videoDetail", videoDetail)
                    putParcelable("sourcePageInfo", sourcePageInfo)
                    putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
                }
            }
        }

    }
   
    override fun getLayoutId(): Int = R.layout.playlet_dialog_ad_layout
    
    /**
     * Set in initView from the arguments and stays null if that argument was missing.
     */
    private var productData: ChargeProductData? = null
    private var videoDetail: EpisodeDetailBean? = null
    private var sourcePageInfo: PageInfo? = null
    /**
     * initView replaces this with a fixed fallback label when the argument is absent.
     */
    private var sourceButton: String = ""
    override fun initViewModel() {
        super.initViewModel()
    }

    override fun initData() {
        super.initData()
        binding.ivClose.clickNoRepeat {
            // State loss is allowed, so the dialog can still close after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        // Nothing happens unless the dialog is attached to an activity and the product has an ad
        // id.
        binding.rlWatch.clickNoRepeat {
            activity?.let {
                // The ad id only gates the tap; the ad itself is requested with mediationId.
                productData?.applovinInfo?.adId?.let {
                    //事件上报
                    sourcePageInfo?.deepClone()?.apply {
                        button1stLevel = UiLabels.player
                        button2ndLevel = UiLabels.adUnlockPopup
                        button3rdLevel = ""
                        button4thLevel = UiLabels.unlock
                    }.let {
                        SensorEventReporter.instance.trackButtonClick(it)
                    }
                    // Posted before the ad is shown, so listeners learn of the tap whatever the
                    // ad's outcome.
                    LiveEventBus.get<String?>("ad_unlock_click").post("")
                    //加载广告
                    RewardedAdHelper().showRewardedAd(
                        requireActivity(),
                        productData!!.applovinInfo!!.mediationId,
                        AdType.EXIT_RECOMMEND,
                        sourceButton,
                        videoDetail?.let {
                            // These episode fields describe the ad for the helper; without
                            // videoDetail an empty AdVideoInfo() is sent.
                            AdVideoInfo(
                                it.bookId,
                                it.bookName,
                                it.chapterOrder,
                                it.belongChannel,
                                it.video1stCategory,
                                it.video2ndCategory,
                                it.video3rdCategory
                            )
                        }
                            ?: AdVideoInfo()
                    ) {
                        // The callback's value is forwarded unchanged, and the dialog closes
                        // whether it is true or false.
                        LiveEventBus.get<Boolean?>("has_ad_rewarded").post(it)
                        //广告回调后关闭弹窗
                        dismissAllowingStateLoss()
                    }

                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

    }

    override fun initView() {
        super.initView()
        // Keys match those written in newInstance.
        productData = arguments?.getParcelable("productData")
        videoDetail = arguments?.getParcelable("videoDetail")
        sourcePageInfo = arguments?.getParcelable("sourcePageInfo")
        sourceButton = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        // The shared sourcePageInfo is changed in place before the page-show report, so that
        // report carries the ad-unlock popup as its second-level page.
        sourcePageInfo?.let {
            it.belongPage2ndLevel = MenuLabels.adUnlockPopupLabel
        }
        SensorEventReporter.instance.trackPageShow(sourcePageInfo)
        binding.tvUnlockNum.text =
            getString(R.string.playlet_watch_ads_to_unlock_5_ep, productData?.applovinInfo?.rewardNum.toString())
        //看广告获取今日剩余次数
        binding.textWatchNow.text = if (productData?.applovinInfo?.dayNum == 0) {
            getString(R.string.playlet_watch_now)
        } else if ((productData?.applovinInfo?.finishNum ?: 0) < (productData?.applovinInfo?.dayNum ?: 0)) {
            "${getString(R.string.playlet_watch_now)}(${productData?.applovinInfo?.finishNum}/${productData?.applovinInfo?.dayNum})"
        } else {
            ""
        }
        TextStyleUtils.instance.apply {
            applyFutura(binding.tvUnlockNum)
            applyFutura(binding.textWatchNow)
            applyFutura(binding.tvUnlockTitle)
        }


    }

    /**
     * Centered with a transparent background, so only the layout's own drawing shows, stretched to
     * full screen width.
     */
    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
