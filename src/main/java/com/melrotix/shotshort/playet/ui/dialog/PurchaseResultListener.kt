/*
 * Turns the result of a purchase flow into app-wide LiveEventBus events for one product and
 * episode. Success posts product, episode, temp id, package name and purchase token on
 * purchase_success, leaving any saving or checking to subscribers. Failure shows a toast and posts
 * purchase_fail. It then marks any stored charge_result_data record as failed and finally posts
 * after_purchase. The only state is the constructor values.
 */
package com.melrotix.shotshort.playet.ui.dialog

import com.android.billingclient.api.Purchase
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.jeremyliao.liveeventbus.LiveEventBus

class PurchaseResultListener(
    val productBean: ChargeProductBean,
    val videoDetail: EpisodeDetailBean,
    val tempId: String?,
    val packageName: String
) : GoogleBillingUtil.PurchaseFlowListener {

    override fun onPurchaseSuccess(purchase: Purchase) {
        // bookId, chapterId and tempId go in unchanged, so subscribers can receive nulls for them.
        val params = hashMapOf<String, Any?>(
            "productId" to productBean.storeId,
            "goodsId" to productBean.id.toString(),
            "source" to 2,
            "bookId" to videoDetail.bookId,
            "chapterId" to videoDetail.chapterId,
            "tempId" to tempId,
            "packageName" to packageName,
            "productToken" to purchase.purchaseToken
        )
        LiveEventBus.get<Any>("purchase_success").post(params)
    }

    override fun onPurchaseError(
        errorCode: Int,
        message: String?,
        source: String,
        scene: String,
        errorMessage: String
    ) {
        // Running through runOnMainThread shows the toast from the main thread whichever thread
        // calls this; a null message shows "unknown error" and duration 0 is Toast.LENGTH_SHORT.
        runOnMainThread {
            makeToast(AppContextHolder.appContext, message ?: "unknown error", 0).show()
        }
        // Example: errorCode 1 gives cancelType 1, while 7 or -1 give 2.
        val cancelType = if (errorCode == 1) 1 else 2
        // Unlike the success map, a null message or bookId becomes an empty string here.
        val params = hashMapOf<String, Any?>(
            "goodsId" to productBean.id.toString(),
            "source" to 2,
            "cancelType" to cancelType,
            "cancelMsg" to (message ?: ""),
            "bookId" to (videoDetail.bookId ?: "")
        )
        LiveEventBus.get<Any>("purchase_fail").post(params)

        val resultData =
            MmkvStore.getParcelable("charge_result_data", RechargeResultData::class.java)
        // With no stored record nothing is written; apply edits the existing chargeBean in place
        // and returns it, so the reassignment keeps the same object before it is saved back.
        resultData?.let {
            it.chargeBean = it.chargeBean.apply {
                this.chargeResult = false
                this.failReason = message ?: ""
                this.failSource = source
                this.failScene = scene
                this.failErrorMsg = errorMessage
            }
            MmkvStore.putValue("charge_result_data", it)
        }
        // Posted last, after the failure fields are saved, so a subscriber reading
        // charge_result_data on this event finds them.
        LiveEventBus.get<Any>("after_purchase").post(false to "")
    }

}
