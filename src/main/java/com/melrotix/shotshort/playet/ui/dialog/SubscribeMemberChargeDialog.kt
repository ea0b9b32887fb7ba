/*
 * Shows a centered, non-cancelable paywall dialog for one charge product and, when the product's
 * ad settings have location 3, an extra watch-ad unlock button. newInstance packs the product,
 * episode, source page and source button into the arguments, and bindViews reads them back, fills
 * the title, price and discount texts, and wires the pay, ad and close clicks to ChargeTracker and
 * AdDisplayHelper. A pay click sets isPurchasing and needRefreshUnlock. The purchase result
 * observed on the view model then invokes the callback and dismisses the dialog. If setCallback
 * was never called, a successful purchase still dismisses the dialog but reports to no one.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import c4.h
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdDisplayHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.util.ChargeTracker
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogSubscribeMemberChargeLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class SubscribeMemberChargeDialog :
    AdBaseDialog<PlayletDialogSubscribeMemberChargeLayoutBinding, PlayletRechargeViewModel>() {

    /**
     * Together with lastPurchaseTime this blocks repeat pay clicks for up to 5000 ms; the
     * purchase_success and purchase_fail handlers reset it.
     */
    var isPurchasing = false
    var lastPurchaseTime = 0L

    /**
     * Receives bookId, chapterId and needRefreshUnlock after a successful purchase; it stays null
     * until setCallback is called.
     */
    private var callback: ((String?, String?, Boolean) -> Unit)? = null

    // 添加刷新解锁信息的标记
    private var needRefreshUnlock = false

    /**
     * Read from the arguments in bindViews, so it is null until the view is bound.
     */
    private var episodeDetail: EpisodeDetailBean? = null

    /**
     * Falls back to the label "切换剧集" when the argument is missing.
     */
    private var sourceButton = ""

    private var sourcePageInfo: PageInfo? = null

    companion object {
        /**
         * The bundle keys written here must match the keys that bindViews reads back.
         */
        fun newInstance(
            chargeProductData: ChargeProductData,
            videoDetail: EpisodeDetailBean,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String,
        ): SubscribeMemberChargeDialog {
            return SubscribeMemberChargeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("chargeProductData", chargeProductData)
                    putParcelable("videoDetail", videoDetail)
                    putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
                    putParcelable("sourcePageInfo", sourcePageInfo)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.playlet_dialog_subscribe_member_charge_layout

    override fun observeEvents() {
        super.observeEvents()
        // Either outcome clears isPurchasing, so the next pay click is accepted at once instead of
        // waiting out the 5000 ms window.
        b.d<Map<*, *>>("purchase_success").m(this) {
            isPurchasing = false
        }

        b.d<Pair<Boolean, String>>("after_purchase").m(this) {
            viewModel?.purchaseResult?.postValue(it)
        }

        b.d<Map<*, *>>("purchase_fail").m(this) {
            isPurchasing = false
        }
        b.d<Pair<Boolean, String>>("after_purchase").m(this) {
            viewModel?.purchaseResult?.postValue(it)
        }
    }

    override fun observeUnlockStatus() {
        super.observeUnlockStatus()
        // Only a Pair whose first value is true counts as success; a false result leaves the
        // dialog open.
        viewModel?.purchaseResult?.observe(this) { entitlementInfo ->
            if (entitlementInfo.first) {
                callback?.invoke(
                    episodeDetail?.bookId,
                    episodeDetail?.chapterId,
                    needRefreshUnlock
                )
                // needRefreshUnlock was set by the last pay click, so this fires only for product
                // types that grant unlocks.
                if (needRefreshUnlock) {
                    LiveEventBus.get("refresh_unlock_status", Boolean::class.java).g(true)
                }
                dismiss()
            }
        }
    }

    override fun bindViews() {
        super.bindViews()

        TextStyleUtils.applyFutura(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.tvContent)
        TextStyleUtils.applyFutura(binding.tvPrice)
        TextStyleUtils.applyFutura(binding.tvOriginPrice)
        TextStyleUtils.applyFutura(binding.tvDiscount)
        TextStyleUtils.applyFutura(binding.tvUnlock)

        // 从参数中获取数据
        val chargeProductData = arguments?.getParcelable<ChargeProductData>("chargeProductData")
        episodeDetail = arguments?.getParcelable("videoDetail")
        sourceButton = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        sourcePageInfo = arguments?.getParcelable("sourcePageInfo")

        val applovinInfo = chargeProductData?.applovinInfo
        // The ad button appears only when ad settings exist and their location is 3; otherwise it
        // is hidden.
        if (applovinInfo != null && applovinInfo.location == 3) {
            binding.tvUnlock.visibility = View.VISIBLE
            // With dayNum 0 no daily cap is shown, and only rewardNum fills the text; otherwise
            // the text also shows finishNum out of dayNum.
            if (applovinInfo.dayNum == 0) {
                binding.tvUnlock.text = getString(
                    R.string.playlet_watch_ads_to_unlock_5_ep,
                    applovinInfo.rewardNum.toString()
                )
            } else {
                binding.tvUnlock.text = getString(
                    R.string.playlet_watch_ads_to_unlock_5_ep_1,
                    applovinInfo.rewardNum.toString(),
                    applovinInfo.finishNum.toString(),
                    applovinInfo.dayNum.toString()
                )
            }

            // 防抖点击：看广告解锁
            binding.tvUnlock.h {
                if (activity != null) {
                    if (chargeProductData?.applovinInfo?.adId != null) {
                        if (applovinInfo.dayNum > 0) {
                            // The daily cap applies only when dayNum is above 0, e.g. dayNum 3 and
                            // finishNum 3 shows the limit toast and stops before any ad.
                            if (applovinInfo.finishNum >= applovinInfo.dayNum) {
                                val toastText = getString(R.string.playlet_ad_limit_tip)
                                makeToast(AppContextHolder.appContext, toastText, Toast.LENGTH_SHORT).show()
                                return@h
                            }
                        }
                        b.d<String>("ad_unlock_click").g("")
                        // The click guard checks adId, but the ad itself is requested with
                        // mediationId.
                        AdDisplayHelper().showAd(
                            requireActivity(),
                            chargeProductData.applovinInfo!!.mediationId,
                            AdType.EXIT_RECOMMEND,
                            sourceButton,
                            episodeDetail?.let {
                                // Episode fields go into the ad info when an episode was passed;
                                // otherwise a default AdVideoInfo is used.
                                AdVideoInfo(
                                    it.bookId,
                                    it.bookName,
                                    it.chapterOrder,
                                    it.belongChannel,
                                    it.video1stCategory,
                                    it.video2ndCategory,
                                    it.video3rdCategory
                                )
                            } ?: AdVideoInfo()
                        ) {
                            // The completion value is forwarded under "has_ad_rewarded".
                            // dismissAllowingStateLoss is used because the callback can arrive
                            // after the dialog's state has been saved.
                            b.d<Boolean>("has_ad_rewarded").g(it)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

        } else {
            binding.tvUnlock.visibility = View.GONE
        }


        val popGoods = chargeProductData?.chargePop?.popGoods
        val good = popGoods?.firstOrNull()
        val title = chargeProductData?.chargePop?.popName ?: ""
        val spannable66 = SpannableString(title)
        binding.tvTitle.text = spannable66
        binding.tvContent.text = chargeProductData?.chargePop?.content
        // A label such as "$4.99" becomes "USD4.99". The product object itself is changed, so the
        // new label persists on that object.
        if (good?.priceLabel?.startsWith("$") == true) {
            good.priceLabel = good.priceLabel.replace("$", "USD")
        }
        val priceUnit = good?.priceUnit

        binding.tvPrice.text = good?.priceLabel
        binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // The struck-through original price is shown as unit, a space, and then the amount.
        binding.tvOriginPrice.text = "$priceUnit ${good?.originalPrice}"
        binding.tvDiscount.text = chargeProductData?.chargePop?.buttonLabel

        binding.rlPay.h {
            // Example: a click at t=1000 sets the flag; another click at t=3000 is dropped (2000 <
            // 5000), while one at t=7000 passes even if no result has arrived.
            if (isPurchasing && (System.currentTimeMillis() - lastPurchaseTime) < 5000) return@h
            // The flag is set even when good is null, so a product without goods still starts the
            // 5000 ms window.
            isPurchasing = true
            lastPurchaseTime = System.currentTimeMillis()
            if (good != null) {
                ChargeTracker.reportChargeOperate(
                    sourcePageInfo, chargeProductData, good, episodeDetail,
                    if (good.type == 1) ChargeOperateType.COMMON_PRODUCT_CHARGE else ChargeOperateType.VIP_PRODUCT_CHARGE,
                    sourceButton
                )
                // && binds tighter than ||: type 2 gives true, type 3 with rightsType 1 gives
                // true, and type 3 with rightsType 2 gives false.
                val refreshUnlock = good.type == 2 || good.type == 3 && good.rightsType == 1
                needRefreshUnlock = refreshUnlock

                ChargeTracker.startCharge(
                    chargeProductData, good, episodeDetail!!
                )
            }
        }

        // 关闭按钮点击事件
        binding.ivClose.h {
            // Closing reports a CLOSE operation with no product before dismissing.
            ChargeTracker.reportChargeOperate(
                sourcePageInfo,
                chargeProductData,
                null,
                episodeDetail,
                ChargeOperateType.CLOSE,
                sourceButton
            )
            dismiss()
        }

        // The pop-show report runs once per view binding, after all the click handlers are set.
        ChargeTracker.reportPopShow(sourcePageInfo, chargeProductData, episodeDetail, sourceButton)
    }

    override fun configWindow(window: Window) {
        super.configWindow(window)
        // Back and outside touches do not dismiss. The dialog closes through the close button, a
        // successful purchase result, or ad completion.
        this.setCancelable(false)
        window.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                // The dialog spans the full width, and its height follows the content.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun setCallback(callback: (String?, String?, Boolean) -> Unit) {
        this.callback = callback
    }
}
