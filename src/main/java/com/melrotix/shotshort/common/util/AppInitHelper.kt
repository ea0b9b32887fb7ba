/*
 * Starts the app's third-party services and the video player, and turns incoming Facebook app
 * links into in-app routes. initThirdPartySdks brings up Facebook, Sensors analytics, the event
 * reporter, AppsFlyer through AttributionManager and AppLovin in that order, then reads the
 * advertising ID on a worker thread. initPlayer configures the Volc player with a selector that
 * prefers 720 tracks. The deferred-link fetch and the intent path both feed a URL into
 * handleDeepLink, which strips the scheme and host and hands the rest to TheRouter.
 */
package com.melrotix.shotshort.common.util

import android.content.Intent
import android.net.Uri
import com.applovin.sdk.AppLovinSdk
import com.bytedance.playerkit.player.cache.CacheKeyFactory
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.player.source.TrackSelector
import com.bytedance.playerkit.player.volcengine.VolcPlayerInit
import com.bytedance.playerkit.player.volcengine.VolcSubtitleSelector
import com.bytedance.playerkit.utils.L
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.applinks.AppLinkData
import com.facebook.bolts.AppLinks
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.player.view.VideoSettings
import com.quatetix.data.ReportManager
import com.melrotix.shotshort.common.base.BaseApplication
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.therouter.TheRouter
import app.config.AppConfig
import com.quatetix.data.config.ReportConfig

/**
 * Startup wiring for analytics, attribution, ads, the video player and deep-link routing. Every
 * entry point reads BaseApplication.instance, so it must run after the application instance
 * exists.
 */
object AppInitHelper {

    /**
     * Returns the object itself, so callers can use an instance-style accessor.
     */
    val instance: AppInitHelper get() = this

    fun initThirdPartySdks() {
        FacebookSdk.setAutoInitEnabled(true)
        // Debug mode, advertiser ID collection and app-event logging all follow isRouterEnabled,
        // so they switch on and off together.
        FacebookSdk.setIsDebugEnabled(BaseApplication.instance.isRouterEnabled())
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAdvertiserIDCollectionEnabled(BaseApplication.instance.isRouterEnabled())

        if (BaseApplication.instance.isRouterEnabled()) {
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }

        initSensorsAnalytics()
        initEventReporting()
        AttributionManager.initAppsFlyer(BaseApplication.instance)

        // Initialize AppLovin SDK
        val adSdk = AppLovinSdk.getInstance(AppContextHolder.appContext)
        adSdk.setMediationProvider("max")
        adSdk.initializeSdk { _ ->
            // SDK initialized
        }

        // Fetch advertising ID in background
        Thread { fetchAdvertisingId() }.start()
    }

    /**
     * Runs on its own thread because AdvertisingIdClient.getAdvertisingIdInfo blocks and must not
     * be called on the main thread. The ID goes to DeviceInfo.setChannelName (an empty string when
     * null), and the limit-ad-tracking flag goes to setNotificationEnabled. Any Throwable is
     * caught and only logged, so startup continues.
     */
    private fun fetchAdvertisingId() {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.instance)
            println("advertisingIdInfo  adid  " + adInfo.isLimitAdTrackingEnabled())
            println("advertisingIdInfo  adid  " + adInfo.getId())

            val at = adInfo.getId()
            DeviceInfo.setChannelName(at ?: "")
            DeviceInfo.setNotificationEnabled(adInfo.isLimitAdTrackingEnabled)
        } catch (e: Throwable) {
            Logger2.logInfoTagged("InitUtils", "广告初始化失败")
        }
    }

    private fun initSensorsAnalytics() {
        // Sensors analytics is pointed at AppConfig.getApiBaseUrl(), and its logging follows
        // isLogEnabled. A 5000 ms flush interval is set only when isRouterEnabled is true;
        // otherwise the SDK default applies.
        val options = SAConfigOptions(AppConfig.getApiBaseUrl())
        val autoTrackMode = options.setAutoTrackEventType(3)
        autoTrackMode.enableLog(BaseApplication.instance.isLogEnabled())

        if (BaseApplication.instance.isRouterEnabled()) {
            options.setFlushInterval(5000)
        }

        SensorsDataAPI.startWithConfigOptions(BaseApplication.instance, options)
    }

    private fun initEventReporting() {
        // Event reports are posted to AppConfig.getSensorsUrl() with /app/event/report appended,
        // and debug mode follows isRouterEnabled.
        val url = AppConfig.getSensorsUrl() + "/app/event/report"
        val config = ReportConfig.Builder().setUrl(url).build()
        ReportManager.init(BaseApplication.instance, config)
        ReportManager.getInstance().setDebugMode(BaseApplication.instance.isRouterEnabled())

        // These constant string values are handed to
        // SensorEventReporter.reportPublicParamsToBackup once per initialization.
        val publicParams = HashMap<String, Any>()
        publicParams["package_id"] = "5"
        publicParams["package_type"] = "2"
        publicParams["os"] = "1"
        SensorEventReporter.reportPublicParamsToBackup(publicParams)
    }

    fun initPlayer() {
        initVolcPlayer()
    }

    private fun initVolcPlayer() {
        val app = BaseApplication.instance
        // Turns off the player kit's own logging before VideoSettings and the player are
        // initialized.
        L.ENABLE_LOG = false
        VideoSettings.init(app)

        val router = BaseApplication.instance.isRouterEnabled()
        // Identity for the player: the app ID comes from AppConfig.getVerifyCode, the device ID
        // serves as the unique user ID, and the license file is read from the APK assets.
        val appInfo = VolcPlayerInit.AppInfo.Builder()
            .setAppId(AppConfig.getVerifyCode())
            .setAppName(DeviceInfo.getAppName())
            .setUserUniqueId(DeviceInfo.getDeviceId(BaseApplication.instance))
            .setAppRegion("mya")
            .setMoudleLog(false)
            .setAppChannel(DeviceInfo.getMarketName())
            .setAppVersion(DeviceInfo.getAppVersion())
            .setLicenseUri("assets:///vod_license-612612.lic")
            .build()
        // Passes a QualityTrackSelector that targets 720, so each playback picks the 720 track
        // when one exists.
        VolcPlayerInit.init(app, appInfo, CacheKeyFactory.DEFAULT, QualityTrackSelector(720), VolcSubtitleSelector())

        // The H.265 support check result is stored directly as the warming-dialog flag.
        val shouldWarn = VolcPlayerInit.isSupportH265Codec()
        AppConfig.setWarmingDialogEnabled(shouldWarn)
    }

    /**
     * Chooses the first track whose quality resolution equals targetRes, else the first track. For
     * example, with tracks at 480, 720 and 1080 and targetRes 720, it returns the second. Tracks
     * with no quality never match, and the list must not be empty.
     */
    class QualityTrackSelector(private val targetRes: Int) : TrackSelector {
        override fun selectTrack(type: Int, trackType: Int, tracks: List<Track>, source: MediaSource): Track {
            for (track in tracks) {
                if (track.getQuality()?.getQualityRes() == targetRes) {
                    return track
                }
            }
            return tracks[0]
        }
    }

    /**
     * Asks Facebook for a deferred app link; the callback arrives asynchronously and routes any
     * non-empty target URI.
     */
    fun fetchFacebookDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(BaseApplication.instance
        ) { appLinkData -> onDeferredLinkFetched(appLinkData) }
    }

    private fun onDeferredLinkFetched(appLinkData: AppLinkData?) {
        println("startApp  fetchDeferredAppLinkData result targetUri == " + appLinkData?.targetUri)
        // Elvis binds tighter than >, so this reads as (length ?: 0) > 0: null data, a null URI
        // and an empty string are all ignored.
        if (appLinkData != null && appLinkData.targetUri?.toString()?.length ?: 0 > 0) {
            val deepLinkUrl = appLinkData.targetUri?.toString() ?: ""
            handleDeepLink(deepLinkUrl)
        }
    }

    /**
     * Handles app-link data carried in a launching intent. Only the target_url key is read, and an
     * empty value is dropped later in handleDeepLink.
     */
    fun openDeepLinkFromIntent(intent: Intent?) {
        if (intent == null) return
        val appLinkData = AppLinks.getAppLinkData(intent)
        if (appLinkData != null && appLinkData.containsKey("target_url")) {
            val deepLinkUrl = appLinkData.getString("target_url") ?: ""
            println("startApp  openDeeplink url == $deepLinkUrl")
            handleDeepLink(deepLinkUrl)
        }
    }

    private fun handleDeepLink(url: String) {
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val path = Regex("^/.*?/.+")
            if (path.matches(uri.path ?: "")) {
                Logger2.logDebug("jump url --->>" + uri.path)
                val scheme = uri.scheme
                val authority = uri.host
                var newRoute = uri.toString()
                if (newRoute != null) {
                    newRoute = newRoute.replace("$scheme://$authority", "")
                }
                try {
                    TheRouter
                        .build(newRoute)
                        .withString("from", "DeepLink")
                        .navigation()
                } catch (e: Exception) {
                    Logger2.logError("HandlerException occurred: ${e.message}")
                }
            } else {
                Logger2.logDebug("jump url --->>" + uri.path + "  不合法")
            }
        }
    }
}
