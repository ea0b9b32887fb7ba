/*
 * Decides once per launch how the user was acquired and sends that as custom headers through
 * IUserinfoService. Results come from AppsFlyer's deep-link listener, Facebook's deferred link
 * fetch, a launching intent or the updateUser timeout. All of them go through setUser, which runs
 * on the main thread and acts only for the first caller, guarded by hasJump. deferredChecked
 * records that the Facebook or intent check has finished, which lets an AppsFlyer miss post the
 * default at once instead of waiting 300 ms.
 */
package com.melrotix.shotshort.common.util

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.facebook.applinks.AppLinkData
import com.facebook.bolts.AppLinks
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.therouter.TheRouter
import app.prefs.AppPrefs

/**
 * 统一管理 外链 类型拉取
 */
object AttributionManager {

    /**
     * Values sent as the type header: the default fallback, a plain URL from Facebook, or an
     * AppsFlyer deep link.
     */
    const val TYPE_DEFAULT = 0
    const val TYPE_URL = 1
    const val TYPE_DEEP_LINK = 2
    /**
     * setUser's check and update of hasJump run through this main-thread handler.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Once true, later setUser posts do nothing; setUserInfoReported can set it beforehand to
     * suppress all of them.
     */
    var hasJump = false
    /**
     * Set when the Facebook deferred fetch returned a URI or handleIntent ran; it shortens the
     * AppsFlyer fallback delay.
     */
    var deferredChecked = false
    /**
     * When true, updateUser waits AppPrefs.bannerDelayMs before the fallback; when false, it waits
     * 100 ms.
     */
    var delayCheck = true

    fun setUseConfiguredDelay(enabled: Boolean) {
        delayCheck = enabled
    }

    fun setUserInfoReported(reported: Boolean) {
        hasJump = reported
    }
    /**
     * Resolved on first use; the !! throws if TheRouter returns no IUserinfoService.
     */
    private val userInfoService2 by lazy {
        TheRouter.get(IUserinfoService::class.java)!!
    }

    /**
     * The map is built inside the post, so visitBackTime and installData reflect AppPrefs when the
     * post runs, not when setUser was called. attributionData goes in through toString, so a
     * DeepLink object becomes its string form.
     */
    private fun setUser(type: Int, attributionData: Any) {
        uiHandler.post {
            if (hasJump) return@post
            val map = HashMap<String, String>()
            map["type"] = "$type"
            map["attributionData"] = attributionData.toString()
            map["sfjm"] = "4"
            map["visitBackTime"] = AppPrefs.lastAdTime.toString()
            map["installData"] = AppPrefs.lastPageName
            Logger2.logDebug("set user param : $map")
            userInfoService2.setCustomHeaders(map)
            hasJump = true
        }
    }

    /**
     * Fallback timer: if no source has won by the time it fires, the default type with empty data
     * is sent; otherwise hasJump is already true and nothing happens. For example, with
     * bannerDelayMs 3000 and delayCheck true, it fires after 3000 ms.
     */
    fun updateUser() {
        Logger2.logDebug("delay set user ${AppPrefs.bannerDelayMs}")
        uiHandler.postDelayed({
            //未执行跳转处理默认跳转
            Logger2.logDebug("set user not call ,wait timeout  hasJump $hasJump")
            setUser(TYPE_DEFAULT, "")
        }, if (delayCheck) AppPrefs.bannerDelayMs.toLong() else 100L)
    }

    /**
     * Only a non-null URI marks deferredChecked. A null result leaves the flag false, so an
     * AppsFlyer miss still waits 300 ms. A non-empty URI is sent as TYPE_URL.
     */
    fun fetchFacebookLink() {
        AppLinkData.fetchDeferredAppLinkData(
            BaseApplication.instance
        ) { appLinkData ->
            Logger2.logDebug("startApp  fetchDeferredAppLinkData result targetUri == ${appLinkData?.targetUri?.toString()}")
            val uri = appLinkData?.targetUri
            if (uri != null) {
                if (uri.toString().length > 0) {
                    deferredChecked = true
                    val deepLinkUrl = uri.toString()
                    setUser(TYPE_URL, deepLinkUrl)
                } else {
                    deferredChecked = true
                }
            }
        }
    }


    /**
     * t1 records the start time, so the deep-link listener can log how long the answer took.
     */
    fun initAppsFlyer(application: Application) {
        val t1 = System.currentTimeMillis()
        // 初始化 AppsFlyer 转化监听器并初始化 SDK
        val conversionListener = AttributionConversionListener()
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)
        AppsFlyerLib.getInstance()
            .setDebugLog(false)

        AppsFlyerLib.getInstance().subscribeForDeepLink(AttributionDeepLinkListener(t1));
    }

    /**
     * 监听 Deep Link 跳转回调
     */
    class AttributionDeepLinkListener(private val t1: Long) : DeepLinkListener {
        /**
         * FOUND sends the DeepLink object as TYPE_DEEP_LINK; an exception while reading its values
         * sends the default instead.
         */
        override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
            Logger2.logDebug("onDeepLinking ${System.currentTimeMillis() - t1}")
            when (deepLinkResult.getStatus()) {
                DeepLinkResult.Status.FOUND -> {
                    Logger2.logDebug("Deep link found")
                    // Whether the link is deferred or direct only changes the log line; both cases
                    // are handled the same way.
                    val deepLinkObj: DeepLink = deepLinkResult.getDeepLink()
                    // If building the log text throws NullPointerException, the default type is
                    // sent and the rest is skipped.
                    try {
                        Logger2.logDebug("The DeepLink data is: $deepLinkObj")
                    } catch (e: NullPointerException) {
                        Logger2.logDebug("DeepLink data came back null")
                        setUser(TYPE_DEFAULT, "")
                        return
                    }
                    // 判断是否是延迟深度链接
                    if (deepLinkObj.isDeferred() == true) {
                        Logger2.logDebug("This is a deferred deep link")
                    } else {
                        Logger2.logDebug("This is a direct deep link")
                    }

                    // 尝试读取路由地址
                    try {
                        val deepLinkValueStr = deepLinkObj.deepLinkValue ?: ""
                        println("onDeepLinking The DeepLink will route to: $deepLinkValueStr")
                        val subDeeplink =
                            deepLinkObj.getStringValue("deep_link_sub1") + "  sub2:" + deepLinkObj.getStringValue(
                                "deep_link_sub2"
                            )
                        Logger2.logDebug("The DeepLink sub1: $subDeeplink")
                        // 上报至统计用户信息时管理
                        setUser(TYPE_DEEP_LINK, deepLinkObj)
                        Logger2.logDebug("The DeepLink will route to: $deepLinkValueStr")
                    } catch (e: Exception) {
                        setUser(TYPE_DEFAULT, "")
                        Logger2.logDebug("There's been an error: $e")
                        e.printStackTrace()
                    }
                }

                // NOT_FOUND and errors both fall back to the default. If Facebook or an intent has
                // already been checked, the default is posted at once; otherwise it waits 300 ms,
                // so a URL from those sources can still win.
                DeepLinkResult.Status.NOT_FOUND -> {
                    Logger2.logDebug("Deep link not found")
                    if (deferredChecked) {
                        uiHandler.post {
                            setUser(TYPE_DEFAULT, "")
                        }
                    } else {
                        uiHandler.postDelayed(Runnable { setUser(TYPE_DEFAULT, "") }, 300)
                    }
                }

                else -> {
                    Logger2.logDebug(
                        "There was an error getting Deep Link data: " + deepLinkResult.getError()
                    )
                    if (deferredChecked) {
                        uiHandler.post {
                            setUser(TYPE_DEFAULT, "")
                        }
                    } else {
                        uiHandler.postDelayed(Runnable { setUser(TYPE_DEFAULT, "") }, 300)
                    }
                }
            }
        }

    }

    /**
     * Reads target_url from Facebook app-link data in the intent and sends a non-empty value as
     * TYPE_URL. deferredChecked is set even when there is no link, but not for a null intent.
     */
    fun handleIntent(intent: Intent?) {
        Logger2.logDebug("startApp  openDeeplink 111 == $intent")
        if (intent == null) return
        val appLinkData = AppLinks.getAppLinkData(intent)
        if (appLinkData != null && appLinkData.containsKey("target_url")) {
            val deepLinkUrl = appLinkData.getString("target_url") ?: ""
            Logger2.logDebug("startApp  openDeeplink url == $deepLinkUrl")
            if (deepLinkUrl.isNotEmpty()) {
                setUser(TYPE_URL, deepLinkUrl)
            }
        }
        deferredChecked = true
    }

    /**
     * 监听 AF 转化数据回调
     */
    class AttributionConversionListener : AppsFlyerConversionListener {

        override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
            conversionData?.forEach { attribute ->
                Logger2.logDebug("onAppOpen_attribute: ${attribute.key} = ${attribute.value}")
            }
        }

        override fun onAttributionFailure(errorMessage: String?) {
            Logger2.logError("error onAttributionFailure :  $errorMessage")
        }

        override fun onConversionDataFail(errorMessage: String?) {
            Logger2.logError("error onAttributionFailure :  $errorMessage")
        }

        /**
         * Only logs conversion data; nothing here calls setUser.
         */
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            Logger2.logDebug("onConversionDataSuccess $conversionData")

            if (conversionData == null)
                return

            // 判断当前用户是否首次安装启动
            if (conversionData.containsKey("is_first_launch")) {
                // The value is cast directly to Boolean, so the SDK must supply a Boolean for this
                // key.
                val firstLaunch = conversionData["is_first_launch"] as Boolean
                if (!firstLaunch) {
                    Logger2.logDebug("not first launch")
                } else {
                    Logger2.logDebug("first launch")
                }
            }

            // 判断是否为自然流量安装
            if (conversionData.containsKey("af_status")) {
                // Uses toString on the value, so a null value becomes the text "null" and counts
                // as non-organic.
                val afStatus = conversionData["af_status"].toString()
                if (afStatus == "organic") {
                    Logger2.logDebug("af_status is organic")
                    return
                } else
                    Logger2.logDebug("af_status is Non-organic")
            }

            // 判断一下是不是非自然流量
            val uaParams: MutableMap<String, Any> = LinkedHashMap()
            uaParams["is_organic"] = false
            // 添加campaign_id
            if (conversionData.containsKey("campaign_id")) {
                uaParams["campaign_id"] = conversionData["campaign_id"].toString()
            }

            if (conversionData.containsKey("af_dp")) {
                val deepLinkValueStr = conversionData["af_dp"]
                println("af_dp  The DeepLink will route to: $deepLinkValueStr")
            } else
                Logger2.logDebug("af_dp is empty")

        }
    }
}
