/*
 * Shows a non-cancelable paid-offer dialog for the first entry of the charge list in a
 * DialogControlBean, with a countdown that closes the dialog when it runs out. `initView` reads
 * the bean from the arguments, fills in the coin, bonus and price texts, and starts the timer. A
 * price click pauses the timer and starts a purchase through ChargeDialogManager; a purchase error
 * restarts the timer from the remaining time. A "charge_success" event on LiveEventBus shows a
 * toast and closes the dialog. The popup flag is set to true in `initView` and cleared in
 * `onDestroyView`.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogCountDownChargeLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import click.clickNoRepeat

class CountDownChargeDialog : BaseBindDialog<MainDialogCountDownChargeLayoutBinding>() {
    private var controlBean: DialogControlBean? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Replaced by the charge's `timeCount` and overwritten on each tick, so a restarted timer
     * resumes from the last shown time instead of starting over.
     */
    var countDownTime = 45 * 1000L //剩余时长
    /**
     * Set on each price click; `onChargeSuccess` uses it to choose between the VIP toast and the
     * coin toast.
     */
    var satisfyBuyVip = false//是否满足购买会员
    var totalPriceUnit = "$"

    /**
     * Together with `purchaseTime`, this blocks repeat price clicks while a purchase is in flight.
     */
    var purchasing = false// 是否正在购买
    var purchaseTime: Long = 0 // 购买时间

    companion object {
        /**
         * The bean is stored under "dialogControlBean", the same key `initView` reads it back
         * from.
         */
        fun newInstance(dialogControlBean: DialogControlBean): CountDownChargeDialog {
            val args = Bundle()
            args.putParcelable("dialogControlBean", dialogControlBean)
            return CountDownChargeDialog().apply { arguments = args }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.main_dialog_count_down_charge_layout
    }

    override fun initView() {
        super.initView()
        ChargeDialogManager.setPopupFlag(true)
        controlBean = arguments?.getParcelable<DialogControlBean>("dialogControlBean") as DialogControlBean
        val chargeList = controlBean?.charge?.chargeList
        binding.ivClose.clickNoRepeat(block = {
            if (null != controlBean) {
                val chargeDialogManager = ChargeDialogManager
                chargeDialogManager.trackChargeClick(controlBean!!, null, true)
                // On exit triggers with `closeType` 1, closing also backs out of the host. The
                // activity is fetched before `dismiss()` so the back press still reaches it after
                // the dialog is gone.
                if ((controlBean!!.trigger == "exit" || controlBean?.trigger == "exitApp") && controlBean!!.closeType == 1) {
                    val activity = requireActivity()
                    dismiss()
                    activity.onBackPressed()
                    return@clickNoRepeat
                }
            }
            dismiss()
        })
        // With no charge entries, only the close button is wired: no texts are filled, no
        // countdown runs and the price has no click action.
        if (chargeList.isNullOrEmpty()) return
        val chargeInfoBean = chargeList[0]
        // `timeCount` is in seconds, for example 30 becomes 30000 ms.
        countDownTime = controlBean?.charge?.timeCount!! * 1000L
        totalPriceUnit = controlBean?.charge?.priceUnit ?: "$"
        TextStyleUtils.apply {
            applyFutura(binding.tvCountDownChargeTitle)
            applyFutura(binding.tvCoin)
            applyFuturaBold(binding.tvCoinCount)
            applyFutura(binding.tvBonus)
            applyFuturaBold(binding.tvRewardCount)
        }
        TextStyleUtils.apply {
            applyFuturaBold(binding.tvRewardCount)
            applyFuturaBold(binding.tvPrice)
            applyHorizontalGradient(binding.tvCountDownChargeTitle, "#EA9B77", "#F57080")
            applyFutura(binding.tvEnd)
            applyFutura(binding.tvMin)
            applyFutura(binding.tvS)
            applyFutura(binding.tvMs)
        }
        binding.tvCoinCount.text = "${chargeInfoBean.coins}"
        binding.tvRewardCount.text = "+ ${chargeInfoBean.giving}"
        binding.tvExtraReward.text = getString(R.string.main_extra_reward, chargeInfoBean.prompt)
        val titleText = controlBean?.charge?.text?.title
        if (!titleText.isNullOrEmpty()) {
            binding.tvCountDownChargeTitle.text = titleText
        }
        // Only "$" is rewritten to "USD"; any other unit is kept as given.
        totalPriceUnit = if (totalPriceUnit == "$") "USD" else totalPriceUnit
        binding.tvPrice.text = chargeInfoBean.priceLabel
        startCountDown()
        binding.tvPrice.clickNoRepeat(block = {
            if (purchasing && System.currentTimeMillis() - purchaseTime < 5000L) {
                return@clickNoRepeat
            }

            // 点击上报
            val manager = ChargeDialogManager
            manager.trackChargeClick(controlBean!!, chargeInfoBean)

            // 取消倒计时
            countDownTimer?.cancel()

            // 判断是否购买 VIP
            satisfyBuyVip = chargeInfoBean.type == 2 || (chargeInfoBean.type == 3 && chargeInfoBean.rightsType == 1)

            purchasing = true
            purchaseTime = System.currentTimeMillis()

            // 开始支付流程
            manager.startPurchase(controlBean, chargeInfoBean, object : GoogleBillingUtil.PurchaseFlowListener {
                // Only clears the flag. The countdown stays cancelled, and closing is left to the
                // "charge_success" event.
                override fun onPurchaseSuccess(purchase: Purchase) {
                    purchasing = false
                }

                override fun onPurchaseError(
                    code: Int,
                    message: String?,
                    source: String,
                    scene: String,
                    errorMessage: String
                ) {
                    // 支付失败后恢复倒计时
                    requireActivity().runOnUiThread {
                        purchasing = false
                        startCountDown()
                    }
                }
            })
        })
    }

    /**
     * The event's string is not read. `dismissAllowingStateLoss` lets the dialog close even if the
     * host's state has already been saved.
     */
    private fun onChargeSuccess(it: String?) {
        if (satisfyBuyVip) {
            val successTip = getString(R.string.main_buy_vip_success_tip)
            makeToast(context ?: appContext, successTip, Toast.LENGTH_SHORT).show()
        } else {
            val successTip = getString(R.string.main_charge_success_tip)
            makeToast(context ?: appContext, successTip, Toast.LENGTH_SHORT).show()
        }
        dismissAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        // Observing with `this` as lifecycle owner stops delivery once the dialog is destroyed.
        LiveEventBus.get("charge_success", String::class.java).observe(this) {
            onChargeSuccess(it)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        ChargeDialogManager.setPopupFlag(false)
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back presses and outside touches do not close the dialog; only the close button, the
        // timer's end or a success event do.
        this.isCancelable = false // 不可取消
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private fun startCountDown() {
        // The 80 ms interval keeps the millisecond digits visibly changing.
        countDownTimer = object : CountDownTimer(countDownTime, 80L) {
            override fun onFinish() {
                // Dismisses only when the dialog is still showing.
                if (null != dialog && dialog?.isShowing == true) {
                    dismiss()
                }
            }
            override fun onTick(l: Long) {
                if (null != dialog && dialog?.isShowing == true) {
                    Logger2.logDebug("countDown:$l")
                    updateCountDownText(l)
                    // Saves the remaining time so `startCountDown` after a failed purchase resumes
                    // from here.
                    countDownTime = l
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Splits the remaining milliseconds into minutes, seconds and milliseconds, for example 65432
     * gives "01", "05" and "432", and 7 gives "00", "00" and "007".
     */
    fun updateCountDownText(l: Long) {
        val totalSeconds = l / 1000 // 原始秒数
        val milliseconds = l % 1000 // 毫秒部分
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        val minutesStr = if (minutes < 10) "0$minutes" else minutes.toString()
        val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()
        // Pads milliseconds to three digits: 5 becomes "005" and 45 becomes "045".
        val msStr = if (milliseconds < 10) "00$milliseconds" else if (milliseconds < 100) "0$milliseconds" else milliseconds.toString()
        binding.tvMin.text = minutesStr
        binding.tvS.text = secondsStr
        binding.tvMs.text = msStr
    }

}
