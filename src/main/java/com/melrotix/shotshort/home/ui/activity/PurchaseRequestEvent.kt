/*
 * Turns the end of a purchase flow for one promotion good into app-wide signals. On failure it
 * shows a toast, copies the failure details into the charge result cached under
 * charge_result_data, and posts false to "" on after_purchase. On success it only posts a map with
 * the purchase token and the good's ids, and leaves crediting to whoever listens.
 */
package com.melrotix.shotshort.home.ui.activity

import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.util.MmkvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.home.model.bean.NormalGood

/**
 * Purchase flow listener for a sales-promotion good (the promotion page's counterpart of the coin
 * store's CoinPurchaseListener): a failure is shown and stored on the cached charge result, a
 * success is posted for crediting.
 */
class PurchaseRequestEvent(
    val good: NormalGood,
    val tempId: String?,
    val packageName: String,
    val pageInfo: PageInfo
) : GoogleBillingUtil.PurchaseFlowListener {

    override fun onPurchaseError(responseCode: Int, message: String?, step: String, stepDetail: String, detail: String) {
        // Only the toast is sent to the main thread; the cache update and the event below stay on
        // the reporting thread.
        runOnMainThread {
            makeToast(AppContextHolder.appContext, message ?: "purchase fail", Toast.LENGTH_SHORT).show()
        }
        // When nothing is cached under the key, the update is skipped. Otherwise the stored object
        // is changed in place and written back under the same key, and a null message is stored as
        // an empty reason.
        MmkvStore.getParcelable("charge_result_data", RechargeResultData::class.java)?.run {
            chargeBean.chargeResult = false
            chargeBean.failReason = message ?: ""
            chargeBean.failSource = step
            chargeBean.failScene = stepDetail
            chargeBean.failErrorMsg = detail
            MmkvStore.putValue("charge_result_data", this)
        }
        LiveEventBus.get<Any>("after_purchase").post(false to "")
    }

    override fun onPurchaseSuccess(purchase: Purchase) {
        Logger2.logDebug("onPurchaseSuccess")
        // goodsId goes out as a string while source is the Int 1, and tempId may be null, so the
        // map's values are typed Any?.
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
