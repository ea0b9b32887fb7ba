/*
 * Singleton that drives charge popups. It turns page objects into scene names and posts
 * "EnterPage" events on LiveEventBus, and it holds popups waiting per page and shows them through
 * IDialogControlService. It also launches Google Play purchases through GoogleBillingUtil and
 * reports analytics events. startPurchase saves a RechargeResultData snapshot to MmkvStore and
 * registers both billing listeners before it calls launchPurchase, so the callbacks are in place
 * when the flow starts. The flags and the three dialog maps are shared mutable state on this one
 * object.
 */
package com.melrotix.shotshort.common.util

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.DialogChargeProductBean
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.DialogRequestParamData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.model.PayItemBean
import com.therouter.TheRouter
import com.jeremyliao.liveeventbus.LiveEventBus

object ChargeDialogManager {
    /**
     * Resolved on first access; the !! throws if TheRouter has no IUserinfoService registered.
     */
    val userInfoService: IUserinfoService by lazy {
        TheRouter.get(IUserinfoService::class.java)!!
    }

    /**
     * Renames the generated setter so it does not share a JVM signature with the explicit
     * setPopupFlag(Boolean) below, which would otherwise fail to compile.
     */
    @set:JvmName("updatePopupFlag")
    var popupFlag = false
    var chargeTimestamp: Long = 0
    /**
     * Set by saveChargeResult each time startPurchase runs, and read back through lastChargeVip.
     */
    var vipCharge: Boolean = false

    /**
     * Returns the object itself, so Java-style callers can write ChargeDialogManager.instance.
     */
    val instance: ChargeDialogManager get() = this
    val lastChargeVip: Boolean get() = vipCharge

    fun setPopupFlag(flag: Boolean) {
        popupFlag = flag
    }

    fun setTabSwitchTime(time: Long) {
        chargeTimestamp = time
    }

    /**
     * Posts nothing unless the activity's class name appears in getSceneForPage.
     */
    fun attach(activity: Activity) = sendEnterPageEvent(activity)

    fun checkFragmentDialog(fragment: Fragment) = sendEnterPageEvent(fragment)

    /**
     * Both this and mapPageName are plain aliases of mapSceneToPage.
     */
    fun gtMapSceneToPage(scene: String): String = mapSceneToPage(scene)

    fun mapPageName(scene: String): String = mapSceneToPage(scene)

    /**
     * Keyed by the lowercase page names used in showPendingDialog, such as "player" or
     * "coinStore". An entry is removed only after it has been shown.
     */
    val pendingDialogs = hashMapOf<String, DialogControlBean>() // 待弹弹窗
    val shownDialogs = hashMapOf<String, DialogControlBean> ()
    val dismissedDialogs =  hashMapOf<String, DialogControlBean> ()


    private fun saveChargeResult(chargeBean: DialogControlBean?, good: DialogChargeProductBean) {
        // && binds tighter than ||. A type 2 product is VIP, and so is a type 3 product with
        // rightsType 1. Type 3 with rightsType 0 gives false.
        vipCharge = good.type == 2 || good.type == 3 && good.rightsType == 1
        val productId = good.id
        val productPrice = good.price

        val chargePageInfo = PageInfo().apply {
            // A null bean gives "", which mapSceneToPage maps to the home label.
            belongPage1stLevel = mapSceneToPage(chargeBean?.page ?: "")
            belongPage2ndLevel = chargeBean?.popName ?: ""
        }

        val productContent = JsonHelper.toJson(good, DialogChargeProductBean::class.java)

        val reportInfo = VideoReportInfo()

        // Saved before the purchase outcome is known, so the result is false and the fail reason
        // is empty. Type 1 is labelled a normal product and every other type a subscription
        // product, unlike the tracking methods, which label type 2 separately.
        val chargeResult = RechargeResultData(
            chargeBean = ChargeBean.Builder()
                .setTemple("0")
                .setTempName("")
                .setProductId(productId.toString())
                .setProductContent(productContent)
                .setPriceLabel(good.priceLabel ?: "")
                .setPriceUnit(good.priceUnit)
                .setPayAmount(productPrice)
                .setProductType(if (good.type == 1) "普通商品" else "订阅商品")
                .setChargeResult(false).setFailReason("").build(),
            chargePageType = ChargePageType.CHARGE_DIALOG_CONTROL,
            videoReportInfo = reportInfo,
            pageInfo = chargePageInfo,
            pagePullupType = null
        )

        // Each call overwrites the previous record under "charge_result_data".
        MmkvStore.putValue("charge_result_data", chargeResult)
    }


    /**
     * Matches only the simple class name. The scene argument is used only for MainActivity, and
     * unknown classes give "". sendEnterPageEvent passes no scene, so a MainActivity yields "" and
     * no event is posted.
     */
    fun getSceneForPage(pageName: Any, scene: String = ""): String {
         return when (pageName.javaClass.simpleName) {
            "MainActivity" -> scene
            "DiscoverFragment" -> "Home"
            "ShortRecommendFragment" -> "For You"
            "MyLibraryActivity" -> "My List"
            "MyLikeActivity" -> "My Like"
            "HistoryActivity" -> "History"
            "CoinStoreActivity" -> "Coin Store"
            "ProfileFragment" -> "Profile"
            "PlayletActivity" -> "Player"
            "RewardFragment" -> "Reward"
            "LoginActivity" -> "Login"
            else -> ""
        }
    }

    // 尝试弹出待显示弹窗
    fun showPendingDialog(activity: FragmentActivity): Boolean {
        // An unlisted activity gives the key "", so only a popup stored under "" could show there.
        val pageName = when (activity.javaClass.simpleName) {
            "PlayletActivity" -> "player"
            "CoinStoreActivity" -> "coinStore"
            "MyLibraryActivity" -> "myList"
            "MyLikeActivity" -> "myLike"
            "HistoryActivity" -> "history"
            "LoginActivity" -> "login"
            else -> ""
        }

        // If isNeedPop is false, the bean stays pending and the method returns false.
        pendingDialogs[pageName]?.let { dialogBean ->
            if (dialogBean.isNeedPop) {
                // The entry is removed after showDialog returns, whatever its result, and that
                // result becomes the return value.
                var pop = TheRouter.get(IDialogControlService::class.java)!!.showDialog(activity, dialogBean)
                pendingDialogs.remove(pageName)
                return pop
            }
        }
        return false
    }


    /**
     * The param default creates a new empty map on every call.
     */
    fun sendEnterPageEvent(pageName: Any, param: HashMap<String, String> = HashMap()) {
        val dotScene = getSceneForPage(pageName)
        if (dotScene.isNotEmpty()){
            val requestParamData = DialogRequestParamData(dotScene, param)
            LiveEventBus.get<DialogRequestParamData>("EnterPage").post(requestParamData)
        }
    }

    fun startPurchase(chargeBean: DialogControlBean?, good: DialogChargeProductBean,
      listener: GoogleBillingUtil.PurchaseFlowListener){
        // Only type 3 counts as a subscription here, and the Double price is sent as its string
        // form.
        val payItemBean = PayItemBean(
            productId = good.storeId,
            price = good.price.toString(),
            countryCode = "",
            isSubscription = good.type == 3
        )
         // Runs before any billing call, so the snapshot exists even if the purchase fails.
         saveChargeResult(chargeBean, good)

        Logger2.logDebug("弹窗系统: purchase detail ->  $chargeBean")

        // Registered on the shared GoogleBillingUtil instance on every startPurchase call,
        // capturing this call's good.
        GoogleBillingUtil.getInstance().setPurchaseEventListener(object : GoogleBillingUtil.PurchaseEventListener {
            override fun onAcknowledged(purchaseToken: String) {
            }

            override fun onPurchased(purchaseToken: String) {
                // Empty tokens are ignored. The lookup by token keeps a repeated callback from
                // inserting a second row.
                if (purchaseToken.isNotEmpty()) {
                    val existing = RoomDataBaseManager.instance.getPayPurchaseTokenDao().getTokensByToken(purchaseToken)?.firstOrNull()
                    if (existing == null){ // add purchaseToken in db
                        val entity = PayPurchaseToken(
                            userId = userInfoService.getRegion(),
                            storeId = good.storeId.toString(),
                            goodsId = good.id.toString(),
                            source = 1,
                            bookId = null,
                            chapterId = null,
                            purchaseToken = purchaseToken,
                            isSubscription = good.type == 3,
                            packageName = BaseApplication.instance.packageName,
                            tempId = "0",
                        )
                        // Inserts the token row for this good, with source 1 and tempId "0".
                        RoomDataBaseManager.instance.getPayPurchaseTokenDao().insertToken(entity)
                    }
                }
            }

            override fun onPurchaseFailed(responseCode: Int, message: String?) {
            }
        })

        GoogleBillingUtil.getInstance().setPurchaseFlowListener(object : GoogleBillingUtil.PurchaseFlowListener {
            override fun onPurchaseSuccess(purchase: Purchase) {
                // Posts the purchase details to the coin-activity success channel and then
                // forwards the purchase to the caller's listener, in that order.
                Logger2.logDebug("弹窗系统: onPurchaseSuccess ${purchase.purchaseToken}")
                val param = HashMap<String, Any>()
                param["productToken"] = purchase.purchaseToken
                param["productId"] = good.storeId // 存储ID
                param["goodsId"] = good.id.toString()
                param["packageName"] = BaseApplication.instance.packageName
                param["tempId"] = "0"
                // Same source value and tempId as the PayPurchaseToken row stored in onPurchased.
                param["source"] = 1

                LiveEventBus.get<HashMap<String, Any>>("purchase_success_from_coin_activity").post(param)
                listener.onPurchaseSuccess(purchase)
            }

            /**
             * 处理购买项失败
             * @param responseCode 响应码
             * @param message 消息内容
             */
            override fun onPurchaseError(
                responseCode: Int,
                message: String?,
                source: String,
                scene: String,
                errorMessage: String,
            ) {
                Logger2.logDebug( "弹窗系统: onPurchaseFail $message")
                // The toast is shown on the top activity's UI thread. With no tracked activity
                // there is no toast, but the caller's listener is still notified.
                val currentActivity = ActivityTracker.topActivity
                currentActivity?.apply {
                    this.runOnUiThread {
                        showToast(message)
                    }
                }
                listener.onPurchaseError(responseCode, message, source, scene, errorMessage)
            }

            private fun showToast(message: String?) {
                // A null message shows an empty toast.
                val _message = message ?: ""
                makeToast(AppContextHolder.appContext, _message, Toast.LENGTH_SHORT).show()
            }

        })
        // Called last, so both listeners are registered before the flow can report back.
        GoogleBillingUtil.getInstance().launchPurchase(payItemBean)
    }

    // 页面名称映射（用于埋点）
    fun mapSceneToPage(scene: String): String = when (scene) {
        "home"    -> MenuLabels.homeLabel
        "forYou"  -> MenuLabels.forYouLabel
        "myList"  -> MenuLabels.myListLabel
        "myLike"  -> MenuLabels.myLikeLabel
        "history" -> MenuLabels.historyLabel
        "reward"  -> MenuLabels.rewardLabel
        "coinStore"  -> MenuLabels.coinStoreLabel
        "profile" -> MenuLabels.profileLabel
        "player" -> MenuLabels.playerLabel
        "Login" -> MenuLabels.loginLabel
        "chargeTemplate" -> MenuLabels.playerLabel
        else      -> MenuLabels.homeLabel
    }

    // ========== 埋点逻辑封装 ==========
    /**
     * 埋点1：弹窗按钮点击
     */
    fun trackButtonClick(dialogControlBean: DialogControlBean) {
        // An unknown page falls back to the home label.
        val dotScene = mapSceneToPage(dialogControlBean.page)
        PageInfo().run {
            button1stLevel = dotScene
            button2ndLevel = dialogControlBean.popName
            button4thLevel = "Go"

            // Inside run, this is the PageInfo being filled.
            SensorEventReporter.trackButtonClick(this)
        }
    }

    /**
     * 埋点2：充值页面曝光
     */
    fun trackChargeExposure(dialogControlBean: DialogControlBean) {
        // Sent empty, since dialog popups carry no video context.
        val videoReportInfo = VideoReportInfo()
        val pageInfo = PageInfo()
        val scene = dialogControlBean.page
        val dotScene = mapSceneToPage(scene)
        Logger2.logDebug("trackChargePageExposure $dotScene $scene")
        pageInfo.apply {
            belongPage1stLevel = dotScene
            belongPage2ndLevel = dialogControlBean.popName
        }
        SensorEventReporter.trackRechargePageExp(
            temple = "0", modelName = "",
            chargePageType = ChargePageType.CHARGE_DIALOG_CONTROL,
            videoReportInfo = videoReportInfo,
            pageInfo = pageInfo
        )
    }

    /**
     * 埋点3：点击充值
     */
    fun trackChargeClick(dialogControlBean: DialogControlBean, product: DialogChargeProductBean?, isClose: Boolean = false) {
        val page = mapSceneToPage(dialogControlBean.page)
        val pageInfo = PageInfo().apply {
            belongPage1stLevel = page
            belongPage2ndLevel = dialogControlBean.popName
            belongPage4thLevel = "GET it"
        }

        // A null product gives empty content, id "", amount 0.0, empty price label and unit.
        val productContent = if (product != null) JsonHelper.toJson(product, DialogChargeProductBean::class.java) else ""
        val charge = dialogControlBean.charge
        val chargeData = ChargeBean.Builder().apply {
            setTemple(charge?.tempId ?: "0")
            setTempName(charge?.tempName ?: "")
            setProductId(product?.id?.toString() ?: "")
            setProductContent(productContent)
            setPayAmount(product?.price ?: 0.0)
            setPriceLabel(product?.priceLabel ?: "")
            setPriceUnit(product?.priceUnit ?: "")
            setProductType(
                when {
                    // A null product matches neither branch and is labelled a subscription
                    // product.
                    product?.type == 1 -> "普通商品"
                    product?.type == 2 -> "会员商品"
                    else -> "订阅商品"
                }
            )
        }.build()
        // isClose overrides the product type. A null or unknown type reports as a common-product
        // charge.
        val operateType =  if (isClose) ChargeOperateType.CLOSE else
        when(product?.type){
            1 -> ChargeOperateType.COMMON_PRODUCT_CHARGE
            2 -> ChargeOperateType.VIP_PRODUCT_CHARGE
            3 -> ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
            else -> ChargeOperateType.COMMON_PRODUCT_CHARGE
        }
        SensorEventReporter.trackRechargePageClick(chargeData, ChargePageType.CHARGE_DIALOG_CONTROL, operateType, VideoReportInfo(), pageInfo)
    }

    /**
     * 埋点4：充值结果
     */
    fun trackChargeProduct(dialogControlBean: DialogControlBean, productBean: DialogChargeProductBean) {
        val reportInfo = VideoReportInfo()
        val page = mapSceneToPage(dialogControlBean.page)
        val pageInfo = PageInfo().apply {
            belongPage1stLevel = page
            belongPage2ndLevel = dialogControlBean.popName
        }

        val productContent = JsonHelper.toJson(productBean, DialogChargeProductBean::class.java)
        val charge = dialogControlBean.charge
        val chargeData = ChargeBean.Builder().apply {
            setTemple(charge?.tempId ?: "0")
            setTempName(charge?.tempName ?: "")
            setProductId(productBean.id.toString())
            setProductContent(productContent)
            setPayAmount(productBean.price)
            // Unlike trackChargeClick, the price label and unit are passed through without a ""
            // fallback.
            setPriceLabel(productBean.priceLabel)
            setPriceUnit(productBean.priceUnit)
            setProductType(
                when {
                    productBean.type == 1 -> "普通商品"
                    productBean.type == 2 -> "会员商品"
                    else -> "订阅商品"
                }
            )
        }.build()

        // Reports the result without setting a charge result or fail reason on chargeData.
        SensorEventReporter.trackRechargeResult(chargeData, ChargePageType.CHARGE_DIALOG_CONTROL, reportInfo,pageInfo)
    }
}
