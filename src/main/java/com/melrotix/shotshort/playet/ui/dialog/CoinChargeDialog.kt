/*
 * Shows a countdown recharge pop-up that offers one coin product and, when configured, a
 * rewarded-ad unlock. newInstance packs the arguments into a Bundle, and initViews reads them
 * back, fills the views, starts the countdown and wires the close, price and unlock taps. A price
 * tap cancels the timer, marks a purchase as in progress and hands off to
 * ChargeTracker.startCharge. Results come back through the event bus: "purchase_success" and
 * "purchase_fail" clear the in-progress flag, and a failure restarts the countdown.
 * "after_purchase" results pass through the view model's purchaseResult, and a successful one
 * invokes the callback and dismisses the dialog, as does the countdown ending.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import click.clickNoRepeat
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdDisplayHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.util.ChargeTracker
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayetDialogCloseChargeLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventTracker

@AndroidEntryPoint
class CoinChargeDialog : BasePopViewDialog<WatchplayetDialogCloseChargeLayoutBinding, PlayletRechargeViewModel>() {

    /**
     * Filled from the arguments in initViews; supplies bookId and chapterId to the callback and
     * the video info for the rewarded ad.
     */
    private var episodeDetail: EpisodeDetailBean? = null
    /**
     * Receives bookId, chapterId and the vip flag, and is invoked only when a purchase result
     * arrives with first == true.
     */
    private var callback: ((String?, String?, Boolean) -> Unit)? = null
    private var pageInfo: PageInfo? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Defaults to 45 s. initViews overrides it from the pop config, and each visible tick
     * overwrites it with the time left, so a restart after a failed purchase resumes rather than
     * starting over.
     */
    var countdownMillis: Long = 45000
    var currencyCode: String = "$"
    /**
     * Works with processing to drop repeated price taps for 5 s while a purchase is pending.
     */
    var lastClickTime: Long = 0L
    var processing = false
    /**
     * Falls back to a fixed label when the argument is missing; passed to every tracking call and
     * to the rewarded ad.
     */
    private var pullupSource = ""
    /**
     * Set on each price tap from the product type and reported through the callback.
     */
    private var vip = false
    /**
     * Read once when the dialog is constructed; chooses which background image initViews loads.
     */
    private var isArabic = MmkvStore.getString("language") == "ar"

    companion object {
        /**
         * The keys written here must match the ones initViews reads back; because the values live
         * in the arguments Bundle, they stay with the fragment.
         */
        fun newInstance(
            chargeProductData: ChargeProductData,
            videoDetail: EpisodeDetailBean,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): CoinChargeDialog {
            val dialog = CoinChargeDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("chargeProductData", chargeProductData)
                putParcelable("videoDetail", videoDetail)
                putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
                putParcelable("sourcePageInfo", sourcePageInfo)
            }
            return dialog
        }
    }

    /**
     * Unlike the Bundle arguments, the callback is held only in a field, so it must be set on each
     * instance before a purchase completes.
     */
    fun setCallback(callback: (String?, String?, Boolean) -> Unit) {
        this.callback = callback
    }

    override fun getLayoutResId(): Int {
        return R.layout.watchplayet_dialog_close_charge_layout
    }

    /**
     * Each subscription is bound to this dialog as lifecycle owner, so events reach it only while
     * it is active.
     */
    override fun observeEvents() {
        super.observeEvents()
        EventTracker.get("purchase_success").observe(this) { onPurchaseSuccess(it) }
        EventTracker.get("after_purchase").observe(this) { forwardPurchaseResult(it) }
        EventTracker.get("purchase_fail").observe(this) { onPurchaseFail(it) }
        EventTracker.get("after_purchase").observe(this) { forwardPurchaseResult2(it) }
    }

    private fun onPurchaseSuccess(result: Map<*, *>) {
        processing = false
    }

    private fun onPurchaseFail(result: Map<*, *>) {
        processing = false
        // countdownMillis holds the time left at the last visible tick, so the new timer continues
        // from there.
        startCountDown()
    }

    private fun forwardPurchaseResult(result: Pair<Boolean, String>) {
        // postValue hands the pair to purchaseResult, whose observer in observeViewModel acts on
        // it.
        viewModel?.purchaseResult?.postValue(result)
    }

    private fun forwardPurchaseResult2(result: Pair<Boolean, String>) {
        viewModel?.purchaseResult?.postValue(result)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only successful results act here; a pair with first == false is ignored, and the failure
        // path runs through "purchase_fail" instead.
        viewModel?.purchaseResult?.observe(this) { result: Pair<Boolean, String> ->
            if (result.first) {
                callback?.invoke(episodeDetail?.bookId, episodeDetail?.chapterId, vip)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        TextStyleUtils.applyHorizontalGradient(binding.tvCountDownChargeTitle, "#EA9B77", "#F57080")
        TextStyleUtils.applyFutura(binding.tvCountDownChargeTitle)
        TextStyleUtils.applyFutura(binding.tvCoinCount)
        TextStyleUtils.applyFutura(binding.tvCoin)
        TextStyleUtils.applyFutura(binding.tvBonus)
        TextStyleUtils.applyFutura(binding.tvExtraInfo)
        TextStyleUtils.applyFutura(binding.tvEnd)
        TextStyleUtils.applyFutura(binding.tvMin)
        TextStyleUtils.applyFutura(binding.tvS)
        TextStyleUtils.applyFutura(binding.tvMs)
        TextStyleUtils.applyFutura(binding.tvUnlock)

        if (isArabic) {
            ImageLoader.loadWithPlaceholder(binding.bgImg, R.mipmap.playlet_close_charge_content_bg)
        } else {
            ImageLoader.loadWithPlaceholder(binding.bgImg, R.mipmap.playlet_close_charge_content_mark_bg)
        }

        // A missing argument leaves its value null, and every later use goes through safe calls on
        // productData.
        val productData = arguments?.getParcelable<ChargeProductData>("chargeProductData")
        episodeDetail = arguments?.getParcelable("videoDetail")
        pullupSource = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        pageInfo = arguments?.getParcelable("sourcePageInfo")

        // The ad unlock row appears only when applovinInfo is present with location 3; otherwise
        // it is hidden.
        if (productData?.applovinInfo != null && productData.applovinInfo!!.location == 3) {
            binding.tvUnlock.visibility = View.VISIBLE
            val applovinInfo = productData.applovinInfo!!
            // A dayNum of 0 picks the text with the reward count alone; otherwise the text also
            // shows finished and daily-limit counts.
            binding.tvUnlock.text = if (applovinInfo.dayNum == 0) {
                getString(R.string.playlet_watch_ads_to_unlock_5_ep, applovinInfo.rewardNum.toString())
            } else {
                getString(R.string.playlet_watch_ads_to_unlock_5_ep_1,
                    applovinInfo.rewardNum.toString(),
                    applovinInfo.finishNum.toString(),
                    applovinInfo.dayNum.toString()
                )
            }
            val tvUnlock = binding.tvUnlock
            tvUnlock.clickNoRepeat {
                if (activity != null) {
                    val adId = productData.applovinInfo?.adId
                    if (adId != null) {
                        // With dayNum 3 and finishNum 3 the limit toast shows and no ad plays; a
                        // dayNum of 0 never blocks.
                        if (applovinInfo.dayNum > 0 && applovinInfo.finishNum >= applovinInfo.dayNum) {
                            makeToast(
                                AppContextHolder.appContext,
                                getString(R.string.playlet_ad_limit_tip),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Posted before the ad is requested, so it is recorded even if the ad
                            // fails to show.
                            EventTracker.get("ad_unlock_click").post("")
                            val adDisplayHelper = AdDisplayHelper()
                            adDisplayHelper.showRewardedAd(
                                requireActivity(),
                                productData.applovinInfo!!.mediationId,
                                AdType.EXIT_RECOMMEND,
                                pullupSource,
                                episodeDetail?.let {
                                    // Describes the current episode to the ad helper; without an
                                    // episode detail, a default AdVideoInfo is passed.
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
                            ) { rewarded ->
                                EventTracker.get("has_ad_rewarded").post(rewarded)
                                // The dialog closes after the ad finishes, whatever the rewarded
                                // value; that value goes only to the event bus.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        } else {
            binding.tvUnlock.visibility = View.GONE
        }

        if ((productData?.chargePop?.countdown ?: 0) > 0) {
            // The config gives seconds: a countdown of 30 becomes 30000 ms, while 0 or a missing
            // value keeps the 45 s default.
            countdownMillis = 1000L * (productData?.chargePop?.countdown ?: 0)
        }

        // Only the first product in popGoods is shown and charged.
        val chargeGoodsInfo = productData?.chargePop?.popGoods?.firstOrNull()
        binding.tvCoinCount.text = chargeGoodsInfo?.coins.toString()
        binding.tvReward.text = "+ " + chargeGoodsInfo?.giving.toString()
        binding.tvExtraInfo.text = getString(R.string.playlet_extra_reward, chargeGoodsInfo?.prompt)

        val popName = productData?.chargePop?.popName ?: ""
        // An empty or missing popName keeps the title set in the layout.
        if (popName.isNotEmpty()) {
            binding.tvCountDownChargeTitle.text = popName
        }

        if (currencyCode == "$") {
            currencyCode = "USD"
        }

        binding.tvPrice.text = chargeGoodsInfo?.priceLabel.toString()

        // Started after the views are filled, so the first tick writes into ready text views.
        startCountDown()

        val ivClose = binding.ivClose
        ivClose.clickNoRepeat {
            // The close is tracked before dismissal; the click handler guards against repeated
            // taps.
            ChargeTracker.trackChargeOperate(pageInfo, productData, null, episodeDetail, ChargeOperateType.CLOSE, pullupSource)
            dismiss()
        }

        val tvPrice = binding.tvPrice
        tvPrice.clickNoRepeat {
            // Ignore taps while a purchase started less than 5 s ago is still in progress
            if (episodeDetail != null && processing && System.currentTimeMillis() - lastClickTime < 5000L) {
                return@clickNoRepeat
            }
            // Type 1 is tracked as a common charge, and any other type, including a missing
            // product, as a VIP charge.
            ChargeTracker.trackChargeOperate(pageInfo, productData, chargeGoodsInfo, episodeDetail, 
                if (chargeGoodsInfo?.type == 1) ChargeOperateType.COMMON_PRODUCT_CHARGE else ChargeOperateType.VIP_PRODUCT_CHARGE, 
                pullupSource)
            processing = true
            lastClickTime = System.currentTimeMillis()
            // Stopping the timer keeps the dialog from closing itself while the purchase runs; a
            // failure restarts it.
            countDownTimer?.cancel()
            if (chargeGoodsInfo != null) {
                // Type 2 gives vip true, type 3 gives true only with rightsType 1, and type 1
                // gives false.
                vip = chargeGoodsInfo.type == 2 || (chargeGoodsInfo.type == 3 && chargeGoodsInfo.rightsType == 1)
                // Starts the purchase, whose outcome returns through the event-bus subscriptions
                // in observeEvents.
                ChargeTracker.startCharge(productData, chargeGoodsInfo, episodeDetail!!)
            }
        }

        // Recorded on each initViews call, after all the click handlers are wired.
        ChargeTracker.trackChargeShow(pageInfo, productData, episodeDetail, pullupSource)
    }

    /**
     * Back presses and outside touches cannot cancel the dialog. A transparent window background
     * lets the layout's own background show, centred at full width.
     */
    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(0))
        val params: WindowManager.LayoutParams = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * 65432 ms gives "01", "05", "432", and 7 ms gives "00", "00", "007". Minutes have no upper
     * cap, so 100 or more minutes shows three digits.
     */
    fun updateCountdownText(millis: Long) {
        val totalSeconds = millis / 1000
        val ms = millis % 1000
        var minutes = totalSeconds / 60
        var seconds = totalSeconds % 60

        var msStr = ms.toString()
        if (ms < 10) {
            msStr = "00$ms"
        } else if (ms < 100) {
            msStr = "0$ms"
        } else {
            msStr = "$ms"
        }

        var mStr = minutes.toString()
        if (minutes < 10) {
            mStr = "0$minutes"
        }
        var sStr = seconds.toString()
        if (seconds < 10) {
            sStr = "0$seconds"
        }

        binding.tvMin.text = mStr
        binding.tvS.text = sStr
        binding.tvMs.text = msStr
    }

    private fun startCountDown() {
        // The 80 ms interval keeps the millisecond field moving visibly.
        countDownTimer = object : CountDownTimer(countdownMillis, 80L) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks while the dialog is hidden neither redraw nor update countdownMillis.
                if (dialog?.isShowing == true) {
                    AppLogger.log("countDown:$millisUntilFinished")
                    updateCountdownText(millisUntilFinished)
                    countdownMillis = millisUntilFinished
                }
            }

            override fun onFinish() {
                // The dialog is dismissed on finish only if it is still showing.
                if (dialog?.isShowing == true) {
                    dismissAllowingStateLoss()
                }
            }
        }
        countDownTimer?.start()
    }
}
