/*
 * Holds process-wide settings in one object. The API base URL lives in a JVM system property, and
 * every derived URL is rebuilt from it on each read. Setting a new base also registers the new
 * token and login URLs with BlockedUrls. The other flags are plain fields, each reachable from
 * Java under several accessor names.
 */
package app.config

import app.prefs.AppPrefs
import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.interceptor.BlockedUrls

/**
 * App-wide settings. The API base URL is a setting: the system property
 * [KEY_API_BASE_URL] (set through [setApiBaseUrl] by the start and by tests), else a loopback
 * default. The Retrofit base, the event-report URL and the blocked token URLs resolve against it.
 */
object AppConfig {
    const val KEY_API_BASE_URL = "shotshort.api.base.url"
    private const val DEFAULT_API_BASE_URL = "http://127.0.0.1:8080"

    /** Event name posted on the bus each time an activity resumes. */
    const val resumeEventName = "app_resume_event"

    /**
     * The property is read on every call, so a later setApiBaseUrl takes effect at once in all
     * derived URLs. The default applies only when the property is absent.
     */
    @JvmStatic
    fun getApiBaseUrl(): String = System.getProperty(KEY_API_BASE_URL) ?: DEFAULT_API_BASE_URL

    /** Points the app at [url]; the token URLs under the new base are blocked from token handling. */
    @JvmStatic
    fun setApiBaseUrl(url: String) {
        System.setProperty(KEY_API_BASE_URL, url)
        // This runs after setProperty, so these getters already resolve against the new base.
        BlockedUrls.block(refreshTokenUrl)
        BlockedUrls.block(loginUrl)
    }

    /** The API base without a trailing slash; paths are appended as "/app/...". */
    @JvmStatic
    fun getSensorsUrl(): String = getApiBaseUrl().trimEnd('/')

    /**
     * Example: a base ending in '/' or '//' loses every trailing slash in getSensorsUrl, so the
     * result has a single '/' before app/refresh/token.
     */
    val refreshTokenUrl: String get() = getSensorsUrl() + "/app/refresh/token"

    val loginUrl: String get() = getSensorsUrl() + "/app/login"

    val faqUrl: String get() = getSensorsUrl() + "/faq"

    /** App id handed to the video player SDK. */
    @JvmStatic
    fun getVerifyCode(): String = ""

    /** Playback speed of the current drama player. */
    var playbackSpeed = 1.0f

    /** Whether the device decodes H.265, set at player start. */
    @set:JvmName("putWarmingDialogEnabled")
    var warmingDialogEnabled = false

    /**
     * This property and warmingDialogEnabled read and write the same field. Their Java names are
     * changed so they do not clash with the isWarmingDialogEnabled and setWarmingDialogEnabled
     * functions below.
     */
    @get:JvmName("warmingDialogEnabledFlag")
    @set:JvmName("warmingDialogEnabledFlag")
    var isWarmingDialogEnabled: Boolean
        get() = warmingDialogEnabled
        set(value) { warmingDialogEnabled = value }

    fun isWarmingDialogEnabled(): Boolean = warmingDialogEnabled

    fun setWarmingDialogEnabled(value: Boolean) { warmingDialogEnabled = value }

    /** True from process start until the app first goes to the background (cold launch). */
    @set:JvmName("putFeatureEnabled")
    var featureEnabled = true

    fun isFeatureEnabled(): Boolean = featureEnabled

    fun setFeatureEnabled(value: Boolean) { featureEnabled = value }

    /** Set while the first launch shows the privacy dialog. */
    @set:JvmName("putLoggingEnabled")
    var loggingEnabled = false

    @get:JvmName("loggingEnabledFlag")
    @set:JvmName("loggingEnabledFlag")
    var isLoggingEnabled: Boolean
        get() = loggingEnabled
        set(value) { loggingEnabled = value }

    fun setLoggingEnabled(value: Boolean) { loggingEnabled = value }

    /** The app configuration last fetched from the server. */
    fun getAppConfig(): AppConfigBean? = AppPrefs.appConfig
}
