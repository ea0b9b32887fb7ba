/*
 * Runs login and session upkeep by wrapping LoginModel calls in liveDataCallBack, each paired with
 * a success and a failure callback; most callbacks are the nested objects and classes at the end.
 * Successful logins go to handleLoginSuccess, which writes the token into UserSession and posts a
 * LiveEventBus event that tells a manual login from a visitor login. refreshAccessToken is the one
 * synchronous path: it returns an access token string, and when the stored token is empty or
 * rejected it clears the session and falls back to a visitor login. A successful applyUserAction
 * chains into fetchRegisterEvent and fetchAttribution, and the Google handlers hold the view model
 * so they can reach its private helpers.
 */
package com.melrotix.shotshort.login.viewmodel

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.model.UserAction
import com.melrotix.shotshort.common.model.UserAttributionBean
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.login.R
import com.melrotix.shotshort.login.model.LoginModel
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean
import com.therouter.TheRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.prefs.AppPrefs
import session.UserSession
import javax.inject.Inject
import com.draledor.base.network.error.RetrofitException
import com.melrotix.shotshort.common.util.LoginPortalType
import com.melrotix.shotshort.common.util.LoginType
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.TextStyleUtils

/**
 * Hilt injects the LoginModel, and every network call in this class goes through it.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(private val model: LoginModel) : BaseViewModel() {

    /**
     * Set to true when a Google or Facebook login fails with a message containing "accounts
     * cancellation", instead of showing a toast.
     */
    internal val mutableLoggedIn = MutableLiveData<Boolean>()
    /**
     * Read-only view of mutableLoggedIn for observers; in this class only GoogleLoginFailure
     * writes it.
     */
    val loggedIn: LiveData<Boolean>
        get() = mutableLoggedIn

    /**
     * manuallyLogin true marks a logged-in, non-visitor session, shows a success toast and posts
     * normal_login_success; false marks a visitor session and posts visit_login_success with no
     * toast. The bean is stored even when null, so fetchTokenAndReport with a null result still
     * flips the session to visitor.
     */
    internal fun handleLoginSuccess(bean: TokenBean?, manuallyLogin: Boolean = true) {
        UserSession.setLoggedIn(manuallyLogin)
        UserSession.setVisitor(!manuallyLogin)
        UserSession.setTokenBean(bean)
        if (manuallyLogin) {
            val topActivity = ActivityTracker.topActivity
            Logger2.logDebug("topActivity--->>>  $topActivity")
            val message = topActivity?.getString(R.string.login_normal_login_success).toString()
            makeToast(AppContextHolder.appContext, message, 0).show()
            // The payload equals the key; subscribers react to the event itself, not to its
            // content.
            val loginSuccessEventBus = LiveEventBus.get("normal_login_success", String::class.java)
            loginSuccessEventBus.post("normal_login_success")
        } else {
            val visitLoginSuccessEventBus =
                LiveEventBus.get("visit_login_success", String::class.java)
            visitLoginSuccessEventBus.post("visit_login_success")
        }

    }

    // Token expired: for a logged-in user reset the watch count and show the message, then clear the session
    private fun handleTokenExpired(text: String) {
        val loginBefore = UserSession.isLoggedIn()
        if (loginBefore) {
            val topActivity = ActivityTracker.topActivity
            // The watch count is reset only when a FragmentActivity is on top and userInfoService
            // has been set; otherwise only the toast and the session clear happen.
            if (topActivity is FragmentActivity && userInfoService != null) {
                userInfoService?.resetWatchCount()
            }
            // The toast goes through runOnMainThread because refreshAccessToken calls this
            // synchronously from whatever thread asks for a token.
            runOnMainThread(block = ShowToastAction(text))
        }
        // The session is cleared for visitors as well, so the visitor login that callers try next
        // starts from an empty session.
        UserSession.clear()


    }

    /**
     * Sends the token to model.googleLogin; sourcePageInfo is passed to both handlers so they can
     * pick the login portal and attach the page to the tracked result.
     */
    fun loginWithToken(token: String, sourcePageInfo: PageInfo?) {

        liveDataCallBack(
            block = { model.googleLogin(token) },
            successFun = GoogleLoginSuccess(
                sourcePageInfo,
                this
            ),
            failFun = GoogleLoginFailure(sourcePageInfo, this)
        )
    }

    /**
     * Sends the params through model.openApp and discards both result and error.
     */
    fun loginWithParams(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.openApp(param) },
            successFun = IgnoreResultCallback,
            failFun = IgnoreErrorCallback
        )
    }

    /**
     * Returns the access token to use next, or "" when none could be obtained. Each of the three
     * failure routes calls handleTokenExpired and then a visitor login through syncVisitLogin,
     * stored with manuallyLogin false. For example, a refresh answered with code -102 and msg
     * "expired" shows "expired" to a logged-in user, clears the session and returns the visitor
     * token.
     */
    fun refreshAccessToken(authorization: String): String {
        if (authorization.isEmpty()) {
            handleTokenExpired("token is null, please login again")
            var tokenBean: TokenBean? = null
            try {
                // Exceptions from the visitor login are swallowed here, so an empty authorization
                // yields "" instead of throwing.
                val dataFromLocal = model.syncVisitLogin()
                if (dataFromLocal != null) {
                    tokenBean = dataFromLocal.data
                }
            } catch (e: Exception) {
            }
            if (tokenBean != null) {
                handleLoginSuccess(tokenBean, false)
            }
            return tokenBean?.accessToken ?: ""
        }
        val responseData = model.refreshToken(authorization)
        // A -102 code takes the same reset path, using the server's msg as the toast text.
        if (responseData != null && -102 == responseData.code) {
            handleTokenExpired(responseData.msg)
            var tokenBean: TokenBean? = null
            val dataFromLocal = model.syncVisitLogin()
            if (dataFromLocal != null) {
                tokenBean = dataFromLocal.data
            }
            if (tokenBean != null) {
                handleLoginSuccess(tokenBean, false)
            }
            return tokenBean?.accessToken ?: ""
        }
        var tokenBean = if (responseData == null) null else responseData.data
        // The refreshed bean is stored before the null check, so a null response or null data is
        // written to the session before the visitor fallback runs.
        UserSession.setTokenBean(tokenBean)
        if (tokenBean == null) {
            handleTokenExpired("token is null, please login again")
            try {
                val dataFromLocal = model.syncVisitLogin()
                if (dataFromLocal != null) {
                    tokenBean = dataFromLocal.data
                }
            } catch (e: Exception) {
            }
            if (tokenBean != null) {
                handleLoginSuccess(tokenBean, false)
            }
        }
        return tokenBean?.accessToken ?: ""
    }

    /**
     * Passes the params to model.reportFcmToken; both outcomes are discarded.
     */
    fun bindWithParams(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.reportFcmToken(param) },
            successFun = NoOpNullableConsumer,
            failFun = ThrowableIgnorerA
        )
    }

    /**
     * Passes the params to model.reportPushClick; both outcomes are discarded.
     */
    fun sendSmsCode(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.reportPushClick(param) },
            successFun = IgnoreResultCallback,
            failFun = ThrowableIgnorerC
        )
    }

    /**
     * Passes the params to model.reportWatchEvent; both outcomes are discarded.
     */
    fun resetPassword(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.reportWatchEvent(param) },
            successFun = NoOpMessageConsumer,
            failFun = ThrowableIgnorerE
        )
    }

    /**
     * Sends the install data string through model.sendInstallData; both outcomes are discarded.
     */
    fun reportInstallData(installData: String) {

        liveDataCallBack(
            block = { model.sendInstallData(installData) },
            successFun = ResponseDataIgnorer,
            failFun = ThrowableIgnorerF
        )
    }

    /**
     * Posts the params to model.setUserV2. On success it tracks whether spreadId is positive,
     * reports the nonzero IDs as public params, may route to actionUrl, posts set_user_success,
     * then fetches the register event and attribution. For example, spreadId 5 and all other IDs 0
     * give trackAttributeUser(true) and a map holding only spread_id=5.
     */
    fun applyUserAction(param: HashMap<String, String>) {

        liveDataCallBack<UserAction?>(
            block = { model.setUserV2(param) },
            successFun = { action: UserAction? ->
                SensorEventReporter.trackAttributeUser((action?.spreadId ?: 0) > 0)
                val params2Report: MutableMap<String, Any?> = HashMap()
                if (action != null) {
                    // Zero IDs are left out of the map rather than reported as 0.
                    if (action.merchantId != 0) {
                        params2Report["merchant_id"] = action.merchantId
                    }
                    if (action.spreadId != 0) {
                        params2Report["spread_id"] = action.spreadId
                    }
                    if (action.showId != 0) {
                        params2Report["show_id"] = action.showId
                    }
                    if (action.channelId != 0) {
                        params2Report["channel_id"] = action.channelId
                    }
                    SensorEventReporter.reportPublicParamsToBackup(params2Report)
                }
                Logger2.logDebug("set user success $action")
                if (action != null && !action.actionUrl.isNullOrEmpty()) {
                    val topActivity = ActivityTracker.topActivity
                    // Returning here ends the whole success lambda, so while PlayletActivity is on
                    // top, set_user_success, fetchRegisterEvent and fetchAttribution are skipped
                    // as well as navigation.
                    if (topActivity != null && topActivity.javaClass.simpleName.equals("PlayletActivity")) {

                        return@liveDataCallBack
                    }
                    val uri = Uri.parse(action.actionUrl)
                    val scheme = uri.scheme
                    val host = uri.host
                    val path =
                        uri.toString().replace("$scheme://$host", "", false)

                    val postcard = TheRouter.build(path)
                    val pageInfo = PageInfo()
                    // This fixed label marks the opened page's source for tracking on the
                    // destination.
                    pageInfo.videoPage1stLevel = "投放直调"
                    postcard.withParcelable(
                        "sourcePageInfo",
                        pageInfo
                    ).navigation()
                }
                val eventBus = LiveEventBus.get<String>("set_user_success")
                eventBus.post("")

                fetchRegisterEvent()
                // 归因管理
                fetchAttribution()
            },
            failFun = SetUserFailLogger
        )
    }

    /**
     * Success goes to UserInfoRefreshHandler; failure logs, shows the error and may report user
     * creation.
     */
    fun fetchUserInfo() {

        liveDataCallBack<UserInfoBean?>(
            block = { model.fetchUserInfo() },
            successFun = UserInfoRefreshHandler,
            failFun = { error: Throwable ->
                Logger2.logDebug("userInfo fail: " + error.message)
                showError(error)
                if (AppPrefs.isUnlockShown) {
                    // isUnlockShown is set to isNewUser by fetchTokenAndReport, so a new user's
                    // creation is still tracked once when this call fails; clearing the flag keeps
                    // it from being tracked again.
                    SensorEventReporter.trackGenerateUsers(true)
                    AppPrefs.isUnlockShown = false
                }
            })
    }

    /**
     * Visitor login via model.visitLogin. On success it records ad timing and registration events
     * and stores the token as a visitor session; failures go to VisitLoginFailure.
     */
    fun fetchTokenAndReport() {

        liveDataCallBack<TokenBean?>(
            block = { model.visitLogin() },
            successFun = { data: TokenBean? ->
                if (AppPrefs.lastAdTime == 0L) {
                    // Only the first visitor login sets lastAdTime; later ones keep the value.
                    // bannerDelayMs falls back to 2500 when data or its interval is null.
                    AppPrefs.lastAdTime = System.currentTimeMillis()
                }
                AppPrefs.bannerDelayMs = data?.aFTimeoutInterval ?: 2500
                if (data != null && data.isReport && data.reportType == 1) {
                    // The Facebook-side registration event needs isReport and reportType 1; the
                    // AppsFlyer one below depends only on afIsLoginReport.
                    AnalyticsTracker.getLazyInstance().logEvent("registration")
                }
                if (data != null && data.afIsLoginReport) {
                    AnalyticsTracker.getLazyInstance().logRegistrationToAppsFlyer("registration")
                }
                AppPrefs.isUnlockShown = data != null && data.isNewUser
                handleLoginSuccess(data, false)
            },
            failFun = VisitLoginFailure
        )
    }

    /**
     * The fetched report config goes to ReportConfigHandler; errors are dropped.
     */
    fun fetchReportConfig() {

        liveDataCallBack<ReportConfigBean?>(
            block = { model.fetchReportConfig() },
            successFun = ReportConfigHandler,
            failFun = ThrowableIgnorerB
        )
    }

    /**
     * Passes the params to model.cancelPay; both outcomes are discarded.
     */
    fun reportEvent(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.cancelPay(param) },
            successFun = NoOpNullableObjectConsumer,
            failFun = ThrowableIgnorerD
        )
    }

    /**
     * Sends the token to model.facebookLogin, with the Facebook handlers receiving sourcePageInfo
     * and this view model.
     */
    fun refreshToken(token: String, sourcePageInfo: PageInfo?) {

        liveDataCallBack<TokenBean?>(
            block = { model.facebookLogin(token) },
            successFun = FacebookLoginSuccessHandler(
                sourcePageInfo,
                this
            ),
            failFun = FacebookLoginFailureHandler(sourcePageInfo, this)
        )
    }

    /**
     * The fetched app config goes to AppConfigHandler; errors are dropped.
     */
    fun fetchAppConfig() {

        liveDataCallBack<AppConfigBean?>(
            block = { model.fetchAppConfig() },
            successFun = AppConfigHandler,
            failFun = ThrowableIgnorerG
        )
    }

    /**
     * Called after a successful applyUserAction; the result goes to RegisterEventReporter.
     */
    fun fetchRegisterEvent() {

        liveDataCallBack<RegisterEventData?>(
            block = { model.fetchRegisterEvent() },
            successFun = RegisterEventReporter,
            failFun = ThrowableIgnorerH
        )
    }

    /**
     * Same request as invokeFetchAttribution, but failures are logged through UserFetchFailure
     * instead of being dropped.
     */
    internal fun fetchAttribution(){
        liveDataCallBack<UserAttributionBean?>(
            block = { model.fetchUserAttribution() },
            successFun = UserAttributionSuccess,
            failFun = UserFetchFailure,
        )
    }

    /**
     * Set from outside; while it is null, handleTokenExpired skips the watch-count reset.
     */
    var userInfoService: IUserinfoService? = null

    // Private helpers invoked from the login callbacks below
    private fun invokeHandleLoginSuccess(bean: TokenBean?, isExecuteLoggedInAction: Boolean) {
        // Forwarder through which GoogleLoginSuccess marks a manual login.
        handleLoginSuccess(bean, isExecuteLoggedInAction)
    }

    /**
     * Used after a Google login; unlike fetchAttribution, errors are dropped without logging.
     */
    private fun invokeFetchAttribution() {
        liveDataCallBack(block = { model.fetchUserAttribution() }, successFun = UserAttributionSuccess, failFun = IgnoreErrorCallback)
    }

    /**
     * Turns a fetched attribution into Sensors super properties and clears the gender and age
     * profile fields; a null bean is only logged.
     */
    object UserAttributionSuccess : (UserAttributionBean?) -> Unit {
        override fun invoke(bean: UserAttributionBean?) {
            reportUserAttribution(bean)
        }

        private fun reportUserAttribution(bean: UserAttributionBean?) {
            if (bean != null) {
                // Every missing field becomes "" (an empty list for the three category keys) so
                // each key is always present with a typed value.
                val attributionMap = mutableMapOf<String, Any>().apply {
                    // adLinkId 0 and null both map to ""; 42 maps to "42".
                    put("ad_link_id", if (bean.adLinkId == 0 || bean.adLinkId == null) "" else "${bean.adLinkId}")
                    put("ad_video_name", if (bean.adVideoName.isNullOrEmpty()) "" else bean.adVideoName!!)
                    put("medium_source", if (bean.mediumSource.isNullOrEmpty()) "" else bean.mediumSource!!)
                    put("campaign_id", if (bean.campaignId.isNullOrEmpty()) "" else bean.campaignId!!)
                    put("campaign_name", if (bean.campaignName.isNullOrEmpty()) "" else bean.campaignName!!)
                    put("adset_id", if (bean.adsetId.isNullOrEmpty()) "" else bean.adsetId!!)
                    put("adset_name", if (bean.adsetName.isNullOrEmpty()) "" else bean.adsetName!!)
                    put("ad_id", if (bean.adId.isNullOrEmpty()) "" else bean.adId!!)
                    put("ad_name", if (bean.adName.isNullOrEmpty()) "" else bean.adName!!)
                    put("click_id", if (bean.clickId.isNullOrEmpty()) "" else bean.clickId!!)
                    put("fbp", if (bean.fbp.isNullOrEmpty()) "" else bean.fbp!!)
                    put("fbc", if (bean.fbc.isNullOrEmpty()) "" else bean.fbc!!)
                    put("ad_video_channel", if (bean.adVideoChannel.isNullOrEmpty()) "" else bean.adVideoChannel!!)
                    put("ad_video_first_category", if (bean.adVideoFirstCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoFirstCategory!!)
                    put("ad_video_second_category", if (bean.adVideoSecondCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoSecondCategory!!)
                    put("ad_video_third_category", if (bean.adVideoThirdCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoThirdCategory!!)
                    // Registered once the sixteen attribution keys are in place, before
                    // latest_ad_type, latest_attribution_type, gender and age are put into the
                    // map.
                    SensorEventReporter.registerSuperProperties2(this)
                    put("latest_ad_type", if (bean.latestAdType.isNullOrEmpty()) "" else bean.latestAdType!!)
                    put("latest_attribution_type", if (bean.latestAttributionType.isNullOrEmpty()) "" else bean.latestAttributionType!!)
                    put("gender", "")
                    put("age", "")
                    // 更新用户属性
                    val userSetData = mapOf(
                        "gender" to "",
                        "age" to ""
                    )
                    // The profile gets empty gender and age values, matching the keys just put
                    // into the map.
                    SensorEventReporter.profileSet2(userSetData)
                }
                if (attributionMap.isNotEmpty()) {
                }
            }
            // Logged whether or not the bean was null.
            Logger2.logDebug("get user success $bean")
        }
    }

    /**
     * Failure handler for fetchAttribution: logs the message and does nothing else.
     */
    object UserFetchFailure : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Logger2.logDebug("get user fail ${it.message}")
        }
    }

    /**
     * Tracks a failed user creation and posts a message on visit_login_failure. A
     * ResponseThrowable supplies its own msg; any other error uses its message, or the
     * network_error string when that is null.
     */
    object VisitLoginFailure : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Logger2.logDebug("visitLogin fail: ${it.message}")
            val message = if (it is RetrofitException.ResponseThrowable) it.msg else it.message ?: AppContextHolder.appContext.getString(com.draledor.base.R.string.network_error)
            SensorEventReporter.trackGenerateUsers(createStatus = false)
            LiveEventBus.get<String>("visit_login_failure").post(message)
        }
    }

    // Google login success handler
    class GoogleLoginSuccess(private val pageInfo: PageInfo?, private val model: LoginViewModel):(TokenBean?) -> Unit {
        override fun invoke(bean: TokenBean?) {
            onGoogleLoginSuccess(bean)
        }

        /**
         * Sends a "way"=Google login event to Facebook when isLoginReport is true and reportType
         * is 1, and to AppsFlyer when afIsLoginReport is true. It then tracks a successful Google
         * login, stores the token as a manual login and fetches attribution.
         */
        private fun onGoogleLoginSuccess(bean: TokenBean?) {
            val attributionMap = mutableMapOf<String, Any>().apply {
                put("way", "Google")
            }
            if (bean?.isLoginReport == true && bean.reportType == 1) {
                AnalyticsTracker.lazyInstance.logToFacebook(
                    eventName = "login",
                    eventParams = attributionMap
                )
            }
            if (bean?.afIsLoginReport == true) {
                AnalyticsTracker.lazyInstance.logToAppsFlyer(
                    eventName = "login",
                    eventParams = attributionMap
                )
            }
            // Only a source page whose first level equals settingsLabel counts as the Settings
            // portal; any other page, or a null pageInfo, counts as MyAvatar.
            val loginPortal = when(pageInfo?.sourcePage1stLevel) {
                MenuLabels.settingsLabel -> LoginPortalType.Settings
                else -> LoginPortalType.MyAvatar
            }
            SensorEventReporter.trackLoginResult(
                loginPortal = loginPortal,
                thirdLoginType = LoginType.Google,
                isSuccess = true,
                failReason = "",
                pageInfo = pageInfo
            )
            model.invokeHandleLoginSuccess(bean, true)
            model.invokeFetchAttribution()
        }
    }

    // Google login failure handler
    class GoogleLoginFailure(private val pageInfo: PageInfo?, private val model: LoginViewModel) :(Throwable) -> Unit {
        /**
         * Tracks the failed Google login with the error message as reason (empty when null), then
         * either sets mutableLoggedIn or shows the message as a toast.
         */
        override fun invoke(it: Throwable) {
            val loginPortal = when(pageInfo?.sourcePage1stLevel) {
                MenuLabels.settingsLabel -> LoginPortalType.Settings
                else -> LoginPortalType.MyAvatar
            }
            SensorEventReporter.trackLoginResult(
                loginPortal = loginPortal,
                thirdLoginType = LoginType.Google,
                isSuccess = false,
                failReason = it.message ?: "",
                pageInfo = pageInfo
            )
            // A null message gives no toast and leaves mutableLoggedIn unchanged. Only the tracking
            // call and the debug log run.
            it.message?.let { message ->
                if (message.contains("accounts cancellation")) {
                    // This path shows no toast; observers of loggedIn get true.
                    model.mutableLoggedIn.value = true
                } else {
                    val errorMessage = it.message ?: TextStyleUtils.getStringRes(R.string.login_login_fail)
                    makeToast(AppContextHolder.appContext, errorMessage, 0).show()
                }
            }
            Logger2.logDebug("googleLogin fail: ${it.message}")
        }
    }

    // Callbacks that discard the result or the error
    object IgnoreResultCallback : (Any?) -> Unit {
        /**
         * Success callback for calls whose result is not used.
         */
        override fun invoke(result: Any?) {}
    }

    object IgnoreErrorCallback : (Throwable) -> Unit {
        /**
         * Failure callback that drops the error without logging.
         */
        override fun invoke(it: Throwable) {}
    }
}
