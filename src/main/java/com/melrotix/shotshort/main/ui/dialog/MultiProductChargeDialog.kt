/*
 * Shows a centered dialog offering one or two charge products, read from a DialogControlBean
 * passed as a Parcelable argument. initView fills the product cards and wires each tap to
 * startCharge, which hands the purchase to ChargeDialogManager. isPurchasing and lastPurchaseTime
 * drop repeated taps. A "charge_success" event on LiveEventBus shows a VIP or charge toast, then
 * dismisses; the isVip flag set by the last tap picks the toast. The manager's popup flag is
 * raised in initView and cleared in onDestroyView.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import click.clickNoRepeat
import com.android.billingclient.api.Purchase
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.DialogChargeProductBean
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogMultiProductChargeLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class MultiProductChargeDialog : BaseBindDialog<MainDialogMultiProductChargeLayoutBinding>() {

    companion object {
        /**
         * The bean is stored under the key "dialogControlBean", the same key initView reads back,
         * so the two keys must stay in step.
         */
        fun newInstance(dialogControlBean: DialogControlBean): MultiProductChargeDialog {
            val dialog = MultiProductChargeDialog()
            val args = Bundle()
            args.putParcelable("dialogControlBean", dialogControlBean)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.main_dialog_multi_product_charge_layout

    private var dialogControl: DialogControlBean? = null
    /**
     * Written by startCharge for the tapped product and read only by the charge_success observer
     * to choose the toast text.
     */
    var isVip = false
    var priceUnit = "$"

    /**
     * Works together with lastPurchaseTime as a throttle. If no billing callback ever clears this
     * flag, it stops blocking taps once 5000 ms have passed since lastPurchaseTime.
     */
    var isPurchasing = false
    var lastPurchaseTime = 0L

    override fun initListener() {
        super.initListener()
        // The observer is tied to this dialog's lifecycle. Any charge_success event arriving while
        // the dialog is active closes it, and the message text is ignored.
        LiveEventBus.get("charge_success", String::class.java).observe(this) { msg ->
            if (isVip) {
                makeToast(context ?: appContext, getString(R.string.main_buy_vip_success_tip), Toast.LENGTH_SHORT).show()
            } else {
                makeToast(context ?: appContext, getString(R.string.main_charge_success_tip), Toast.LENGTH_SHORT).show()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        ChargeDialogManager.instance.setPopupFlag(true)

        // The argument is required: if the bean is missing, the cast to the non-null type throws.
        // That cast is why later code can treat dialogControl as present.
        dialogControl = arguments?.getParcelable<DialogControlBean>("dialogControlBean") as DialogControlBean
        val title = dialogControl?.charge?.text?.title
        if (title != null && title.isNotEmpty()) {
            binding.tvTitle.text = title
        }

        binding.ivClose.clickNoRepeat {
            dialogControl?.let { dc ->
                ChargeDialogManager.instance.trackChargeClick(dc, null, true)
                // When the close button is pressed on an exit trigger with closeType 1, the back
                // press is also forwarded to the activity. The activity is captured before
                // dismiss() so it is still reachable after the dialog goes away.
                if ((dc.trigger == "exit" || dialogControl?.trigger == "exitApp" ) && dc.closeType == 1) {
                    val activity = requireActivity()
                    dismiss()
                    activity.onBackPressed()
                    return@clickNoRepeat
                }
            }
            dismiss()
        }

        val list = dialogControl?.charge?.chargeList
        // A missing unit or "$" both end up as "USD".
        priceUnit = dialogControl?.charge?.priceUnit ?: "$"
        if (priceUnit == "$") {
            priceUnit = "USD"
        }

        if (list.isNullOrEmpty()) {
            binding.clProduct1.visibility = View.GONE
            binding.clProduct2.visibility = View.GONE
            return
        }

        // With one product the second card is hidden. With two or more, the background is swapped,
        // and any entries after the second are never shown.
        if (list.size <= 1) {
            binding.clProduct2.visibility = View.GONE
        } else {
            binding.ivBg.setImageResource(R.mipmap.main_charge_dialog_bg2_2)
        }

        // --------------------- 商品1 ---------------------
        val bean1 = list[0]
        val textStyleUtils = TextStyleUtils.instance
        textStyleUtils.applyFuturaBold(binding.tvTitle)
        textStyleUtils.applyFuturaBold(binding.tvExtraInfo)
        textStyleUtils.applyFuturaBold(binding.tvCoins)
        textStyleUtils.applyFutura(binding.tvPrice)
        textStyleUtils.applyFutura(binding.tvGet)
        textStyleUtils.applyFutura(binding.tvReward)
        binding.tvExtraInfo.text = getString(R.string.main_extra_reward, bean1.prompt)
        binding.tvCoins.text = getString(R.string.main_coins_count, bean1.coins)
        binding.tvReward.text = getString(R.string.main_bonus_count, bean1.giving)
        binding.tvPrice.text = bean1.priceLabel.toString()

        binding.clProduct1.clickNoRepeat {
            startCharge(bean1, dialogControl)
        }

        // --------------------- 商品2 ---------------------
        if (list.size > 1) {
            val bean2 = list[1]
            textStyleUtils.applyFuturaBold(binding.tvCoins2)
            textStyleUtils.applyFutura(binding.tvPrice2)
            textStyleUtils.applyFutura(binding.tvGet2)
            textStyleUtils.applyFutura(binding.tvReward2)
            binding.tvCoins2.text = getString(R.string.main_coins_count, bean2.coins)
            binding.tvReward2.text = getString(R.string.main_bonus_count, bean2.giving)
            binding.tvPrice2.text = bean2.priceLabel.toString()

            binding.clProduct2.clickNoRepeat {
                startCharge(bean2, dialogControl)
            }
        }
    }

    /**
     * Records the kind of purchase and starts the purchase flow. The callbacks only reset the
     * throttle; success handling happens through the event bus.
     */
    private fun startCharge(chargeProductBean: DialogChargeProductBean, dc: DialogControlBean?) {
        // Ignore new taps while a purchase started less than 5 seconds ago is still pending
        if (isPurchasing && (System.currentTimeMillis() - lastPurchaseTime < 5000)) return
        // Example: type 2 is VIP; type 3 with rightsType 1 is VIP; type 3 with any other
        // rightsType, or type 1, is a plain charge.
        isVip = (chargeProductBean.type == 2) || (chargeProductBean.type == 3 && chargeProductBean.rightsType == 1)
        isPurchasing = true
        lastPurchaseTime = System.currentTimeMillis()
        // dc is the dialogControl that initView's cast guarantees, so it is non-null here.
        ChargeDialogManager.instance.trackChargeClick(dc!!, chargeProductBean)
        ChargeDialogManager.instance.startPurchase(
            dc,
            chargeProductBean,
            object : GoogleBillingUtil.PurchaseFlowListener {
                override fun onPurchaseSuccess(purchase: Purchase) {
                    // Clearing the flag lets the next tap through at once, without waiting for the
                    // 5000 ms window to pass.
                    isPurchasing = false
                }

                override fun onPurchaseError(
                    errorCode: Int,
                    message: String?,
                    source: String,
                    scene: String,
                    errorMessage: String
                ) {
                    // On any error the flag is cleared the same way, so the user can retry
                    // straight away.
                    isPurchasing = false
                }
            }
        )
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back presses and outside taps do not close the dialog. Only ivClose or a charge_success
        // event do.
        setCancelable(false)
        with(window) {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the popup flag that initView raised, so the manager no longer sees this dialog as
        // showing.
        ChargeDialogManager.instance.setPopupFlag(false)
    }
}
