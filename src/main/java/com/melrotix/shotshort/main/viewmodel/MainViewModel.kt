/*
 * Holds the main screen's network actions and routes their results into storage, analytics and the
 * event bus. Each public method hands a repository call to liveDataCallBack together with a
 * success handler and a failure handler. The two recharge methods share one sequence: save a local
 * order keyed by the purchase token, add local price data, call googlePay, then delete the token's
 * stored order records. The dialog methods fetch a DialogControlBean, optionally add store prices
 * to it, and pass it to handleDialogTrigger, which shows it or files it in ChargeDialogManager's
 * maps by trigger.
 */
package com.melrotix.shotshort.main.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.GoogleOrderBean
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.model.MainRepository
import com.melrotix.shotshort.main.ui.MainActivity
import com.therouter.TheRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale
import javax.inject.Inject

/**
 * Takes all server calls from the injected MainRepository; the unchecked-cast warning is
 * suppressed because order parameters are read out of a HashMap<String, Any> and cast to concrete
 * types.
 */
@Suppress("UNCHECKED_CAST")
@HiltViewModel
class MainViewModel @Inject constructor(
    private val model: MainRepository
) : BaseViewModel() {

    /**
     * Sends the popup report and only logs the start, the result or the failure; nothing is
     * returned to the caller.
     */
    fun reportPop(popId: String) {
        liveDataCallBack({
            Logger2.logError("弹窗系统: report  start")
            model.reportSysPopReport(popId)
        }, {
            Logger2.logError("弹窗系统: report  success $it")
        }, {
            Logger2.logError("弹窗系统: report  fail ---> $it")
        })
    }

    /**
     * Fetches dialog control without handling it here: the bean, which may be null, goes to
     * resultFun, while a failure calls failFun and drops the error.
     */
    fun requestDialogControl(
        trigger: String, scene: String,
        resultFun: (dialogControlBean: DialogControlBean?) -> Unit,
        failFun: () -> Unit
    ) {
        liveDataCallBack({
            model.getDialogControl(trigger, scene)
        }, {
            resultFun.invoke(it)
        }, {
            failFun()
        })
    }

    /**
     * Calls clearPayStatus and ignores both the result and any failure.
     */
    fun fetchRewardStatus() {
        liveDataCallBack(
            { model.clearPayStatus() }, {}, {}
        )
    }

    fun submitRechargeOrder(orderParams: HashMap<String, Any>) {
        liveDataCallBack(
            {
                // A missing or non-String productToken gives an empty key, so the lookup below
                // reads the entry stored under the bare prefix.
                val key = orderParams["productToken"] as? String ?: ""
                val rechargeResult = MmkvStore.getParcelable(
                    "charge_result_data$key", RechargeResultData::class.java
                )
                // With no stored recharge data the analytics attributes are an empty map, so "{}"
                // is sent as sensorsAttributes.
                val sensorsAttributes = rechargeResult?.let {
                    SensorEventReporter.buildRechargeResultMap(
                        it.chargeBean,
                        it.chargePageType,
                        it.videoReportInfo,
                        it.pageInfo,
                        it.pagePullupType
                    )
                } ?: mapOf()
                // The order row is written before googlePay runs; if googlePay throws, the cleanup
                // below is never reached and the row stays in Room under its token.
                saveOrderIfAbsent(orderParams)
                // 从room中查询商品信息
                val goods = RoomDataBaseManager.instance.getGoodsDetailDao().getGoodsDetail(
                    orderParams["productId"].toString()
                )
                // Local goods data replaces any currency and price the caller put in orderParams;
                // unknown products keep the caller's values.
                if (goods != null) {
                    orderParams["currencyCode"] = goods.countryCode
                    orderParams["priceAmount"] = goods.price
                }
                orderParams["sensorsAttributes"] = Gson().toJson(sensorsAttributes)
                val res = model.googlePay(orderParams)
                // 清除order
                val token = orderParams["productToken"] as String
                // Cleanup starts only after googlePay has returned, and it runs in its own
                // coroutine, so res is returned without waiting for the deletions.
                clearOrdersForToken(token)
                res
            },
            { result ->
                Logger2.logDebug("弹窗系统: googlePay result $result")
                // Posted even for a null result, with empty event maps in that case.
                LiveEventBus.get<RegisterEventData>("report_register_event").post(
                    RegisterEventData(
                        result?.afEventList ?: emptyMap(),
                        result?.fbEventList ?: emptyMap()
                    )
                )
                val reportInfo = hashMapOf<String, Any>(
                    "productId" to orderParams["productId"].toString(),
                    "price" to (result?.price ?: ""),
                )
                Logger2.logDebug("report info $reportInfo")
                // Facebook logging needs both isReport and reportType 1; AppsFlyer logging below
                // checks only afIsReport, so either one can fire without the other.
                if (result?.isReport == true && result.reportType == 1) {
                    AnalyticsTracker.getLazyInstance()
                        .logToFacebook("recharge_succeeded", reportInfo)
                }
                if (result?.afIsReport == true) {
                    AnalyticsTracker.getLazyInstance()
                        .logToAppsFlyer("recharge_succeeded", reportInfo)
                }

                val key = orderParams["productToken"] as? String ?: ""
                val rechargeResult = MmkvStore.getParcelable(
                    "charge_result_data$key", RechargeResultData::class.java
                )
                // The stored recharge record is marked successful, its failure fields are cleared
                // and it is saved back under the same key before after_purchase is posted; with no
                // stored record, after_purchase is not posted at all.
                rechargeResult?.let {
                    val chargeBean = it.chargeBean
                    chargeBean.chargeResult = true
                    chargeBean.failReason = ""
                    chargeBean.failSource = ""
                    it.chargeBean = chargeBean
                    MmkvStore.putValue("charge_result_data$key", it)
                    LiveEventBus.get<Pair<Boolean, String>>("after_purchase")
                        .post(true to key)
                }
                // Posted on every success, whether or not a recharge record was found.
                LiveEventBus.get("charge_success", String::class.java).post("")
            },
            { e ->
                Logger2.logDebug("弹窗系统: googlePay result $e")
                val key = orderParams["productToken"] as? String ?: ""
                val rechargeResult = MmkvStore.getParcelable(
                    "charge_result_data$key", RechargeResultData::class.java
                )
                // Keeps the error message and the source tag in the stored record, so listeners to
                // after_purchase with false can read the stored failure details.
                rechargeResult?.let {
                    val chargeBean = it.chargeBean
                    chargeBean.chargeResult = false
                    chargeBean.failReason = e.message ?: ""
                    chargeBean.failSource = "coinStoreActivityGooglePay"
                    it.chargeBean = chargeBean
                    MmkvStore.putValue("charge_result_data$key", it)
                    LiveEventBus.get<Pair<Boolean, String>>("after_purchase")
                        .post(false to key)
                }
                e.printStackTrace()
                // A null message is shown as the text "null", because toString is applied to the
                // nullable message.
                makeToast(AppContextHolder.appContext, e.message.toString(), 0).show()
            }
        )
    }

    /**
     * Deletes the order row first, then the stored purchase token, then the billing cache entry
     * for the same token, all in one coroutine scoped to this ViewModel.
     */
    private fun clearOrdersForToken(token: String) {
        viewModelScope.launch {
            RoomDataBaseManager.instance.getGoogleOrderDao().deleteOrderByToken(token)
            RoomDataBaseManager.instance.getPayPurchaseTokenDao().deleteTokenByToken(token)
            GoogleBillingUtil.clearCachedToken(token)
        }
    }

    /**
     * Sends reportNotifyOpen and ignores the result and any failure.
     */
    fun fetchChargeStatus() {
        liveDataCallBack(
            { model.reportNotifyOpen() }, {}, {}
        )
    }

    fun requestDialog(trigger: String, scene: String) {
        liveDataCallBack(
            { model.getDialogControl(trigger, scene) },
            {
                Logger2.logError("弹窗系统: getResult  ---> $it")
                // Prices are fetched from the store only when the bean has a charge list;
                // otherwise the bean goes straight to handleDialogTrigger.
                val chargeList = it?.charge?.chargeList
                if (it != null && chargeList != null) {
                    // Type 3 marks a subscription and any other type an in-app product.
                    val itemBeans = chargeList.map { item ->
                        PayItemBean(
                            productId = item.storeId,
                            price = item.price.toString(),
                            isSubscription = item.type == 3
                        )
                    }
                    // The dialog is handled inside the price callback, so its prices are filled in
                    // before it is shown or filed.
                    GoogleBillingUtil.getInstance()
                        .fetchCountryPrices(itemBeans) { googleData ->
                            it.charge?.chargeList?.forEach { product ->
                                val item =
                                    googleData.firstOrNull { it.productId == product.storeId }
                                // Products with no matching store entry keep their server
                                // priceLabel.
                                item?.price?.let { price ->
                                    product.priceLabel = price
                                }
                                // Every product gets the country code of the last store entry; for
                                // example, with entries for two products both in "EUR", all
                                // products show "EUR", and with no entries each keeps its old
                                // unit.
                                product.priceUnit =
                                    googleData.lastOrNull()?.countryCode ?: product.priceUnit
                            }
                            handleDialogTrigger(it, scene)
                        }
                }
                // Also covers a null bean, which handleDialogTrigger then ignores because
                // isNeedPop cannot be true.
                if (it?.charge?.chargeList.isNullOrEmpty()) {
                    handleDialogTrigger(it, scene)
                }
            },
            {
                Logger2.logError("弹窗系统: enterPage  fail ---> $it")
            })
    }

    /**
     * Does nothing unless isNeedPop is true. Only "enter" and "coldStart" can show a dialog at
     * once; "exit", "exitApp" and "close" store the bean by scene, replacing any earlier bean for
     * that scene. Unknown triggers are ignored.
     */
    fun handleDialogTrigger(bean: DialogControlBean?, scene: String) {
        if (bean?.isNeedPop != true) return
        val dialogService = TheRouter.get(IDialogControlService::class.java)!!
        when {
            bean.trigger == "enter" -> {
                // No enter dialog is shown while ChargeDialogManager.popupFlag is set, or when the
                // top activity is missing, not a FragmentActivity or destroyed.
                if (ChargeDialogManager.popupFlag) return
                val topActivity =
                    ActivityTracker.topActivity ?: return
                if (topActivity !is FragmentActivity) return
                if (topActivity.isDestroyed) return
                val pageName =
                    ChargeDialogManager.getSceneForPage(topActivity, scene)
                // An unknown page is allowed only for an empty scene; it then compares as an empty
                // name against bean.page.
                if (pageName.isEmpty() && scene != "") {
                    return
                }
                // 这里要小写，因为返回实体中 ***page属性首字母是小写
                if (pageName.replace(" ", "")
                        .replaceFirstChar { it.lowercase(Locale.ROOT) } != bean.page
                ) return
                // Reached only when the normalized name matches, e.g. "Coin Store" becomes
                // "coinStore" and must equal bean.page exactly.
                dialogService.showDialog(topActivity, bean)
            }

            bean.trigger == "exit" -> {
                ChargeDialogManager.pendingDialogs[scene] = bean
            }

            bean.trigger == "coldStart" -> {
                val topActivity =
                    ActivityTracker.topActivity as? FragmentActivity ?: return
                // A cold-start dialog is shown only while MainActivity is on top and is dropped
                // otherwise.
                if (topActivity is MainActivity) {
                    dialogService.showDialog(topActivity, bean)
                }
            }

            bean.trigger == "exitApp" -> {
                ChargeDialogManager.dismissedDialogs[scene] = bean
            }

            bean.trigger == "close" -> {
                ChargeDialogManager.shownDialogs[scene] = bean
                Logger2.logError("弹窗系统: closeChargeMap ---> ${ChargeDialogManager.shownDialogs}")
            }
        }
    }


    /**
     * 领取奖励
     */
    fun claimTaskReward(
        taskId: String,
        date: String,
        dialogControlBean: DialogControlBean,
        relust: (Boolean) -> Unit
    ) {
        liveDataCallBack(
            { model.receiveAward(taskId, date) },
            {
                // The reward toast needs both a top activity for the string lookup and a non-null
                // result for the coin count.
                val activity = ActivityTracker.topActivity
                if (activity != null && it != null) {
                    val msg = activity.getString(
                        R.string.main_reward_pop_text_desc,
                        it.coin.toString()
                    )
                    makeToast(
                        AppContextHolder.appContext,
                        msg,
                        0
                    ).show()
                }
                // The page show is tracked even when the result is null, with numberStatistics set
                // to 0 in that case.
                val mapSceneToPage =
                    ChargeDialogManager.mapSceneToPage(dialogControlBean.page ?: "")
                val pageInfo = PageInfo().apply {
                    belongPage1stLevel = mapSceneToPage
                    belongPage2ndLevel = "新手任务"
                    belongPage3rdLevel = dialogControlBean.task?.title ?: ""
                    numberStatistics = it?.coin ?: 0
                    belongPage4thLevel = "Get bonus-Pop"
                }
                SensorEventReporter.trackPageShow(pageInfo)
                // Called on every success, whether or not the toast was shown.
                relust.invoke(true)
            },
            {
                val activity = ActivityTracker.topActivity
                if (activity != null) {
                    val msg = activity.getString(R.string.main_not_complate_task)
                    // Posted through runOnUiThread on the top activity; with no activity the toast
                    // is skipped but the callback still gets false.
                    activity.runOnUiThread {
                        makeToast(AppContextHolder.appContext, msg, 0).show()
                    }
                }
                relust.invoke(false)
            }
        )
    }

    /**
     * Follows the same order sequence as submitRechargeOrder, but uses a safe token cast, a
     * different failure source, a fixed success toast, a rating dialog event instead of
     * charge_success, and showError on failure.
     */
    fun submitRechargeDialogOrder(orderParams: HashMap<String, Any>) {
        liveDataCallBack({
            val key = orderParams["productToken"] as? String ?: ""
            val rechargeResult = MmkvStore.getParcelable(
                "charge_result_data$key", RechargeResultData::class.java
            )
            val sensorsAttributes = rechargeResult?.let {
                SensorEventReporter.buildRechargeResultMap(
                    it.chargeBean,
                    it.chargePageType,
                    it.videoReportInfo,
                    it.pageInfo,
                    it.pagePullupType
                )
            } ?: mapOf()
            saveOrderIfAbsent(orderParams)
            // 从room中查询商品信息
            val goods =
                RoomDataBaseManager.instance.getGoodsDetailDao().getGoodsDetail(orderParams["productId"].toString())
            if (goods != null) {
                orderParams["currencyCode"] = goods.countryCode
                orderParams["priceAmount"] = goods.price
            }
            orderParams["sensorsAttributes"] = Gson().toJson(sensorsAttributes)
            val res = model.googlePay(orderParams)
            // 清除order
            val token = orderParams["productToken"] as? String ?: ""
            clearOrdersForToken(token)
            res
        }, {
            LiveEventBus.get<RegisterEventData>("report_register_event").post(
                RegisterEventData(
                    it?.afEventList ?: emptyMap(),
                    it?.fbEventList ?: emptyMap()
                )
            )
            val reportInfo = hashMapOf<String, Any>(
                "productId" to orderParams["productId"].toString(),
                "price" to (it?.price ?: ""),
            )
            Logger2.logDebug("report info $reportInfo")
            if (it?.isReport == true && it.reportType == 1) {
                AnalyticsTracker.getLazyInstance()
                    .logToFacebook("recharge_succeeded", reportInfo)
            }
            if (it?.afIsReport == true) {
                AnalyticsTracker.getLazyInstance()
                    .logToAppsFlyer("recharge_succeeded", reportInfo)
            }
            val key = orderParams["productToken"] as? String ?: ""
            val rechargeResult = MmkvStore.getParcelable(
                "charge_result_data$key", RechargeResultData::class.java
            )
            rechargeResult?.let { result ->
                val chargeBean = result.chargeBean
                chargeBean.chargeResult = true
                chargeBean.failReason = ""
                chargeBean.failSource = ""
                result.chargeBean = chargeBean
                MmkvStore.putValue("charge_result_data$key", result)
                LiveEventBus.get<Pair<Boolean, String>>("after_purchase").post(true to key)
            }
            makeToast(AppContextHolder.appContext, "charge success", 0).show()
            Logger2.logDebug("googlePay success")
            // Asks listeners to show the rating dialog after every successful dialog recharge.
            LiveEventBus.get("show_rating_star_dialog", Boolean::class.java).post(true)
        }, {
            val key = orderParams["productToken"] as? String ?: ""
            val rechargeResult = MmkvStore.getParcelable(
                "charge_result_data$key", RechargeResultData::class.java
            )
            rechargeResult?.let { result ->
                val chargeBean = result.chargeBean
                chargeBean.chargeResult = false
                chargeBean.failReason = it.message ?: ""
                // This tag tells dialog-flow failures apart from the coin store flow's failure
                // source.
                chargeBean.failSource = "rechargeDialogGooglePay"
                result.chargeBean = chargeBean
                MmkvStore.putValue("charge_result_data$key", result)
                LiveEventBus.get<Pair<Boolean, String>>("after_purchase").post(false to key)
            }
            // Errors go to showError here, while submitRechargeOrder shows a toast.
            showError(it)
            Logger2.logDebug("googlePay failed:" + it.message)
        }
        )
    }

    /**
     * Runs inside the repository block of both recharge methods. Without a String productToken it
     * saves nothing; when an order already exists for that token it also saves nothing, so
     * repeated calls for one purchase create one row.
     */
    private fun saveOrderIfAbsent(args: HashMap<String, Any>) {
        val orderID = args["productToken"] as? String ?: return
        val userService = TheRouter.get(IUserinfoService::class.java)!!
        val order = RoomDataBaseManager.instance.getGoogleOrderDao().getOrdersByToken(orderID)
            ?.firstOrNull()

        if (order == null) {
            // The region string is converted to an Int, so the region must be numeric.
            val program = userService.getRegion().toInt()
            val productId = args["productId"] as String
            val commodityId = args["goodsId"] as String
            val typeCode = args["source"] as Int
            // bookId and chapterId are optional strings that are converted to Int when present and
            // stored as null when absent.
            val vendorAmount = args["bookId"] as? String
            val recordNumber = args["chapterId"] as? String
            val merchantAccount = args["packageName"] as? String
            val commodityType = args["productToken"] as String
            val productIndex = args["tempId"] as? String
            val order = GoogleOrderBean(
                0,
                program,
                productId,
                commodityId,
                typeCode,
                vendorAmount?.toInt(),
                recordNumber?.toInt(),
                merchantAccount,
                commodityType,
                productIndex
            )
            // The new row's token comes from productToken, which getOrdersByToken matches on the
            // next call.
            RoomDataBaseManager.instance.getGoogleOrderDao().insertOrder(order)
        }
    }

    /**
     *  任务完成
     */
    fun finishTask(taskId: String) {
        // Reports the finished redirect task; both the success and the failure callbacks are
        // empty.
        liveDataCallBack({
            model.reportRedirectTaskFinished(taskId)
        }, { result ->

        }, { throwable ->

        })
    }

}
