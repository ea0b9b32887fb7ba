/*
 * Shows a centered dialog that offers to unlock episodes by watching a rewarded ad, with the
 * episode cover and unlock-progress text. newInstance packs the product, episode and source page
 * into the fragment arguments. initData reads them back under the same keys, logs a page view and
 * fills the texts. Tapping the watch area logs a click and starts the ad, and the ad's callback
 * logs the result and closes the dialog. The close icon only dismisses it.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window

import click.clickNoRepeat
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdDisplayHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.ButtonLevelHelper
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.PageLevelHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogAdWithCoverLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

import tracking.TrackerManager

@AndroidEntryPoint
class AdDialogWithDiscover :
    Hilt_AdDialogWithDiscover<PlayletDialogAdWithCoverLayoutBinding, PlayletRechargeViewModel>() {
    /**
     * These are filled in initData from the arguments. The click handler and the text setup read
     * them from here.
     */
    private var productData: ChargeProductData? = null
    private var videoDetail: EpisodeDetailBean? = null
    private var sourcePageInfo: PageInfo? = null
    private var sourceButtonText = "" // 触发弹窗的是哪个按钮
    override fun getLayoutId(): Int {
        return R.layout.playlet_dialog_ad_with_cover_layout
    }

    override fun bindViews() {
        super.bindViews()
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        binding.ivClose.clickNoRepeat {
            dismissAllowingStateLoss()
        }
        binding.clWatchAd.clickNoRepeat {
            activity?.let {

                // The whole tap is ignored unless applovinInfo exists with a non-null adId. Inside
                // apply, mediationId is read from that ad info.
                productData?.applovinInfo?.takeIf { it.adId != null }?.apply {
                    // The button levels are written to the result of deepClone rather than to
                    // sourcePageInfo, and the third level is set to an empty string.
                    var pageInfo = sourcePageInfo?.deepClone()
                    pageInfo?.button1stLevel = ButtonLevelHelper.firstLevelButton()
                    pageInfo?.button2ndLevel = ButtonLevelHelper.secondLevelButton()
                    pageInfo?.button3rdLevel = ""
                    pageInfo?.button4thLevel = ButtonLevelHelper.fourthLevelButton()
                    EventTracker.trackClick(pageInfo)
                    TrackerManager.start("ad_unlock_click").track("")

                    // The episode fields are copied into AdVideoInfo. With no videoDetail, an
                    // empty AdVideoInfo is passed instead.
                    AdDisplayHelper().also {
                        it.showRewardedAd(
                            requireActivity(),
                            mediationId,
                            AdType.EXIT_RECOMMEND,
                            sourceButtonText,
                            videoDetail?.let { detail ->
                                AdVideoInfo(
                                    detail.bookId,
                                    detail.bookName,
                                    detail.chapterOrder,
                                    detail.belongChannel,
                                    detail.video1stCategory,
                                    detail.video2ndCategory,
                                    detail.video3rdCategory
                                )
                            } ?: AdVideoInfo()
                        ) {
                            // This runs as the ad's callback. Its argument is tracked under
                            // has_ad_rewarded, then the dialog closes.
                            TrackerManager.start("has_ad_rewarded").track(it)
                            dismissAllowingStateLoss()
                        }
                    }


                }
            }
        }
    }

    override fun initData() {
        super.initData()
        productData = arguments?.getParcelable("productData")
        videoDetail = arguments?.getParcelable<EpisodeDetailBean>("videoDetail") as? EpisodeDetailBean
        sourcePageInfo = arguments?.getParcelable("sourcePageInfo")
        // Falls back to a fixed label when the arguments hold no button text.
        sourceButtonText = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        // The second page level is set on sourcePageInfo itself before the page view is logged, so
        // the tracked event carries it.
        sourcePageInfo?.belongPage2ndLevel = PageLevelHelper.secondLevelPage()
        EventTracker.trackPageView(sourcePageInfo)

        ImageLoader.loadWithRadius(binding.ivCover, videoDetail?.coverUrl, 12)
        // A dayNum of 0 hides the tip. Otherwise the tip shows progress only while finishNum is
        // below dayNum; for example, 2 and 5 fill the text with 2 and 5. At 5 of 5, or with no ad
        // info (both values default to 0), neither branch runs and the tip keeps its layout text.
        if (productData?.applovinInfo?.dayNum == 0) {
            binding.tvUnlockTip.text = getString(R.string.playlet_watch_now)
            binding.tvUnlockTip.visibility = View.GONE
        } else if ((productData?.applovinInfo?.finishNum ?: 0) < (productData?.applovinInfo?.dayNum
                ?: 0)
        ) {
            binding.tvUnlockTip.text = getString(
                R.string.playlet_watch_ad_to_unlock_desc,
                "${productData?.applovinInfo?.finishNum}",
                "${productData?.applovinInfo?.dayNum}"
            )
        }
        // rewardNum, turned into a string, fills the episode count in the unlock label.
        binding.tvUnlockNum.text = getString(
            R.string.playlet_watch_ads_to_unlock_5_ep,
            "${productData?.applovinInfo?.rewardNum}"
        )
        TextStyleUtils.txtLetterSpace(binding.tvUnlockNum)
        TextStyleUtils.txtLetterSpace(binding.tvUnlock)
        TextStyleUtils.txtLetterSpace(binding.tvUnlockTip)
    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        // Leaves 106dp of total horizontal margin. For example, on a 1080px-wide screen where
        // 106dp is 318px, the dialog is 762px wide.
        attributes.width = requireActivity().screenWidth - requireActivity().dpToPx(106)
        window.attributes = attributes
    }

    companion object {
        /**
         * The values go into the arguments Bundle so that they survive the fragment being
         * recreated. Each key here must match the one initData reads.
         */
        fun newInstance(
            productData: ChargeProductData,
            videoDetail: EpisodeDetailBean?,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): AdDialogWithDiscover {
            val playletRecommendDialog =
                AdDialogWithDiscover()
            val args = Bundle()
            args.putParcelable("productData", productData)
            args.putParcelable("videoDetail", videoDetail)
            args.putParcelable("sourcePageInfo", sourcePageInfo)
            args.putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
            playletRecommendDialog.arguments = args
            return playletRecommendDialog
        }
    }
}
