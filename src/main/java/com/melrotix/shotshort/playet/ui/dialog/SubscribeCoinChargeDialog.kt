/*
 * Shows a centred subscription offer dialog with a countdown that closes it on its own, and fills
 * its text from the ChargeProductData, episode and source arguments that the Factory puts in the
 * Bundle. setupViews reads those arguments, binds titles, coin totals, the cycle name and prices,
 * and starts the countdown. Tapping pay cancels the countdown, marks a purchase as in progress and
 * calls ChargeTracker.startCharge. EventTracker purchase events then clear the in-progress flag,
 * restart the countdown on failure, or pass the result to the view model. A result whose first
 * value is true invokes the registered callback and then dismisses the dialog.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdDisplayHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ApplovinInfoData
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.PopChargeData
import com.melrotix.shotshort.playet.util.ChargeTracker
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogSubscribeCoinChargeLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventTracker
import click.clickNoRepeat

/**
 * 订阅充值弹窗
 */
@AndroidEntryPoint
class SubscribeCoinChargeDialog : Hilt_SubscribeCoinChargeDialog<PlayletDialogSubscribeCoinChargeLayoutBinding, PlayletRechargeViewModel>() {

    var countDownTimer: CountDownTimer? = null
    /**
     * Remaining auto-close time in milliseconds, 45 s by default. setupViews replaces it with the
     * pop countdown in seconds times 1000, and each countdown tick overwrites it with the time
     * left, so a restarted countdown resumes rather than starting over.
     */
    var countdownMillis: Long = 45000
    var currencySymbol: String = "$"
    /**
     * Set when pay is tapped and cleared by the purchase_success or purchase_fail events; together
     * with lastClickTime it blocks repeat pay taps for 5 seconds.
     */
    var purchasing = false
    var lastClickTime: Long = 0

    /**
     * 是否是订阅
     */
    private var subscription = false

    // 视频详情
    private var episodeDetail: EpisodeDetailBean? = null
    /**
     * Receives the episode bookId, the chapterId and the subscription flag once a purchase result
     * reports success.
     */
    private var chargeCallback: ((String?, String?, Boolean) -> Unit)? = null
    private var sourceButton: String = ""
    private var sourcePageInfo: PageInfo? = null

    override fun getLayoutId(): Int = R.layout.playlet_dialog_subscribe_coin_charge_layout

    override fun observeEvents() {
        super.observeEvents()
        // Only clears the in-progress flag; dismissing on success is left to the result observer
        // in observeViewModel.
        EventTracker.get("purchase_success").observe(owner = this) {
            purchasing = false
        }

        // Forwards the purchase result into the view model's LiveData so that observeViewModel
        // handles it on this dialog's lifecycle.
        EventTracker.get("after_purchase").observe(owner = this) {
            // 购买结果回调
            viewModel?.resultLiveData()?.postValue(it)
        }
        // A failed purchase re-arms the pay button and restarts the countdown from the time that
        // was left when pay was tapped.
        EventTracker.get("purchase_fail").observe(owner = this) {
            purchasing = false
            startCountDown()
        }
        EventTracker.get("after_purchase").observe(owner = this) {
            // 购买结果回调
            viewModel?.resultLiveData()?.postValue(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The result is read as a pair whose first value means success; a false result leaves the
        // dialog open.
        viewModel?.resultLiveData()?.observe(this) {
            if (it.first) {
                chargeCallback?.invoke(episodeDetail?.bookId, episodeDetail?.chapterId, subscription)
                dismiss()
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.apply {
            TextStyleUtils.applyFutura(tvTitle)
            TextStyleUtils.applyFutura(tvExtraInfo)
            TextStyleUtils.applyFutura(tvMin)
            TextStyleUtils.applyFutura(tvSec)
            TextStyleUtils.applyFutura(tvTotalCoin)
            TextStyleUtils.applyFutura(tvTotalName)
            TextStyleUtils.applyFutura(tvImmediateGet)
            TextStyleUtils.applyFutura(tvRewardGet)
            TextStyleUtils.applyFutura(tvPrice)
            TextStyleUtils.applyFutura(tvOriginPrice)
            TextStyleUtils.applyFutura(tvDiscount)
            TextStyleUtils.applyFutura(tvUnlock)
            // 数据绑定
            val chargeProductData: ChargeProductData? = arguments?.getParcelable("chargeProductData")
            episodeDetail = arguments?.getParcelable("videoDetail")
            // Used as the source label for the ad call and for tracking when the caller passed no
            // value.
            sourceButton = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
            sourcePageInfo = arguments?.getParcelable("sourcePageInfo")
            val applovinInfo: ApplovinInfoData? = chargeProductData?.applovinInfo
            // The ad unlock button is shown only when ad info exists and its location equals 3. A
            // dayNum of 0 picks the text with just the reward count; any other value picks the
            // text that also shows the finished count and the daily count.
            if (applovinInfo != null && applovinInfo.location == 3) {
                tvUnlock.visibility = View.VISIBLE
                tvUnlock.text = if (applovinInfo.dayNum == 0){
                    getString(R.string.playlet_watch_ads_to_unlock_5_ep, applovinInfo.rewardNum.toString())
                }else{
                    getString(R.string.playlet_watch_ads_to_unlock_5_ep_1, applovinInfo.rewardNum.toString(), applovinInfo.finishNum.toString(), applovinInfo.dayNum.toString())
                }
                tvUnlock.clickNoRepeat {
                    if (activity != null) {
                        applovinInfo.let {
                            val adId = it.adId
                            if (adId != null) {
                                // Daily cap check: with dayNum 3 and finishNum 3 the limit toast
                                // is shown and no ad loads; a dayNum of 0 never hits the cap.
                                // Without an adId, a tap does nothing.
                                if (it.dayNum > 0 && it.finishNum >= it.dayNum) {
                                    // 广告达当日限制提示
                                    makeToast(AppContextHolder.appContext, getString(R.string.playlet_ad_limit_tip), Toast.LENGTH_SHORT).show()
                                    return@clickNoRepeat
                                }
                                EventTracker.get("ad_unlock_click").post("")
                                AdDisplayHelper().showRewardAd(
                                    requireActivity(),
                                    it.mediationId,
                                    AdType.EXIT_RECOMMEND,
                                    sourceButton, episodeDetail?.let {it2->
                                        AdVideoInfo(
                                            it2.bookId,
                                            it2.bookName,
                                            it2.chapterOrder,
                                            it2.belongChannel,
                                            it2.video1stCategory,
                                            it2.video2ndCategory,
                                            it2.video3rdCategory
                                        )
                                    }?: AdVideoInfo()
                                ) {
                                    // When the ad reports a reward, the reward is posted for other
                                    // screens and the dialog closes with state loss allowed.
                                    EventTracker.get("has_ad_rewarded").post(it)
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            }else{
                tvUnlock.visibility = View.GONE
            }
            val chargePop: PopChargeData? = chargeProductData?.chargePop
            tvTitle.text = chargePop?.popName
            // A missing or non-positive countdown keeps the current value; a countdown of 30 gives
            // 30000 ms.
            if (chargePop?.countdown?:0 > 0) countdownMillis = (chargePop?.countdown?:0) * 1000L
            // Only the first goods entry of the pop is shown and charged; a null pop or goods list
            // leaves every product value at its default.
            val chargeProductBean: ChargeProductBean? = chargePop?.popGoods?.first()
            // The daily bonus count is kept as a string so it can be formatted and then found
            // again in the text for the span; missing data gives "0".
            val extraReward: String = (chargeProductBean?.dailyCoinsConfigCount ?: 0).toString()
            val coins: Int = chargeProductBean?.coins?:0
            // 订阅周期
            val cycleDays: Int? = chargeProductBean?.subscribeCycle
            // 额外奖励
            val bonus = getString(R.string.playlet_bonus)
            val extraRewardInfo = getString(R.string.playlet_extra_reward, extraReward) + " " + bonus
            val ss = SpannableString(extraRewardInfo)
            // Enlarges only the first place the bonus number appears in the formatted text to 18
            // dp.
            val start = extraRewardInfo.indexOf(extraReward)
            val end = start + extraReward.length
            ss.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 立即获得
            val immediateGain = coins
            // 组合文本
            tvExtraInfo.text = ss
            // 周期
            val cycle = when (cycleDays) {
                // Cycle values 1 to 9 choose their own label; null or any other value falls back
                // to the first label.
                1 -> getString(R.string.coin_subscribe_cycle_type1)
                2 -> getString(R.string.coin_subscribe_cycle_type2)
                3 -> getString(R.string.coin_subscribe_cycle_type3)
                4 -> getString(R.string.coin_subscribe_cycle_type4)
                5 -> getString(R.string.coin_subscribe_cycle_type5)
                6 -> getString(R.string.coin_subscribe_cycle_type6)
                7 -> getString(R.string.coin_subscribe_cycle_type7)
                8 -> getString(R.string.coin_subscribe_cycle_type8)
                9 -> getString(R.string.coin_subscribe_cycle_type9)
                else -> getString(R.string.coin_subscribe_cycle_type1)
            }
            // The total adds the bonus count back to the immediate coins, for example 50 bonus
            // plus 500 coins shows 550.
            tvTotalCoin.text = (extraReward.toInt() + immediateGain).toString()
            tvTotalName.text = getString(R.string.coin_total_type, cycle)
            tvImmediateGet.text = getString(R.string.charge_coin_month_card_get_coin_desc, immediateGain.toString())
            tvRewardGet.text = getString(R.string.charge_coin_month_card_reward_coin_desc, extraReward, cycle)
            // 价格
            val priceUnit = chargeProductData?.priceUnit ?: "$"
            tvPrice.text = chargeProductBean?.priceLabel.toString()
            // 价格（原价）
            tvOriginPrice.text = "$priceUnit ${chargeProductBean?.originalPrice}"
            // 优惠信息
            val discountLabel: CharSequence? = chargePop?.buttonLabel ?: ""
            tvDiscount.text = discountLabel
            tvDiscount.visibility = if (discountLabel.isNullOrEmpty()) View.GONE else View.VISIBLE // 显示优惠
            // 原价划线
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // 自动关闭
            startCountDown()
            // 支付按钮
            rlPay.clickNoRepeat {
                // 不允许重复支付
                if (episodeDetail != null && purchasing && System.currentTimeMillis() - lastClickTime < 5000) return@clickNoRepeat

                // 埋点
                val pageInfo = sourcePageInfo
                val bean = episodeDetail
                // A product type of 1 is logged as a common product charge and every other type as
                // a VIP product charge.
                ChargeTracker.trackOperate(pageInfo, chargeProductData, chargeProductBean, bean, if (chargeProductBean?.type == 1) ChargeOperateType.COMMON_PRODUCT_CHARGE else ChargeOperateType.VIP_PRODUCT_CHARGE, sourceButton)
                // The flag and the timestamp are set before the charge starts so the guard above
                // blocks taps while it runs. The countdown is cancelled so the dialog cannot close
                // itself during payment.
                purchasing = true
                lastClickTime = System.currentTimeMillis()
                countDownTimer?.cancel()

                // A type of 2, or a type of 3 with rightsType 1, counts as a subscription; this
                // flag is what the result callback receives.
                chargeProductBean?.let { productBean ->
                    subscription = productBean.type == 2 || (productBean.type == 3 && productBean.rightsType == 1)
                    ChargeTracker.startCharge(chargeProductData, productBean, episodeDetail!!)
                }

            }
            btnClose.setOnClickListener {
                // 埋点
                ChargeTracker.trackOperate(sourcePageInfo, chargeProductData, null, episodeDetail, ChargeOperateType.CLOSE, sourceButton)
                dismiss()
            }
            // 埋点
            ChargeTracker.trackExposure(sourcePageInfo, chargeProductData, episodeDetail, sourceButton)
        }
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back presses and outside touches do not close the dialog, so it ends only through the
        // close button, the countdown, a successful purchase or an ad reward.
        isCancelable = false

        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    private fun startCountDown() {
        // Ticks every 80 ms, but the text and the stored remaining time update only while the
        // dialog is showing.
        countDownTimer = object : CountDownTimer(countdownMillis, 80L) {
            override fun onTick(millisUntilFinished: Long) {
                if (dialog != null && dialog?.isShowing == true) {
                    AppLogger.log("countDown:$millisUntilFinished")
                    updateCountdownText(millisUntilFinished)
                    countdownMillis = millisUntilFinished
                }
            }

            override fun onFinish() {
                // Closes with state loss allowed, because the timer can finish after the host has
                // saved its state.
                if (dialog != null && dialog?.isShowing == true) dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    fun updateCountdownText(millis: Long) {
        // Splits milliseconds into zero-padded minutes and seconds, for example 125400 gives 02
        // and 05; the millisecond part is not displayed.
        val msTotal = millis / 1000
        val ms = millis % 1000
        val min = msTotal / 60
        val sec = msTotal % 60
        val minStr = if (min < 10) "0$min" else min.toString()
        val secStr = if (sec < 10) "0$sec" else sec.toString()
        val msStr = ms.toString()
        binding.tvMin.text = minStr
        binding.tvSec.text = secStr
    }

    /**
     * 设置充值成功回调
     */
    fun setOnChargeResultListener(callback: (String?, String?, Boolean) -> Unit) {
        // Store the callback before the dialog is shown, since it is read only when a successful
        // result arrives.
        chargeCallback = callback
    }

    companion object Factory {
        /**
         * Builds the dialog with its data in a Bundle, under the same keys that setupViews reads
         * back; sourcePageInfo may be null.
         */
        fun newInstance(
            chargeProductData: ChargeProductData,
            videoDetail: EpisodeDetailBean,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton : String,
        ): SubscribeCoinChargeDialog {
            return SubscribeCoinChargeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("chargeProductData", chargeProductData)
                    putParcelable("videoDetail", videoDetail)
                    putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
                    putParcelable("sourcePageInfo", sourcePageInfo)
                }
            }
        }
    }
}
