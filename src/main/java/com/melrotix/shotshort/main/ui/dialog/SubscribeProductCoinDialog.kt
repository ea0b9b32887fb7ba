/*
 * A dialog fragment that offers the first subscription coin product from a DialogControlBean and
 * runs a countdown that closes it at zero. newInstance puts the bean in the arguments, and
 * initView reads it, fills the texts, wires the pay and close clicks, then starts the timer.
 * Starting a purchase cancels the timer, and a purchase error restarts it from the time left. A
 * "charge_success" bus event shows a toast and dismisses the dialog. ChargeDialogManager's popup
 * flag is set in initView and cleared in onDestroyView.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.DialogChargeProductBean
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogSubscribeCoinLayoutBinding
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

class SubscribeProductCoinDialog : BaseBindDialog<MainDialogSubscribeCoinLayoutBinding>() {

    var countDownTimer: CountDownTimer? = null
    /**
     * purchasing and lastPurchaseTime together block a second purchase that starts within 5
     * seconds of the last one.
     */
    var purchasing = false
    var lastPurchaseTime = 0L

    private var dialogControl: DialogControlBean? = null
    /**
     * Overwritten in initView from timeCount in seconds, and updated on every tick so that a
     * restarted timer resumes from the remaining time instead of the full length.
     */
    var countDownMillis = 45000L // 默认45秒
    var currencyCode:String = "$"

    override fun getLayoutId(): Int = R.layout.main_dialog_subscribe_coin_layout

    override fun initListener() {
        super.initListener()
        // Observed with this fragment as lifecycle owner, so events are delivered only while the
        // dialog is active.
        LiveEventBus.get("charge_success", String::class.java).observe(this) {
            val tip = getString(R.string.main_charge_success_tip)
            makeToast(context ?: appContext, tip, Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }
    override fun initView() {
        super.initView()
        // 标记充值弹窗显示
        ChargeDialogManager.setPopupFlag(true)
        // The argument must be present, as newInstance puts it, because the non-null cast throws
        // on a missing bean.
        dialogControl = arguments?.getParcelable<DialogControlBean>("dialogControlBean") as DialogControlBean
        val chargeList = dialogControl?.charge?.chargeList
        // timeCount is in seconds, e.g. 45 gives 45000 ms; the !! throws if charge or timeCount is
        // null.
        countDownMillis = dialogControl?.charge?.timeCount!! * 1000L
        currencyCode = dialogControl?.charge?.priceUnit?:"$"
        // The "$" symbol, which is also the default when priceUnit is null, is turned into the
        // code "USD".
        if (currencyCode == "$"){
            currencyCode = "USD"
        }
        // Only the first product is shown; with a null or empty list the texts and pay click stay
        // unset, but the close button and countdown still work.
        if (!chargeList.isNullOrEmpty()){
            val data = chargeList.first()
            TextStyleUtils.applyTcmBold(binding.tvTitle)
            TextStyleUtils.applyTcmBold(binding.tvExtraInfo)
            TextStyleUtils.applyTcmBold(binding.tvTotalCoin)

            TextStyleUtils.applyFutura(binding.tvTotalName)
            TextStyleUtils.applyFutura(binding.tvImmediateGet)
            TextStyleUtils.applyFutura(binding.tvRewardGet)
            TextStyleUtils.applyTcmBold(binding.tvPrice)

            TextStyleUtils.applyFutura(binding.tvOriginPrice)
            TextStyleUtils.applyFutura(binding.tvDiscount)

            val gTitle = dialogControl?.charge?.text?.title
            if (!gTitle.isNullOrEmpty()){
                binding.tvTitle.text = gTitle
            }
            val baseCoin = data.coins
            val bonusCoin = data.dailyCoinsConfigCount
            val extraInfo = getString(R.string.main_extra_reward, "$bonusCoin") + " " + getString(R.string.main_bonus)
            val bonusStr = bonusCoin.toString()
            val spannableExtraInfo = SpannableString(extraInfo).apply {
                // indexOf takes the first place the bonus digits appear in the formatted text, and
                // the 18dp span covers just those digits, e.g. bonus 300 enlarges "300".
                val startIndex = extraInfo.indexOf(bonusStr)
                setSpan(
                    AbsoluteSizeSpan(18, true), // 18dp，true 表示是dp单位
                    startIndex,
                    startIndex + bonusStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvExtraInfo.text = spannableExtraInfo
            binding.tvMin.text = "00"
            binding.tvSec.text = "00"
            var subscribeType = ""
            // Cycles 1 to 9 each pick their own cycle string, and any other value falls back to
            // the type 1 string.
            when(data.subscribeCycle){
                1 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type1)
                }
                2 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type2)
                }
                3 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type3)
                }
                4 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type4)
                }
                5 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type5)
                }
                6 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type6)
                }
                7 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type7)
                }
                8 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type8)
                }
                9 -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type9)
                }
                else -> {
                    subscribeType = getString(R.string.coin_subscribe_cycle_type1)
                }
            }

            // The total shown is base plus bonus, e.g. coins 1000 and bonus 300 give "1300".
            binding.tvTotalCoin.text = (bonusStr.toInt()+baseCoin).toString()
            binding.tvTotalName.text = getString(R.string.coin_total_type, subscribeType)
            binding.tvImmediateGet.text = getString(R.string.charge_coin_month_card_get_coin_desc,baseCoin.toString())
            binding.tvRewardGet.text = getString(R.string.charge_coin_month_card_reward_coin_desc,bonusStr,subscribeType)

            // The crossed-out original price uses the raw priceUnit, so "$" stays "$" here and is
            // not turned into "USD".
            val originPrice = dialogControl?.charge?.priceUnit?:"$"
            binding.tvPrice.text = "${data.priceLabel}"
            binding.tvOriginPrice.text = "$originPrice ${data.originalPrice}"
            val discount = dialogControl?.charge?.text?.buttonLabel
            binding.tvDiscount.text = "$discount"
            // The discount badge is hidden when buttonLabel is null or empty.
            if (discount.isNullOrEmpty()){
                binding.tvDiscount.visibility = View.GONE
            }else{
                binding.tvDiscount.visibility = View.VISIBLE
            }
            binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            binding.rlPay.clickNoRepeat{
                purchase(data,dialogControl)
            }
        }

        binding.ivClose.clickNoRepeat {
            if (dialogControl != null) {
                // 更新埋点
                ChargeDialogManager.trackChargeClick(dialogControl!!, null, true)

                // 当为退出时
                if (dialogControl!!.trigger == "exit" || dialogControl?.trigger == "exitApp") {
                    // closeType 为 1 时关闭弹窗并继续执行返回
                    if (dialogControl!!.closeType == 1) {
                        val activity = requireActivity()
                        dismiss()
                        activity.onBackPressed()
                        return@clickNoRepeat
                    }
                }

                dismiss()
            } else {
                dismiss()
            }
        }

        startCountDown()
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back presses and outside touches cannot close the dialog; it closes only from the close
        // button, the countdown ending, or the charge success event.
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景透明
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attr
    }

    /**
     * Splits milliseconds into zero-padded minutes and seconds, e.g. 125340 ms gives 125 s, so
     * "02" and "05".
     */
    fun updateCountDownText(ms: Long) {
        val totalSeconds = ms / 1000
        val ms2 = ms % 1000
        val minute = totalSeconds / 60
        val second = totalSeconds % 60
        val m2 = if (minute<10) "0$minute" else "$minute"
        val s2 = if (second<10) "0$second" else "$second"
        val ms2Str = ms2.toString()
        binding.tvMin.text = m2
        binding.tvSec.text = s2
    }

    private fun startCountDown(){
        // Ticks every 80 ms; the text and remaining time are updated only while the dialog is
        // showing.
        countDownTimer = object : CountDownTimer(countDownMillis, 80) {
            override fun onTick(p0: Long) {
                if (dialog != null && dialog?.isShowing == true){
                    Logger2.logDebug("countDown:"+ p0)
                    updateCountDownText(p0)
                    countDownMillis = p0
                }
            }

            // When time runs out the dialog closes itself, but only if it is still showing.
            override fun onFinish() {
                if (dialog != null && dialog?.isShowing == true){
                    dismiss()
                }
            }

        }.start()
    }

    private fun purchase(data: DialogChargeProductBean, chargeDialogBean: DialogControlBean?){
        // A click is ignored only while a purchase is in progress and less than 5 seconds have
        // passed; after 5 seconds a new purchase may start even if the first never reported back.
        if (purchasing && (System.currentTimeMillis() - lastPurchaseTime) < 5000L){
            // 5秒内禁止再次点击
            return
        }
        ChargeDialogManager.trackChargeClick(chargeDialogBean!!, data)
        // The timer is stopped so it cannot dismiss the dialog during the billing flow.
        countDownTimer?.cancel()
        purchasing = true
        lastPurchaseTime = System.currentTimeMillis()
        ChargeDialogManager.startPurchase(chargeDialogBean, data, object :
            GoogleBillingUtil.PurchaseFlowListener {
            override fun onPurchaseError(
                errorCode: Int, errorDesc: String?,
                source: String,
                scene: String,
                errorMessage: String
            ) {
                // 购买失败后重新开始倒计时
                requireActivity().runOnUiThread {
                    purchasing = false
                    startCountDown()
                }
            }

            // Success only clears the flag; the timer stays cancelled, and closing the dialog is
            // left to the charge_success event.
            override fun onPurchaseSuccess(purchase: Purchase) {
                purchasing = false
            }
        })
    }

    companion object {
        /**
         * The bundle key must match the one initView reads.
         */
        fun newInstance(chargeData: DialogControlBean): SubscribeProductCoinDialog {
            val args = Bundle()
            args.putParcelable("dialogControlBean", chargeData)
            val dialog = SubscribeProductCoinDialog().apply {
                arguments = args
            }
            return dialog
        }
    }

    /**
     * Clears the popup flag that initView set, so the manager sees the dialog as closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 标记充值弹窗关闭
        ChargeDialogManager.setPopupFlag(false)
    }

}
