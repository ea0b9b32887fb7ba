/*
 * Turns the result of a coin purchase flow into app-wide LiveEventBus events. A failure shows a
 * toast, posts a failure map, marks any stored recharge record as failed and then posts
 * after_purchase. A success only forwards the purchase details to whoever observes the success
 * event.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.profile.model.bean.Good
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.HashMap

/**
 * Holds the good being bought, plus the tempId and packageName that the callbacks copy into the
 * event maps.
 */
class CoinPurchaseListener(
    val good: Good,
    val tempId: String?,
    val packageName: String,
    val currentPageInfo: PageInfo
) : GoogleBillingUtil.PurchaseFlowListener {
    override fun onPurchaseError(errorCode: Int, message: String?, source: String, scene: String, errorMessage: String) {
        // The toast is shown on the UI thread, whatever thread calls this; a null message falls
        // back to a fixed text.
        runOnMainThread {
            val msg = message ?: "purchase fail"
            makeToast(AppContextHolder.appContext, msg, Toast.LENGTH_SHORT).show()
        }
        // Code 1 is the Billing library's USER_CANCELED, so it is reported as cancelType 1; every
        // other code, for example 6, becomes 2.
        val cancelType = if (errorCode == 1) 1 else 2
        val params: HashMap<String, Any?> = HashMap()
        params["goodsId"] = good.id.toString()
        params["source"] = 1
        params["cancelType"] = cancelType
        params["cancelMsg"] = message ?: ""
        LiveEventBus.get<Any>("purchase_fail").post(params)
        // The record is updated only if one is already stored under this key; its chargeBean is
        // marked failed and written back under the same key.
        val result = MmkvStore.getParcelable("charge_result_data", RechargeResultData::class.java)
        result?.run {
            val bean = chargeBean
            bean.chargeResult = false
            bean.failReason = message ?: ""
            bean.failSource = source
            bean.failScene = scene
            bean.failErrorMsg = errorMessage
            chargeBean = bean
            MmkvStore.putValue("charge_result_data", this)
        }
        // This is posted last, so the failed record is already saved when observers receive it.
        LiveEventBus.get<Any>("after_purchase").post(false to "")
    }

    /**
     * No checks are made here: the token, storeId, good id, packageName and tempId are handed on,
     * with source 1 as in the failure event.
     */
    override fun onPurchaseSuccess(purchase: Purchase) {
        Logger2.logDebug("onPurchaseSuccess")
        val params: HashMap<String, Any?> = HashMap()
        params["productToken"] = purchase.purchaseToken
        params["productId"] = good.storeId
        params["goodsId"] = good.id.toString()
        params["packageName"] = packageName
        params["tempId"] = tempId
        params["source"] = 1
        LiveEventBus.get<Any>("purchase_success_from_coin_activity").post(params)
    }
}
