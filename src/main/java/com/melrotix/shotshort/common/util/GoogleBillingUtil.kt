/*
 * A lazily created singleton wraps one Play Billing BillingClient to connect, look up product
 * details and prices, launch purchases, and then consume one-time purchases or acknowledge
 * subscriptions. A purchase starts in launchPurchase, which records pendingItem and runs
 * ensureConnected, queryProductAndLaunch, onProductDetailsResult and launchBillingFlow. Play's
 * answer arrives in purchasesUpdatedListener, which hands PURCHASED items to handlePurchase and
 * marks PENDING ones in MmkvStore so the same item is refused for a while. Tokens kept in the Room
 * purchase-token table are replayed through consumeOrAcknowledge whenever a connection setup
 * succeeds, and are deleted once Play confirms; queryPurchases replays owned purchases to
 * IGooglePayService. Callers follow progress through three optional listener slots, while
 * pendingItem, hasReportedError, currencyCode and priceAmount live on the single instance and are
 * touched from billing callbacks and GlobalScope coroutines without locking.
 */
package com.melrotix.shotshort.common.util

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.draledor.base.util.MmkvStore
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.GoodsDetailInfo
import com.melrotix.shotshort.common.model.PayItemBean
import com.branono.shotshort.common.R
import com.therouter.TheRouter
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves the companion's instance as the only way to get an object, and
 * init builds the BillingClient exactly once.
 */
class GoogleBillingUtil private constructor() {
    /**
     * onDisconnected fires only when ensureConnected finds no client; onSetupFailed receives the
     * setup response code from ensureConnected; onSetupFinished fires after stored tokens have
     * been queued for consume or acknowledge.
     */
    interface BillingConnectionListener {
        fun onDisconnected()
        fun onSetupFailed(responseCode: Int)
        fun onSetupFinished()
    }

    /**
     * onPurchaseError carries the response code, a text from describeResponseCode or
     * "launchBillingFlow fail", the step name, a step detail and the BillingResult text;
     * onPurchaseSuccess gets the purchase seen in PURCHASED state, called after handlePurchase has
     * only started its asynchronous consume or acknowledge.
     */
    interface PurchaseFlowListener {
        fun onPurchaseError(responseCode: Int, message: String?, step: String, stepDetail: String, detail: String)
        fun onPurchaseSuccess(purchase: Purchase)
    }

    /**
     * onPurchased receives the token of the first purchase in every successful update, whatever
     * its state; onAcknowledged follows a confirmed consume or acknowledge; onPurchaseFailed
     * follows the second failed consume or acknowledge attempt.
     */
    interface PurchaseEventListener {
        fun onAcknowledged(purchaseToken: String)
        fun onPurchased(purchaseToken: String)
        fun onPurchaseFailed(responseCode: Int, message: String?)
    }

    /**
     * Each slot holds one listener that the setters at the end replace; while a slot is null its
     * events are dropped.
     */
    private var billingConnectionListener: BillingConnectionListener? = null
    private var purchaseFlowListener: PurchaseFlowListener? = null
    private var purchaseEventListener: PurchaseEventListener? = null
    

    /**
     * Log tag for exceptions thrown by startConnection inside startConnectionWithRetry.
     */
    private val tag = GoogleBillingUtil::class.java.simpleName
    private var billingClient: BillingClient? = null
    /**
     * The JVM name keeps the generated setter from clashing with setAutoAcknowledge(Boolean),
     * which would otherwise have the same JVM signature. When false, purchasesUpdatedListener and
     * queryPurchases skip handlePurchase, so tokens are finished only through consumeOrAcknowledge
     * or the replay of stored tokens on connection setup.
     */
    @set:JvmName("updateAutoAcknowledge")
    var autoAcknowledge: Boolean = true // 是否自动确认和消耗购买

    /**
     * Same effect as assigning autoAcknowledge; calling it with no argument turns automatic
     * finishing back on.
     */
    fun setAutoAcknowledge(enabled: Boolean = true) {
        autoAcknowledge = enabled
    }
    /**
     * Resolved on first use through TheRouter; when it resolves to null, queryPurchases skips
     * reporting to the server.
     */
    private val googlePayService: IGooglePayService? by lazy {
        TheRouter.get(IGooglePayService::class.java)
    }

    /**
     * Price of the last product read by onProductDetailsResult; priceAmount is micros as text, so
     * 0.99 in a one-time offer becomes "990000", and only values other than "0" are written to the
     * goods table.
     */
    var currencyCode = "USD"
    var priceAmount = "0"

    companion object {
        /**
         * MmkvStore key for the "/"-joined hash strings of items with a pending purchase, for
         * example "12345/-6789".
         */
        const val ITEM_BEANS_KEY = "key_itemBeans"

        /**
         * The JVM name gives Java an instance() getter so it does not clash with the explicit
         * getInstance() below. The SYNCHRONIZED lazy builds one object even under concurrent first
         * calls, and that first call runs init and so builds the BillingClient on the calling
         * thread.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleBillingUtil()
        }

        fun getInstance() = instance
        
        // MMKV缓存相关辅助方法
        fun scheduleItemHashRemoval(itemHash: String, delayMillis: Long) {
            // Runs on the IO dispatcher after delayMillis and drops every entry equal to itemHash,
            // e.g. "111/222/111" minus "111" leaves "222"; removing the last entry writes an empty
            // string, and a missing or empty value is left untouched. GlobalScope ties the work to
            // the process, not to any screen, so it still runs after the caller is gone but is
            // lost if the process dies first.
            GlobalScope.launch(Dispatchers.IO) {
                delay(delayMillis)
                val itemBeansStr = MmkvStore.getString(ITEM_BEANS_KEY)
                if (!itemBeansStr.isNullOrEmpty()) {
                    val itemBeans = itemBeansStr.split("/").filter { it != itemHash }
                    MmkvStore.putValue(ITEM_BEANS_KEY, itemBeans.joinToString("/"))
                }
            }
        }
        
        /**
         * Maps the purchase token to the item hash saved by cacheItemToken and removes that hash
         * with zero delay, which is still asynchronous; a token with no saved hash does nothing.
         */
        fun removeItemHash(token: String) {
            val simpleItem = MmkvStore.getString(token)
            if (!simpleItem.isNullOrEmpty()) {
                scheduleItemHashRemoval(simpleItem, 0)
            }
        }

        /**
         * Both names are plain aliases of removeItemHash and touch only the MmkvStore hash list,
         * not the Room token table.
         */
        fun clearCache(token: String) = removeItemHash(token)

        fun clearCachedToken(token: String) = removeItemHash(token)
    }
    
    // 缓存相关方法
    fun cacheItemHash(itemBean: Any) {
            // Appends the hash of itemBean unless that exact entry is present, e.g. "111" plus 222
            // gives "111/222" and a second 111 changes nothing. The write happens later on the IO
            // dispatcher, so a read right after the call may not see it.
            GlobalScope.launch(Dispatchers.IO) {
                val itemHash = itemBean.hashCode().toString()
                var itemBeansCache = MmkvStore.getString(ITEM_BEANS_KEY)
                if (itemBeansCache.isNullOrEmpty()) {
                    itemBeansCache = itemHash
                } else {
                    val itemBeansStr = itemBeansCache.split("/")
                    if (!itemBeansStr.contains(itemHash)) {
                        itemBeansCache += "/$itemHash"
                    }
                }
                MmkvStore.putValue(ITEM_BEANS_KEY, itemBeansCache)
            }
        }

        /**
         * Stores the token as the key and the item hash as the value, the direction removeItemHash
         * reads when a token is finished.
         */
        fun cacheItemToken(itemHash: String, token: String) {
            GlobalScope.launch(Dispatchers.IO) {
                MmkvStore.putValue(token, itemHash)
            }
        }
        
        // 消费和确认相关方法
        fun consumeOrAcknowledge(purchaseToken: String, isSubscription: Boolean = false) {
            // Called for stored Room tokens on each successful connection setup and for each
            // purchase-history record; both paths retry once on failure before reporting
            // onPurchaseFailed.
            if (isSubscription) {//是订阅进这里确认订阅
                acknowledgePurchase(purchaseToken, true)
            } else {
                consumePurchase(purchaseToken, true)
            }
        }
        
        /**
         * Runs after Play confirms a consume or acknowledge, or when handlePurchase sees an
         * already acknowledged purchase, so the next connection setup no longer replays this token
         * and the item's pending mark is cleared asynchronously.
         */
        private fun removeCachedToken(purchaseToken: String) {
            RoomDataBaseManager.instance.getPayPurchaseTokenDao().deleteTokenByToken(purchaseToken)
            removeItemHash(purchaseToken)
        }

    /**
     * Item of the most recent launchPurchase; it stays set after the flow ends and drives
     * retryPurchase, pending marking in purchasesUpdatedListener and isItemPending.
     */
    private var pendingItem: PayItemBean? = null
    private var lastPurchase: Purchase? = null

    // 错误码映射
    private fun describeResponseCode(responseCode: Int): String {
        // Maps billing response codes to the texts passed to error listeners; OK (0) and any
        // unknown code fall through to "purchase fail", while 7 gives "item already owned".
        return when (responseCode) {
            -3 -> "service timeout" // service timeout
            -2 -> "feature not supported" // feature not supported
            -1 -> "service disconnected"// service disconnected
            1 -> "用户手动取消支付" // user canceled
            2 -> "service unavailable"// service unavailable
            3 -> "billing unavailable" // billing unavailable
            4 -> "item unavailable" // item unavailable
            5 -> "developer error" // developer error
            // Code 6 is BillingResponseCode.ERROR, one of the three codes handleBillingResult
            // retries.
            6 -> "google play internal error, please try again later"
            7 -> "item already owned" // item already owned
            8 -> "item not owned" // item not owned
            else -> "purchase fail"
        }
    }

    // 初始化BillingClient
    private fun initBillingClient() {
        // Uses the application object as context so the client outlives any activity; the library
        // requires enablePendingPurchases before build, and it lets PENDING purchases reach the
        // listener below.
        billingClient = BillingClient.newBuilder(BaseApplication.instance)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }
    /**
     * Reset by launchPurchase and set by retryPurchase and after every failed update, so within
     * one launch only the first error may retry or restore and any later error goes to
     * onPurchaseError.
     */
    private var hasReportedError = false // 防止重复上报

    private val purchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Log.i("billing.trace", "purchasesUpdatedListener_开始__$billingResult")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!purchases.isNullOrEmpty()) {
                    // Only the first purchase in the delivered list is processed; OK with an empty
                    // or null list skips this block and reaches handleBillingResult with code 0,
                    // which is not retryable and is reported as "purchase fail".
                    val purchase = purchases[0]

                    lastPurchase = purchase
                    
                    //页面重新绑定消息这类商品的表id与消耗的token
                    if (purchase.purchaseToken.isNotEmpty()) {
                        // Rebinds the RechargeResultData saved under "charge_result_data" to a key
                        // with the token appended, e.g. token "abc" gives "charge_result_dataabc",
                        // then removes the plain key so the next purchase cannot pick it up.
                        val charData = MmkvStore.getParcelable(
                            "charge_result_data",
                            RechargeResultData::class.java
                        )
                        charData?.let {
                            MmkvStore.putValue(
                                "charge_result_data${purchase.purchaseToken}",
                                it
                            )
                            MmkvStore.remove("charge_result_data")
                        }
                    }

                    purchaseEventListener?.onPurchased(purchase.purchaseToken)

                    // purchase.isAutoRenewing picks the path in handlePurchase: true acknowledges
                    // as a subscription, false consumes.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (autoAcknowledge) {
                            handlePurchase(purchase, purchase.isAutoRenewing)
                        }

                        // 购买成功后触发购买流程监听
                        purchaseFlowListener?.onPurchaseSuccess(purchase)
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // A pending purchase marks pendingItem's hash, schedules its removal after
                        // 60000 ms and links the token to the hash, so launchPurchase refuses the
                        // same item for about a minute or until that token is consumed or
                        // acknowledged.
                        pendingItem?.let {
                            cacheItemHash(it)
                            scheduleItemHashRemoval(it.hashCode().toString(), 60000)
                            cacheItemToken(it.hashCode().toString(), purchase.purchaseToken)
                        }
                    }
                    // Returning here keeps a delivered purchase from reaching the error handling
                    // below.
                    return@PurchasesUpdatedListener
                }
            }
            
            // The first ITEM_ALREADY_OWNED of a launch triggers restorePurchases on a background
            // coroutine. Other codes go to handleBillingResult with retryCount 1 once an error was
            // already seen, so a first SERVICE_UNAVAILABLE retries the whole purchase, a second is
            // reported, and a USER_CANCELED (1) is reported at once.
            if (BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == billingResult.responseCode && !hasReportedError) {
                GlobalScope.launch {
                    restorePurchases()
                }
            } else {
                handleBillingResult(
                    { retryPurchase("PurchasesUpdatedListener") },
                    billingResult.responseCode,
                    "PurchasesUpdatedListener",
                    if (hasReportedError) 1 else 0,
                    "PurchasesUpdatedListener",
                    billingResult.toString()
                )
            }
            // Set after both branches, so a later update in the same launch cannot restore or
            // retry again.
            hasReportedError = true
        }

    init {
        // The client must exist before any ensureConnected call, which treats a null client as a
        // failed connection.
        initBillingClient()
    }


    // 启动Google Play连接（必须带重试）
    private fun startConnectionWithRetry() {
        // retryCount starts at 1 and the pre-increment test allows attempts 1, 2 and 3, ending
        // sooner once connected is true; an exception from startConnection is logged and the next
        // attempt follows.
        var connected = false
        var retryCount = 1
        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    // A disconnect reported here is ignored; further reconnects happen only
                    // through ensureConnected.
                    override fun onBillingServiceDisconnected() {

                    }

                    // Only an OK setup replays the stored tokens and notifies onSetupFinished; any
                    // other code is dropped without calling onSetupFailed.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            connected = true
                            val list = RoomDataBaseManager.instance.getPayPurchaseTokenDao().getAllTokens()
                            list?.forEach { 
                                consumeOrAcknowledge(it.purchaseToken, it.isSubscription)
                            }
                            billingConnectionListener?.onSetupFinished()
                        }
                    }
                })
            } catch (e: Exception) {
                e.message?.let { Logger2.logErrorTagged(tag, it) }
            }
        } while (++retryCount <= 3 && !connected)
    }


    /**
     * Retries only when retryCount is 0 or less and the code is BILLING_UNAVAILABLE, ERROR or
     * SERVICE_UNAVAILABLE; everything else, and any call with retryCount 1 or more, reaches
     * onPurchaseError. For example ERROR at retryCount 0 runs retry, while ITEM_UNAVAILABLE (4) at
     * 0 is reported as "item unavailable".
     */
    private fun handleBillingResult(
        retry: () -> Unit,
        responseCode: Int,
        step: String,
        retryCount: Int = 0,
        stepDetail: String,
        billingResult: String
    ) {
        if (retryCount <= 0 && (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ||
                responseCode == BillingClient.BillingResponseCode.ERROR ||
                responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
        ) {
            retry()
        } else {
            purchaseFlowListener?.onPurchaseError(
                responseCode,
                describeResponseCode(responseCode),
                step,
                stepDetail,
                billingResult
            )
        }
    }

    /**
     * Does nothing without pendingItem. Setting hasReportedError first makes an error from this
     * second attempt report instead of looping, and reconnect = true forces a fresh
     * startConnection even on a ready client before the product is queried again from retryCount
     * 0.
     */
    private fun retryPurchase(step: String) {
        if (pendingItem != null) {
            hasReportedError = true
            ensureConnected(functionListener = { success ->
                if (success) {
                    val productId = pendingItem!!.productId
                    val type =
                        if (pendingItem!!.isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                    queryProductAndLaunch(productId, type, 0, "retryPurchase_$step")
                }
            }, reconnect = true)
        }
    }

    // 商品查询与购买入口
    private fun queryProductAndLaunch(
        productId: String,
        productType: String,
        retryCount: Int = 0,
        step: String
    ) {
        // The query only runs when this isFeatureSupported check returns OK; otherwise the call
        // ends without notifying any listener.
        val billingResult =
            billingClient?.isFeatureSupported("fff")
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // The callback passes retryCount and step through so a failed lookup can be retried
            // with the counter raised.
            billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                onProductDetailsResult(
                    retryCount,
                    step,
                    productId,
                    productType,
                    billingResult,
                    productDetailsList
                )
            }
        }
    }

    private fun onProductDetailsResult(
        retryCount: Int,
        step: String,
        productId: String,
        productType: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Code 0 is BillingResponseCode.OK; an OK answer with an empty list goes to the else
        // branch and, since 0 is not retryable, ends in onPurchaseError.
        if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()
        ) {
            // first throws NoSuchElementException if no returned detail has the requested
            // productId.
            val productDetails =
                productDetailsList.first { it.productId == productId }
            var offerToken = ""
            // One-time products set the shared price fields from their single offer;
            // priceAmountMicros is a Long, so 1.99 becomes "1990000".
            productDetails.oneTimePurchaseOfferDetails?.let {
                currencyCode = (it.priceCurrencyCode).toString()
                priceAmount = (it.priceAmountMicros).toString()
            }

            // Subscriptions use the first offer's token and the first pricing phase of that offer
            // for the price.
            productDetails.subscriptionOfferDetails?.let { offerDetails ->
                if (offerDetails.isNotEmpty()) {
                    val offerDetailsObj = offerDetails[0]
                    offerToken = offerDetailsObj.offerToken
                    offerDetailsObj.pricingPhases.pricingPhaseList.let { pricingPhases ->
                        if (pricingPhases.isNotEmpty()) {
                            currencyCode = (pricingPhases[0].priceCurrencyCode)
                            priceAmount = (pricingPhases[0].priceAmountMicros).toString()
                        }
                    }
                }
            }
            // Only a non-"0" price is saved to the goods table, keyed by productId with its
            // currency.
            if (priceAmount != "0") {
                val goods = GoodsDetailInfo(productId, currencyCode, priceAmount)
                RoomDataBaseManager.instance.getGoodsDetailDao().insertGoodsDetail(goods)
            }
            Logger2.logDebug(" countryCode ${currencyCode}   goodPrice $priceAmount")

            // An offer token is set only for SUBS; one-time products are launched without one.
            val productDetailsParamsList = if (productDetails.productType == BillingClient.ProductType.SUBS) {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            } else {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The query's billingResult is handed on only for error reporting in
            // launchBillingFlow.
            launchBillingFlow(billingResult, billingFlowParams)
        } else {
            Log.i("billing.trace", "queryProductDetailsAsync___$billingResult")
            // A lookup failure retries the query with retryCount + 1 and step prefixed
            // "purchase_", so ERROR at 0 queries again at 1 and a second ERROR is reported.
            handleBillingResult(
                { queryProductAndLaunch(productId, productType, retryCount + 1, "purchase_$step") },
                billingResult.responseCode,
                "queryProductDetailsAsync",
                retryCount,
                step,
                billingResult.toString()
            )
        }
    }

    private fun launchBillingFlow(
        billingResult: BillingResult,
        billingFlowParams: BillingFlowParams
    ) {
        // With no top activity the flow is not launched and no listener is told.
        val activity = ActivityTracker.topActivity
        if (activity != null) {
            val result = billingClient?.launchBillingFlow(activity, billingFlowParams)
            // The reported code comes from the query's billingResult, while the launch result only
            // appears in the detail text; a null client also lands here because null is not OK.
            if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
                purchaseFlowListener?.onPurchaseError(billingResult.responseCode, "launchBillingFlow fail","launchBillingFlow", "", result.toString())
            }
        }
    }

    // 消耗购买（块币等不可再消耗）
    private fun consumePurchase(purchaseToken: String, retryOnFailure: Boolean) {
        // Consuming ends ownership so a one-time item can be bought again; the answer goes to
        // onConsumeResult with the same retry flag.
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        billingClient?.consumeAsync(params) { billingResult, _ ->
            onConsumeResult(purchaseToken, retryOnFailure, billingResult)
        }
    }
    

    /**
     * OK clears the Room row and pending hash and reports onAcknowledged; ITEM_NOT_OWNED is
     * dropped without any callback; other codes retry once when retryOnFailure is true and
     * otherwise report onPurchaseFailed, e.g. ERROR twice gives one retry then onPurchaseFailed(6,
     * "google play internal error, please try again later").
     */
    private fun onConsumeResult(
        purchaseToken: String,
        retryOnFailure: Boolean,
        billingResult: BillingResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            removeCachedToken(purchaseToken)
            
            // 消耗成功触发确认购买监听
            purchaseEventListener?.onAcknowledged(purchaseToken)
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.OK
            && billingResult.responseCode != BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        ) {
            if (retryOnFailure) {
                consumePurchase(purchaseToken, false)
            } else {
                // 购买失败触发确认购买监听
                purchaseEventListener?.onPurchaseFailed(
                    billingResult.responseCode,
                    describeResponseCode(billingResult.responseCode)
                )
            }
        }
    }


    // 确认购买（长期、订阅）
    private fun acknowledgePurchase(purchaseToken: String, retryOnFailure: Boolean) {
        // Acknowledging confirms a subscription to Play while it stays owned; Play refunds
        // purchases left unacknowledged for three days.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        billingClient?.acknowledgePurchase(params) { billingResult ->
            onAcknowledgeResult(purchaseToken, retryOnFailure, billingResult)
        }
    }

    /**
     * Same rules as onConsumeResult: OK clears caches and reports onAcknowledged, ITEM_NOT_OWNED
     * is silent, other codes retry once and then report onPurchaseFailed.
     */
    private fun onAcknowledgeResult(
        purchaseToken: String,
        retryOnFailure: Boolean,
        billingResult: BillingResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            removeCachedToken(purchaseToken)
            
            // 确认购买成功触发监听
            purchaseEventListener?.onAcknowledged(purchaseToken)
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.OK
            && billingResult.responseCode != BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        ) {
            if (retryOnFailure) {
                acknowledgePurchase(purchaseToken, false)
            } else {
                // 购买失败触发确认购买监听
                purchaseEventListener?.onPurchaseFailed(
                    billingResult.responseCode,
                    describeResponseCode(billingResult.responseCode)
                )
            }
        }
    }



    // 查询购买历史（类型: INAPP 或 SUBS）
    fun queryPurchaseHistory(isSubscription: Boolean, listener: PurchaseHistoryResponseListener?) {
        // Connects only if the client is not ready, passes every history record of the chosen type
        // to consumeOrAcknowledge, and calls onHistoryLoaded before those asynchronous calls
        // complete; an OK answer with no records counts as failure.
        ensureConnected(functionListener = { success ->
            if (success) {
                // A null client here returns without calling the listener.
                val client = billingClient ?: return@ensureConnected
                val params = QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()

                client.queryPurchaseHistoryAsync(params) { billingResult, purchaseHistory ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchaseHistory.isNullOrEmpty()) {
                        purchaseHistory.forEach {
                            consumeOrAcknowledge(it.purchaseToken, isSubscription)
                        }
                        listener?.onHistoryLoaded(purchaseHistory)
                    } else {
                        listener?.onHistoryFailed()
                    }
                }
            } else {
                listener?.onHistoryFailed()
            }
        }, reconnect = false)
    }

    /**
     * Listener for queryPurchaseHistory; history is non-empty whenever onHistoryLoaded is called.
     */
    interface PurchaseHistoryResponseListener {
        fun onHistoryLoaded(history: List<PurchaseHistoryRecord>?)
        fun onHistoryFailed()
    }

    // 查询已购（核心恢复入口）
    fun queryPurchases(
        isSubscription: Boolean,
        listener: PurchaseResponseListener?,
        showToast: Boolean = false
    ) {
        // A failed connection, a non-OK answer or an OK answer with no purchases all report
        // onPurchasesFailed, which restorePurchases reads as nothing owned.
        ensureConnected(functionListener = { success ->
            if (success) {
                val client = billingClient ?: return@ensureConnected
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()
                client.queryPurchasesAsync(params) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                        Logger2.logDebugTagged("GoogleBillingUtil", "查询到历史购买  ${purchases}  ${autoAcknowledge}")
                        purchases.forEach { purchase ->
                            Logger2.logDebugTagged("billing.trace", "查询到历史购买  purchase:${purchase.purchaseToken}____purchase.isAcknowledged___${purchase.isAcknowledged}___purchase.purchaseState__${purchase.purchaseState}")
                            // Passes purchases that are unacknowledged or PURCHASED, so an
                            // acknowledged PURCHASED one still reaches the server report while
                            // handlePurchase only clears its caches; here the query type, not
                            // isAutoRenewing, picks consume or acknowledge.
                            if (!purchase.isAcknowledged || purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                //增加开关决定是否自动确认，充值完成确认商品，
                                if (autoAcknowledge) {
                                    handlePurchase(purchase, isSubscription)
                                }

                                // The Room lookup runs in the billing callback; only a token saved
                                // earlier in that table is reported, using its first row.
                                val purchaseTokenBeans = RoomDataBaseManager.instance.getPayPurchaseTokenDao().getTokensByToken(purchase.purchaseToken)
                                Logger2.logDebugTagged("GoogleBillingUtil", "查找本地保存purchase信息  ${purchaseTokenBeans}")
                                if (!purchaseTokenBeans.isNullOrEmpty()) {
                                    val data = purchaseTokenBeans.first()
                                    // Optional fields are added only when non-null, so the map
                                    // always has productToken, productId, goodsId and source plus
                                    // up to four more keys.
                                    val param = HashMap<String, Any>()
                                    param["productToken"] = data.purchaseToken
                                    param["productId"] = data.storeId
                                    param["goodsId"] = data.goodsId
                                    param["source"] = data.source
                                    if (data.bookId != null) param["bookId"] = data.bookId!!
                                    if (data.chapterId != null) param["chapterId"] = data.chapterId!!
                                    if (data.packageName != null) param["packageName"] = data.packageName!!
                                    if (data.tempId != null) param["tempId"] = data.tempId!!

                                    // showToast is forwarded to googlePay unchanged.
                                    googlePayService?.googlePay(param, showToast)
                                }
                            }
                        }
                        // Called after the loop, before the consumes or acknowledges started above
                        // have finished.
                        listener?.onPurchasesLoaded(purchases)
                    } else {
                        listener?.onPurchasesFailed()
                    }
                }
            } else {
                listener?.onPurchasesFailed()
            }
        }, reconnect = false)
    }

    /**
     * Listener for queryPurchases; onPurchasesLoaded is only called with a non-empty list.
     */
    interface PurchaseResponseListener {
        fun onPurchasesLoaded(purchases: List<Purchase>?)
        fun onPurchasesFailed()
    }


    /**
     * Searches the whole "/"-joined text for the hash string of pendingItem, so the answer refers
     * to the last item passed to launchPurchase; an empty or missing list means not pending.
     */
    fun isItemPending(): Boolean {
        val itemBeansCache = MmkvStore.getString(ITEM_BEANS_KEY)
        return if (!itemBeansCache.isNullOrEmpty()) {
            itemBeansCache.contains(pendingItem.hashCode().toString())
        } else {
            false
        }
    }

    fun launchPurchase(itemBean: PayItemBean) {
        // pendingItem and hasReportedError are set before connecting so retries, the pending check
        // and the update listener all see this item.
        pendingItem = itemBean
        hasReportedError = false
        // A failed connection ends the launch without any callback; the pending check runs only
        // after connecting.
        ensureConnected(functionListener = { success ->
            if (success) {
                if (!isItemPending()) {
                    val type = if (itemBean.isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                    queryProductAndLaunch(itemBean.productId,type, 0,"purchaseInApp")
                } else {
                    Log.i("billing.trace", "拒绝了 ：${itemBean.hashCode()}")
                    // A pending item is refused with a toast built from the googel_play_Pending
                    // string resource instead of a new query.
                    ToastHelper.showAboutToEndTips(TextStyleUtils.getStringRes(R.string.googel_play_Pending))
                }
            }
        }, reconnect = false)
    }

    /**
     * Public overload that only forwards to launchPurchase; the private queryProductAndLaunch
     * taking a product id is a different method.
     */
    fun queryProductAndLaunch(itemBean: PayItemBean) = launchPurchase(itemBean)

    /**
     * Connects with reconnect = false and ignores the outcome; a ready client returns at once.
     */
    fun startConnection() = ensureConnected(functionListener = {})

    /**
     * This no-argument overload and the two below all run queryAllPurchases with checkPrice false.
     */
    fun queryPurchases() = queryAllPurchases()

    fun refreshPurchases() = queryAllPurchases()

    fun refreshOwnedPurchases() = queryAllPurchases()

    /**
     * Both price names forward to the public queryProductPrices with the same threading rules.
     */
    fun fetchCountryPrices(itemBeans: List<PayItemBean>, onFinished: (List<PayItemBean>) -> Unit) =
        queryProductPrices(itemBeans, onFinished)

    fun fetchProductPrice(itemBeans: List<PayItemBean>, onFinished: (List<PayItemBean>) -> Unit) =
        queryProductPrices(itemBeans, onFinished)

    /**
     * Queries subscriptions, then one-time products, without listeners; checkPrice is passed
     * through as showToast.
     */
    fun queryAllPurchases(checkPrice: Boolean = false) {
        queryPurchases(true, null, checkPrice)
        queryPurchases(false, null, checkPrice)
    }

    // 确保连接（支持重连/首次）
    private fun ensureConnected(
        functionListener: (Boolean) -> Unit,
        reconnect: Boolean = false
    ) {
        // A null client counts as a failed connection and fires onDisconnected before the
        // callback.
        if (billingClient == null) {
            Logger2.logDebug("初始化失败:mBillingClient==null")
            billingConnectionListener?.onDisconnected()
            functionListener.invoke(false)
            return
        }

        // A ready client answers true at once without replaying stored tokens; reconnect = true
        // skips this and always starts a new connection.
        if (billingClient?.isReady == true && !reconnect) {
            functionListener.invoke(true)
            return
        }

        // On disconnect this starts startConnectionWithRetry and reports false; on setup it
        // replays stored tokens only for OK, notifies the connection listener, then reports
        // whether the code was OK.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                startConnectionWithRetry()
                functionListener.invoke(false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val list = RoomDataBaseManager.instance.getPayPurchaseTokenDao().getAllTokens()
                    list?.forEach { purchase ->
                        consumeOrAcknowledge(purchase.purchaseToken, purchase.isSubscription)
                    }
                    billingConnectionListener?.onSetupFinished()
                } else {
                    billingConnectionListener?.onSetupFailed(billingResult.responseCode)
                }
                functionListener.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        })
    }

    // 处理购买/订阅
    private fun handlePurchase(purchase: Purchase?, isSubscription: Boolean?) {
        // A null purchase is logged and ignored.
        if (purchase == null || purchase.purchaseToken == null) {
            Logger2.logDebug("消耗失败：purchaseToken为空")
            return
        }

        // An already acknowledged purchase is not consumed or acknowledged again; only its Room
        // row and pending hash are cleared.
        if (purchase.isAcknowledged) {
            removeCachedToken(purchase.purchaseToken)
            return
        }

        // Null or false isSubscription consumes; only true acknowledges.
        if (isSubscription == true) {
            acknowledgePurchase(purchase.purchaseToken, true)
        } else {
            consumePurchase(purchase.purchaseToken, true)
        }
    }

    // 查询商品价格（当前方法支持订阅和一次性购买）
    private suspend fun queryProductPrices(itemBeans: List<PayItemBean>): List<PayItemBean> {
        // countryCode and goodPrice are shared across the loop below and start as "" and "0".
        var countryCode = ""
        var goodPrice = "0"

        val productList = ArrayList<QueryProductDetailsParams.Product>().apply {
            itemBeans.forEach { bean ->
                add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(bean.productId)
                        .setProductType(if (bean.isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                        .build()
                )
            }
        }
        
        // productList has one entry per bean, so it is empty only for an empty itemBeans, which
        // maps to an empty list.
        return if (productList.isEmpty()) {
            itemBeans.map { bean ->
                bean.price = "\$ ${bean.price}"
                bean.countryCode = "\$"
                bean
            }
        } else {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // The suspending queryProductDetails extension waits for Play's answer; a null client
            // yields a null result and the fallback branch.
            val result = billingClient?.queryProductDetails(queryProductDetailsParams)
            val billingResult = result?.billingResult
            val productDetailsList = result?.productDetailsList ?: emptyList()

            // Success builds new PayItemBean objects holding productId, Play's formatted price
            // text such as "$4.99" and the currency code, in Play's order and only for products
            // Play returned.
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                productDetailsList.map { productDetails ->
                    productDetails.oneTimePurchaseOfferDetails?.let {
                        countryCode = it.priceCurrencyCode.toString()
                        goodPrice = it.formattedPrice.toString()
                    }
                    
                    productDetails.subscriptionOfferDetails?.let { offers ->
                        if (offers.isNotEmpty()) {
                            val pricingPhases = offers[0].pricingPhases.pricingPhaseList
                            if (pricingPhases.isNotEmpty()) {
                                countryCode = pricingPhases[0].priceCurrencyCode
                                goodPrice = pricingPhases[0].formattedPrice
                            }
                        }
                    }
                    
                    PayItemBean(productId =  productDetails.productId,price =  goodPrice,countryCode =  countryCode)
                }
            } else {
                // The fallback changes the passed beans in place, e.g. price "4.99" becomes "$
                // 4.99" with countryCode "$".
                itemBeans.map { bean ->
                    bean.price = "\$ ${bean.price}"
                    bean.countryCode = "\$"
                    bean
                }
            }
        }
    }

    // 分别查询一次性商品和订阅商品的价格，查询不可用时使用默认美元价格
    fun queryProductPrices(itemBeans: List<PayItemBean>, onFinished: (List<PayItemBean>) -> Unit) {
        // startTime only feeds the elapsed-time printouts.
        val startTime = System.currentTimeMillis()
        println("getCountryPrice start $startTime")
        val payItems = ArrayList<PayItemBean>()
        // Same isFeatureSupported check as queryProductAndLaunch; when it is not OK, or itemBeans
        // is empty, every bean gets the "$ " fallback and onFinished runs at once on the caller's
        // thread.
        val featureResult = billingClient?.isFeatureSupported("fff")
        if (featureResult?.responseCode == BillingClient.BillingResponseCode.OK && itemBeans.isNotEmpty()) {
            // On this path onFinished runs on a Dispatchers.Default thread, so callers that touch
            // views must switch to the main thread. One-time and subscription items are queried
            // separately, one-time results first in the list.
            GlobalScope.launch(Dispatchers.Default) {
                val inAppItems = itemBeans.filter { !it.isSubscription }
                val subsItems = itemBeans.filter { it.isSubscription }
                if (inAppItems.isNotEmpty()) {
                    payItems.addAll(queryProductPrices(inAppItems))
                }
                if (subsItems.isNotEmpty()) {
                    payItems.addAll(queryProductPrices(subsItems))
                }
                println("getCountryPrice start ${System.currentTimeMillis() - startTime}")
                onFinished.invoke(payItems)
            }
        } else {
            payItems.addAll(itemBeans.map { bean ->
                bean.price = "\$ ${bean.price}"
                bean.countryCode = "\$"
                bean
            })
            println("getCountryPrice start ${System.currentTimeMillis() - startTime}")
            onFinished.invoke(payItems)
        }
    }

    /**
     * Runs both queries with no toast; onPurchasesLoaded only comes with a non-empty list, so
     * hasPurchase stays false only when both types found nothing or failed. With autoAcknowledge
     * on, queryPurchases also finishes and reports the purchases it finds.
     */
    private fun restorePurchases() {
        // 订阅和普通商品都查询完且均未查到已购商品时，重新发起购买
        val hasPurchase = AtomicBoolean(false)
        val subsQueried = AtomicBoolean(false)
        val inAppQueried = AtomicBoolean(false)
        //第一步：先查询订阅类
        queryPurchases(true, object : PurchaseResponseListener {
            override fun onPurchasesLoaded(purchases: List<Purchase>?) {
                hasPurchase.set(true)
                subsQueried.set(true)
                handleAlreadyOwnedState(hasPurchase, subsQueried, inAppQueried)
            }

            override fun onPurchasesFailed() {
                subsQueried.set(true)
                handleAlreadyOwnedState(hasPurchase, subsQueried, inAppQueried)
            }
        },false)


        // 第二步：查询普通商品
        queryPurchases(false, object : PurchaseResponseListener {
            override fun onPurchasesLoaded(purchases: List<Purchase>?) {
                hasPurchase.set(true)
                inAppQueried.set(true)
                handleAlreadyOwnedState(hasPurchase, subsQueried, inAppQueried)
            }

            override fun onPurchasesFailed() {
                inAppQueried.set(true)
                handleAlreadyOwnedState(hasPurchase, subsQueried, inAppQueried)
            }
        })
    }

    /**
     * 检测已拥有状态的统一处理方法
     */
    private fun handleAlreadyOwnedState(
        hasPurchase: AtomicBoolean,
        subsQueried: AtomicBoolean,
        inAppQueried: AtomicBoolean
    ) {
        // Each query's callback sets its own flag, so the check runs twice and only the call that
        // completes the pair can pass; e.g. subscriptions fail and one-time items find nothing, so
        // retryPurchase relaunches pendingItem, while one owned subscription stops the retry.
        if (subsQueried.get() && inAppQueried.get() && !hasPurchase.get()) {
            this.retryPurchase("handleAlreadyOwnedState")
        }
    }

    // 联接监听器设置（供外部注入状态变化回调）
    fun setPurchaseEventListener(listener: PurchaseEventListener) {
        // Each setter replaces the single stored listener; none accepts null, so the singleton
        // keeps the last listener for the life of the process.
        purchaseEventListener = listener
    }

    fun setPurchaseFlowListener(listener: PurchaseFlowListener) {
        purchaseFlowListener = listener
    }

    fun setBillingConnectionListener(listener: BillingConnectionListener) {
        billingConnectionListener = listener
    }

}
