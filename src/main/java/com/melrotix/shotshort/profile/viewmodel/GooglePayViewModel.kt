/*
 * Reports a Google Play purchase to the server and, when a reply comes back, fires analytics and
 * marks the locally cached charge record as succeeded. requestReportConfig reads the
 * RechargeResultData stored in MmkvStore under "charge_result_data" plus the purchase token and
 * builds sensor attributes from it. It adds price and currency from the goods detail table, then
 * sends everything through ProfileRepository.googlePay. The reply handler posts register events,
 * logs to Facebook and AppsFlyer depending on its flags, and saves the record with chargeResult
 * set to true. clearToken then deletes the token's order row and token row and clears its billing
 * cache.
 */
package com.melrotix.shotshort.profile.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.profile.model.ProfileRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class GooglePayViewModel(private val model: ProfileRepository) : BaseViewModel() {

    /**
     * 清除 token 数据
     * @param token
     */
    private fun clearToken(token: String) {
        // The two DAO deletes and the cache clear run in order inside one coroutine in
        // viewModelScope, so clearing the ViewModel cancels whatever has not run yet.
        viewModelScope.launch {
            RoomDataBaseManager.instance.getGoogleOrderDao().deleteOrderByToken(token)
            RoomDataBaseManager.instance.getPayPurchaseTokenDao().deleteTokenByToken(token)
            GoogleBillingUtil.clearCache(token)
        }
    }

    /**
     * 获取打点信息
     * @param params 参数表
     */
    fun requestReportConfig(params: HashMap<String, Any>, showToast: Boolean = false) {
        liveDataCallBack({
            // A missing or non-String productToken gives an empty token, so the lookup uses the
            // bare "charge_result_data" key.
            val token = params.get("productToken") as? String ?: ""
            val data = MmkvStore.getParcelable(
                "charge_result_data" + token,
                RechargeResultData::class.java
            )
            // Stays an empty map when nothing is cached, which Gson serializes as "{}".
            var sensorsAttributes: Map<String, Any?> = mapOf()
            if (data != null) {
                val chargeBean = data.chargeBean
                val chargePageType = data.chargePageType
                val videoReportInfo = data.videoReportInfo
                val chargePageInfo = data.pageInfo
                val pullupType = data.pagePullupType
                sensorsAttributes =
                    SensorEventReporter.instance.buildRechargeResultMap(
                        chargeBean,
                        chargePageType,
                        videoReportInfo,
                        chargePageInfo,
                        pullupType
                    )
            }

            val productId = params["productId"]
            // A failed goods lookup is only printed, so the report still goes out without
            // currencyCode and priceAmount.
            try {
                val goodsDetailBean =
                    RoomDataBaseManager.instance.getGoodsDetailDao().getGoodsDetail(productId.toString())
                if (goodsDetailBean != null) {
                    params["currencyCode"] = goodsDetailBean.countryCode
                    params["priceAmount"] = goodsDetailBean.price
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            params["sensorsAttributes"] = Gson().toJson(sensorsAttributes)

            model.googlePay(params)
        }, { e ->
            LiveEventBus.get<Any>("report_register_event").post(
                RegisterEventData(
                    e?.afEventList ?: mapOf(),
                    e?.fbEventList ?: mapOf()
                )
            )
            val map = HashMap<String, Any>()
            val productId = params.get("productId")
            map["productId"] = productId.toString()
            val price = e?.price ?: ""
            map["price"] = price
            Logger2.instance.logDebug("report info $map")
            // Facebook is logged only when isReport is true and reportType is 1, while AppsFlyer
            // depends on afIsReport alone.
            if (e?.isReport == true && e.reportType == 1) {
                AnalyticsTracker.lazyInstance.logToFacebook("recharge_succeeded", map)
            }
            if (e?.afIsReport == true) {
                AnalyticsTracker.lazyInstance.logToAppsFlyer("recharge_succeeded", map)
            }
            val token = params["productToken"] as? String ?: ""
            val data = MmkvStore.getParcelable(
                "charge_result_data" + token,
                RechargeResultData::class.java
            )
            if (data != null) {
                val chargeBean = data.chargeBean
                chargeBean.chargeResult = true
                chargeBean.failReason = ""
                data.chargeBean = chargeBean
                // Written back under the same token key, so later readers of that key see the
                // purchase as succeeded.
                MmkvStore.putValue("charge_result_data" + token, data)
                LiveEventBus.get<Any>("after_purchase").post(Pair(true, token))
            }
            // Runs even when no cached record exists for the token.
            clearToken(token)
        }, ErrorLogger
        )
    }
}
