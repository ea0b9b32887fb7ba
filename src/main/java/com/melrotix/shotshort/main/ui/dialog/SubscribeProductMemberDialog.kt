/*
 * Shows a single-product subscription offer built from the DialogControlBean passed in its
 * arguments, and starts a billing purchase when the pay area is tapped. newInstance packs the bean
 * into a Bundle. initView reads the bean back, fills the title, content, price, struck-through
 * original price and discount label from the first entry of charge.chargeList, and wires the pay
 * and close buttons. Purchases go through ChargeDialogManager.startPurchase, whose listener clears
 * purchaseInProgress on success or error. The manager's popup flag is set when the view is built
 * and cleared in onDestroyView.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.android.billingclient.api.Purchase
import com.draledor.base.base.dialog.BaseBindDialog
import com.melrotix.shotshort.common.bean.DialogChargeProductBean
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogSubscribeMemberLayoutBinding
import click.clickNoRepeat

class SubscribeProductMemberDialog: BaseBindDialog<MainDialogSubscribeMemberLayoutBinding>() {
    companion object {
        /**
         * The bean is stored under the key "dialogControlBean", the same key initView reads it
         * back from.
         */
        fun newInstance(dialogControlBean: DialogControlBean): SubscribeProductMemberDialog {
            val args = Bundle().apply {
                putParcelable("dialogControlBean", dialogControlBean)
            }
            return SubscribeProductMemberDialog().apply {
                arguments = args
            }
        }
    }

    private var dialogControl: DialogControlBean? = null
    /**
     * Starts as "$" and is replaced in initView only when the charge list is non-empty; a "$" unit
     * becomes "USD".
     */
    var priceUnit = "$"
    /**
     * purchaseInProgress and lastPurchaseTime together form the 5-second re-entry guard in
     * launchPurchase.
     */
    var purchaseInProgress = false
    var lastPurchaseTime = 0L

    override fun getLayoutId() = R.layout.main_dialog_subscribe_member_layout

    override fun initView() {
        super.initView()

        // 标记弹窗显示
        ChargeDialogManager.instance.setPopupFlag(true)

        // 从Arguments获取控制参数
        dialogControl = arguments?.getParcelable<DialogControlBean>("dialogControlBean") as DialogControlBean
        // Only the first product of this list is shown. With a null or empty list, the texts and
        // the pay click stay unset, and only the close button is wired.
        val list = dialogControl?.charge?.chargeList
        TextStyleUtils.instance.applyFuturaBold(binding.tvTitle)
        TextStyleUtils.instance.applyFuturaBold(binding.tvPrice)
        TextStyleUtils.instance.applyFutura(binding.tvContent)
        TextStyleUtils.instance.applyFutura(binding.tvOriginPrice)
        TextStyleUtils.instance.applyFutura(binding.tvDiscount)

        if(!list.isNullOrEmpty()){
            val chargeBean = list.first()
            val contentJson = dialogControl?.charge?.text?.content?:""
            val cycle = dialogControl?.charge?.text?.cycle?:""
            val title = dialogControl?.charge?.text?.title?:""
            // The title is a format string whose placeholder takes cycle; e.g. title "Get %s free"
            // with cycle "7 days" gives "Get 7 days free".
            val finalString = String.format(title, cycle)
            val spanString = SpannableString(finalString)
            val startIndex = finalString.indexOf(cycle)
            val endIndex = startIndex + cycle.length
            // In that example indexOf gives 4, so indices 4 to 10 are recoloured and set to 16dp.
            // A cycle found at index 0, an empty cycle (indexOf returns 0) or a missing one (-1)
            // leaves the title unstyled.
            if (startIndex > 0) {
                spanString.setSpan(ForegroundColorSpan(Color.parseColor("#EFFF99")), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString.setSpan(AbsoluteSizeSpan(16, true), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val unit = dialogControl?.charge?.priceUnit?:"$"
            priceUnit = unit
            // Only the literal "$" is rewritten, and only into priceUnit; the original price line
            // below still uses the raw unit.
            if(unit == "$"){
                priceUnit = "USD"
            }
            // 显示数据到UI
            binding.tvTitle.setText(spanString)
            binding.tvContent.setText( String.format(contentJson, cycle))
            // Rewrites the label in place on the bean held in the list, so "$9.99" is shown as
            // "USD9.99".
            if (chargeBean.priceLabel.contains("$")) {
                chargeBean.priceLabel = chargeBean.priceLabel.replace("$","USD")
            }
            binding.tvPrice.setText(chargeBean.priceLabel)
            // Assigning flags replaces all existing paint flags with strike-through alone, rather
            // than adding it to them.
            binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginPrice.setText("$unit ${chargeBean.originalPrice}")
            binding.tvDiscount.setText(dialogControl?.charge?.text?.buttonLabel.toString())
            binding.tvDiscount.visibility =  if (dialogControl?.charge?.text?.buttonLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            // 设置点击事件
            binding.rlPay.clickNoRepeat {
                // chargeBean is the first list entry and already carries the USD-rewritten label.
                launchPurchase(chargeBean, dialogControl)
            }
        }

        // 关闭按钮
        binding.ivClose.clickNoRepeat {
            // Every close through this button is tracked with a null product and true as the third
            // argument before the dialog goes away.
            dialogControl?.let {
                    ChargeDialogManager.instance.trackChargeClick(
                        it,
                        null,
                        true
                    )
                // Only exit-triggered popups with closeType 1 also forward a back press to the
                // host activity; all other cases just dismiss.
                if(it.trigger == "exit" || dialogControl?.trigger == "exitApp"){
                    if(dialogControl?.closeType == 1){
                        // The activity is taken before dismiss so the back press still has a
                        // target once the fragment is removed.
                        val activity = requireActivity()
                        dismiss()
                        activity.onBackPressed()
                    }else{
                        // 关闭 Dialog
                        dismiss()
                    }
                }else{
                    // 关闭 Dialog
                    dismiss()
                }

            } ?: run {
                // 关闭 Dialog
                dismiss()
            }
        }
    }

    /**
     * 触发支付并设置监听
     */
    private fun launchPurchase(
        targetProduct: DialogChargeProductBean,
        dialogControlData: DialogControlBean?) {
        // A tap is ignored only while a purchase is still flagged and less than 5000 ms have
        // passed. For example, a tap 3 s after the first is dropped, but one at 6 s starts a new
        // flow even if the first never reported back.
        if (purchaseInProgress && System.currentTimeMillis() - lastPurchaseTime < 5000) {
            return
        }
        // Tracking runs before the flow starts, so the click is recorded even if startPurchase
        // then fails.
        ChargeDialogManager.instance.trackChargeClick(
            dialogControlData!!,
            targetProduct
        )
        purchaseInProgress = true
        lastPurchaseTime = System.currentTimeMillis()
        // Both callbacks only reset the flag and leave lastPurchaseTime as is, since the guard
        // blocks nothing once the flag is false.
        ChargeDialogManager.instance.startPurchase(dialogControlData,targetProduct,object : GoogleBillingUtil.PurchaseFlowListener {
            override fun onPurchaseSuccess(purchase: Purchase) {
                purchaseInProgress = false
            }
            override fun onPurchaseError(code: Int, message: String?, source: String, scene: String, errorMessage: String) {
                purchaseInProgress = false
            }
        })
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Not cancelable, so the back key and outside taps do not close it; the close button is
        // the way out.
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        // A transparent window background lets the layout's own shape show, while the width fills
        // the screen and the height follows the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared in onDestroyView, matching the flag set in initView, so the flag follows the
        // view's lifetime.
        ChargeDialogManager.instance.setPopupFlag(false)
    }
}
