/*
 * Fans each analytics event out to Firebase, Facebook App Events and AppsFlyer, and also reports
 * events through SensorEventReporter.reportDataToBackup under a label. trackEvents turns parallel
 * key and value arrays into a map and calls trackEvent. trackEvent adds device and session fields
 * to that same map, then calls logToFacebook, logToFirebase and logToAppsFlyer in that order. Each
 * SDK method switches on the event name: a few known names map to the SDK's standard events,
 * purchases are rebuilt from the productId and price entries, and any other name passes through
 * unchanged. One shared instance is reached through the companion's lazily created singleton.
 */
package com.melrotix.shotshort.common.util

import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.draledor.base.util.NetworkUtil
import com.therouter.TheRouter
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class AnalyticsTracker {

    companion object {
        // 定义事件常量
        const val REGISTRATION = "registration"
        const val LOGIN = "login"
        const val FIRST_LAUNCH = "first_launch"
        const val ACTIVE = "active"
        const val FIRST_PURCHASE = "first_purchase"
        const val RECHARGE_SUCCEEDED = "recharge_succeeded"
        /**
         * lazyInstance, instance, getInstance() and getLazyInstance() all return the same object,
         * created once under a lock on first access. The JvmName annotations rename the property
         * getters so they do not clash on the JVM with the explicit getInstance() and
         * getLazyInstance() functions.
         */
        @get:JvmName("lazyInstance")
        val lazyInstance: AnalyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsTracker() }
        @get:JvmName("instance")
        val instance: AnalyticsTracker get() = lazyInstance

        fun getInstance() = lazyInstance

        fun getLazyInstance() = lazyInstance
    }

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * The SDK clients are obtained once, when the singleton is built, and the Facebook logger is
     * bound to the application instance.
     */
    private val facebookLogger = AppEventsLogger.newLogger( BaseApplication.instance)
    private val appsFlyer = AppsFlyerLib.getInstance()
    /**
     * The user-info service is looked up through TheRouter only on first use of userInfoService,
     * which is the first trackEvent call; the !! throws a NullPointerException if the router
     * returns no implementation.
     */
    private val userInfoServiceLazy = lazy { TheRouter.get(IUserinfoService::class.java)!! }
    private val userInfoService: IUserinfoService by userInfoServiceLazy


    /**
     * Copies only String, Double, Int and Long values into the Bundle. Values of any other type,
     * such as a Boolean or a Float, are skipped without error, and a null map yields an empty
     * Bundle.
     */
    private fun toBundle(eventParams: Map<String, Any>?): Bundle {
        val bundle = Bundle()
        eventParams?.forEach {
            when (val value = it.value) {
                is String -> bundle.putString(it.key, value)
                is Double -> bundle.putDouble(it.key, value)
                is Int -> bundle.putInt(it.key, value)
                is Long -> bundle.putLong(it.key, value)
            }
        }
        return bundle
    }

    private fun logToFirebase(eventName: String, eventParams: MutableMap<String, Any>) {
        firebaseAnalytics.logEvent(eventName, toBundle(eventParams))
    }

    /**
     * Enriches the caller's map in place, so the caller sees the added keys afterwards, and any of
     * its own values under the same keys are overwritten. The same enriched map is then handed to
     * all three SDK methods.
     */
    fun trackEvent(eventName: String, eventParams: MutableMap<String, Any> = mutableMapOf()) {
        val region: String = userInfoService.getRegion()
        eventParams["os"] = "Android"//设备操作系统
        // user_id is filled from getRegion() of the user-info service, while the region entry
        // below comes from the device locale.
        eventParams["user_id"] = region //用户标识
        //是否为wifi 状态
        eventParams["is_wifi"] = if(NetworkUtil.isWifiConnected(BaseApplication.instance))  "yes" else "no"
        eventParams["device_id"] = DeviceInfo.getDeviceId(BaseApplication.instance)
        eventParams["app_version"] = DeviceInfo.getAppVersion()
        eventParams["region"] = Locale.getDefault().country
        // Facebook runs first, so a throw there, such as an unparsable price on a recharge, keeps
        // Firebase and AppsFlyer from receiving the event.
        logToFacebook(eventName, eventParams)
        logToFirebase(eventName, eventParams)
        logToAppsFlyer(eventName, eventParams)
    }

    /**
     * Apps Flyer 统计
     */
    fun logToAppsFlyer(eventName: String, eventParams: MutableMap<String, Any>? = mutableMapOf(),) {

        // Only REGISTRATION, LOGIN, RECHARGE_SUCCEEDED and FIRST_PURCHASE are reported to
        // SensorEventReporter from here; any other name goes to AppsFlyer alone.
        when (eventName) {
            REGISTRATION -> {
                Logger2.logDebug("logEventToAf  af_complete_registration")
                appsFlyer.logEvent(BaseApplication.instance,AFInAppEventType.COMPLETE_REGISTRATION, eventParams)
                //上报数据
                SensorEventReporter.reportDataToBackup("AfRegister", eventParams)
                Logger2.logDebug("logEventToAf af_complete_registration  end")
            }
            LOGIN -> {
                appsFlyer.logEvent(BaseApplication.instance,AFInAppEventType.LOGIN, eventParams)
                //上报数据
                SensorEventReporter.reportDataToBackup("AfLogin", eventParams)
            }
            RECHARGE_SUCCEEDED -> {
                val appsflyerParams: MutableMap<String, Any> = mutableMapOf()
                // With a null map, both purchase branches log nothing. Otherwise productId and
                // price must be present as Strings, or the casts throw. AppsFlyer gets only these
                // two values plus the fixed USD currency, not the fields added by trackEvent,
                // while the backup report gets the full map.
                eventParams?.let {
                    appsflyerParams["af_content_id"] = it["productId"] as String
                    appsflyerParams[AFInAppEventParameterName.REVENUE] = it["price"] as String
                    appsflyerParams["af_purchase_currency"] =  "USD"
                    appsFlyer.logEvent(BaseApplication.instance, AFInAppEventType.PURCHASE, appsflyerParams)
                    //上报数据
                    SensorEventReporter.reportDataToBackup("AfPurchase", eventParams)

                }
            }
            FIRST_PURCHASE -> {
                val appsflyerParams: MutableMap<String, Any> = mutableMapOf()
                eventParams?.let {
                    appsflyerParams["af_content_id"] = it["productId"] as String
                    appsflyerParams[AFInAppEventParameterName.REVENUE] = it["price"] as String
                    appsflyerParams["af_purchase_currency"] = "USD"
                    Logger2.logDebug("report first_purchase event  $appsflyerParams")
                    // Unlike RECHARGE_SUCCEEDED, which uses the standard purchase event, this
                    // branch logs under the custom name first_purchase.
                    appsFlyer.logEvent(BaseApplication.instance, FIRST_PURCHASE, appsflyerParams)
                    //上报数据
                    SensorEventReporter.reportDataToBackup("AfPurchaseFirst", eventParams)
                }
            }
            else -> {
                appsFlyer.logEvent(BaseApplication.instance,eventName, eventParams)
            }
        }
    }

    /**
     * Logs to Facebook only, with an empty Bundle; the else branch there still forwards the name
     * to SensorEventReporter.
     */
    fun logEvent(eventName: String) = logToFacebook(eventName)

    /**
     * Calls with an empty map, so it only suits names whose branch needs no parameters; the
     * purchase branches require productId and price.
     */
    fun logRegistrationToAppsFlyer(eventName: String) = logToAppsFlyer(eventName)

    /**
     * FaceBook 统计
     */
    fun logToFacebook(eventName: String,eventParams: MutableMap<String, Any>? = mutableMapOf()) {
        val bundle = toBundle(eventParams)
        // A missing or non-String price or productId becomes an empty string. The bundle above
        // already holds every entry of a supported type, including those added by trackEvent.
        val price = eventParams?.get("price") as? String ?: ""
        val productId = eventParams?.get("productId") as? String ?: ""
        when (eventName) {
            REGISTRATION -> {
                Logger2.logDebug("logEventToFacebook  fb_mobile_complete_registration $facebookLogger")
                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                // Registration is logged as the standard completed-registration event, with a
                // value of 1.0 and currency USD.
                facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,1.0,bundle)
                //上报数据
                SensorEventReporter.reportDataToBackup("FbRegister", eventParams)
            }
            ACTIVE -> {
                facebookLogger.logEvent("fb_mobile_activate_app", bundle)
                //上报数据
                SensorEventReporter.reportDataToBackup("FbActivateApp", eventParams)
            }
            RECHARGE_SUCCEEDED -> {
                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Android")
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productId)
                // price must parse as a decimal; for example "4.99" becomes BigDecimal 4.99 in USD
                // (Locale.US). The empty-string fallback makes BigDecimal throw a
                // NumberFormatException.
                facebookLogger.logPurchase(BigDecimal(price), Currency.getInstance(Locale.US), bundle)
                //上报数据
                SensorEventReporter.reportDataToBackup("FbPurchase", eventParams)
            }
            else -> {
                // Any other name, including LOGIN and FIRST_PURCHASE, goes to Facebook unchanged
                // and is reported to SensorEventReporter under the event name itself.
                facebookLogger.logEvent(eventName, bundle)
                //上报数据
                SensorEventReporter.reportDataToBackup(eventName, eventParams)
            }
        }
    }

    /**
     * Keys and values are paired by index, so eventValue must be at least as long as eventKey, or
     * indexing throws. Extra values are ignored, and with no keys all values are ignored.
     */
    fun trackEvents(eventName: String, eventKey: Array<String> = arrayOf(), eventValue: Array<Any> = arrayOf()) {
        val logResult = StringBuilder()
        val eventParams = mutableMapOf<String,Any>()
        when {
            eventKey.isEmpty() -> {
                trackEvent(eventName,eventParams)
                Logger2.logDebug("数据上报 -> 事件名称:$eventName")
            }
            else -> {
                for(index in eventKey.indices) {
                    // A repeated key keeps the later value. For keys ["ep", "vip"] and values [3,
                    // "no"], the debug text is "ep:3 | vip:no", with the separator only between
                    // pairs.
                    eventParams[eventKey[index]] = eventValue[index]
                    logResult.append(eventKey[index])
                    logResult.append(":")
                    logResult.append(eventValue[index])
                    if (index != eventKey.size - 1) {
                        logResult.append(" | ")
                    }
                }
                trackEvent(eventName,eventParams)
                Logger2.logDebug("数据上报 -> 事件名称:${eventName}|${logResult}")
            }
        }
    }

}
