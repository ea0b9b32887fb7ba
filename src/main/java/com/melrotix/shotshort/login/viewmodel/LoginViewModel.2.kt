package com.melrotix.shotshort.login.viewmodel

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.ThreadUtils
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
import eventbus.EventBus
import app.prefs.AppPrefs
import session.UserSession
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val model: LoginModel) : BaseViewModel() {

    private val mutableLoggedIn = MutableLiveData<Boolean>()
    val loggedIn: LiveData<Boolean>
        get() = mutableLoggedIn

    /**
     * manuallyLogin=false marks a visitor session; loggedIn and visitor are always set as
     * opposites. Only a manual login shows the toast, and each mode posts its own event.
     */
    private fun handleLoginSuccess(bean: TokenBean?, manuallyLogin: Boolean = true) {
        UserSession.setLoggedIn(manuallyLogin)
        UserSession.setVisitor(!manuallyLogin)
        UserSession.setTokenBean(bean)
        if (manuallyLogin) {
            val topActivity = ActivityTracker.getInstance().getTopActivity()
            Logger2.logDebug("topActivity--->>>  $topActivity")
            val message = topActivity?.getString(R.string.login_normal_login_success).toString()
            makeToast(AppContextHolder.getContext(), message, 0).show()
            val loginSuccessEventBus = EventBus.with("normal_login_success", String::class.java)
            loginSuccessEventBus.post("normal_login_success")
        } else {
            val visitLoginSuccessEventBus =
                EventBus.with("visit_login_success", String::class.java)
            visitLoginSuccessEventBus.post("visit_login_success")
        }

    }

    // Token expired: for a logged-in user reset the watch count and show the message, then clear the session
    private fun handleTokenExpired(text: String) {
        // Read before clear() on purpose; after clearing, the session no longer reports a
        // logged-in user.
        val loginBefore = UserSession.isLoggedIn()
        if (loginBefore) {
            val topActivity = ActivityTracker.getInstance().getTopActivity()
            // Nothing is reset unless userInfoService was assigned and the top activity is a
            // FragmentActivity.
            if (topActivity is FragmentActivity && userInfoService != null) {
                userInfoService?.resetWatchCount()
            }
            ThreadUtils.runOnMainThread(task = ShowToastAction(text))
        }
        // Runs for visitors too, so every expiry ends with an empty session.
        UserSession.clear()


    }

    fun loginWithToken(token: String, sourcePageInfo: PageInfo?) {

        liveDataCallBack(
            block = { model.loginWithToken(token) },
            onSuccess = GoogleLoginSuccess(
                sourcePageInfo,
                this
            ),
            onError = GoogleLoginFailure(sourcePageInfo, this)
        )
    }

    fun loginWithParams(param: Map<String, Any>) {

        liveDataCallBack<TokenBean?>(
            block = { model.loginWithParams(param) },
            onSuccess = NoOpCallback,
            onError = IgnoreErrorCallback
        )
    }

    /**
     * Returns the access token to use, or "" when neither the server nor local storage has one.
     * Every failure path clears the session, and a stored token then restores it as a visitor.
     */
    fun refreshAccessToken(authorization: String): String {
        if (authorization.isEmpty()) {
            handleTokenExpired("token is null, please login again")
            var tokenBean: TokenBean? = null
            try {
                val dataFromLocal = model.getStoredToken()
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
        val responseData = model.refreshAccessToken(authorization)
        // Code -102 is treated as an expired token, and the server message is shown to the user.
        if (responseData != null && -102 == responseData.code) {
            handleTokenExpired(responseData.msg)
            var tokenBean: TokenBean? = null
            val dataFromLocal = model.getStoredToken()
            if (dataFromLocal != null) {
                tokenBean = dataFromLocal.data
            }
            if (tokenBean != null) {
                handleLoginSuccess(tokenBean, false)
            }
            return tokenBean?.accessToken ?: ""
        }
        var tokenBean = if (responseData == null) null else responseData.data
        // Stored before the null check, so a null response also leaves the session without a token
        // until the local fallback below runs.
        UserSession.setTokenBean(tokenBean)
        if (tokenBean == null) {
            handleTokenExpired("token is null, please login again")
            try {
                val dataFromLocal = model.getStoredToken()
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

    fun bindWithParams(param: Map<String, Any>) {

        liveDataCallBack(
            block = { model.bindWithParams(param) },
            onSuccess = NoOpNullableConsumer,
            onError = ThrowableIgnorerA
        )
    }

    fun sendSmsCode(param: Map<String, Any>) {

        liveDataCallBack<String?>(
            block = { model.sendSmsCode(param) },
            onSuccess = SmsCodeResultConsumer,
            onError = ThrowableIgnorerC
        )
    }

    fun resetPassword(param: Map<String, Any>) {

        liveDataCallBack<String?>(
            block = { model.resetPassword(param) },
            onSuccess = NoOpMessageConsumer,
            onError = ThrowableIgnorerE
        )
    }

    fun reportInstallData(installData: String) {

        liveDataCallBack(
            block = { model.reportInstallData(installData) },
            onSuccess = ResponseDataIgnorer,
            onError = ThrowableIgnorerF
        )
    }

    fun applyUserAction(param: HashMap<String, String>) {

        liveDataCallBack<UserAction?>(
            block = { model.applyUserAction(param) },
            onSuccess = { action: UserAction? ->
                SensorEventReporter.trackAttributeUser((action?.spreadId ?: 0) > 0)
                val params2Report: MutableMap<String?, Any?> = HashMap()
                if (action != null) {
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
                    val topActivity = ActivityTracker.getInstance().getTopActivity()
                    // While PlayletActivity is on top, the deep link is dropped and the early
                    // return also skips the set_user_success post, fetchRegisterEvent and
                    // fetchAttribution.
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
                    pageInfo.videoPage1stLevel = "投放直调"
                    postcard.j0(
                        "sourcePageInfo",
                        pageInfo
                    ).navigation()
                }
                val eventBus = EventBus.with("set_user_success")
                eventBus.post("")

                fetchRegisterEvent()
                // 归因管理
                fetchAttribution()
            },
            onError = SetUserFailLogger
        )
    }

    fun fetchUserInfo() {

        liveDataCallBack<UserInfoBean?>(
            block = { model.getUserInfo() },
            onSuccess = UserInfoRefreshHandler,
            onError = { error: Throwable ->
                Logger2.logDebug("userInfo fail: " + error.message)
                showError(error)
                if (AppPrefs.isUnlockShown()) {
                    SensorEventReporter.trackGenerateUsers(true)
                    AppPrefs.setUnlockShown(false)
                }
            })
    }

    fun fetchTokenAndReport() {

        liveDataCallBack<TokenBean?>(
            block = { model.getToken() },
            onSuccess = { data: TokenBean? ->
                if (AppPrefs.getLastAdTime() == 0L) {
                    AppPrefs.setLastAdTime(System.currentTimeMillis())
                }
                AppPrefs.setBannerDelayMs(data?.aFTimeoutInterval ?: 2500)
                if (data != null && data.isReport && data.reportType == 1) {
                    // Logged only when the server asks for a report and reportType is 1.
                    AnalyticsTracker.getLazyInstance().logEvent("registration")
                }
                if (data != null && data.afIsLoginReport) {
                    AnalyticsTracker.getLazyInstance().logRegistrationToAppsFlyer("registration")
                }
                AppPrefs.setUnlockShown(data != null && data.isNewUser)
                handleLoginSuccess(data, false)
            },
            onError = VisitLoginFailure
        )
    }

    fun fetchReportConfig() {

        liveDataCallBack<ReportConfigBean?>(
            block = { model.getReportConfig() },
            onSuccess = ReportConfigHandler,
            onError = ThrowableIgnorerB
        )
    }

    fun reportEvent(param: Map<String, Any>) {

        liveDataCallBack<Any?>(
            block = { model.reportEvent(param) },
            onSuccess = NoOpNullableObjectConsumer,
            onError = ThrowableIgnorerD
        )
    }

    fun refreshToken(token: String, sourcePageInfo: PageInfo?) {

        liveDataCallBack<TokenBean?>(
            block = { model.refreshToken(token) },
            onSuccess = FacebookLoginSuccessHandler(
                sourcePageInfo,
                this
            ),
            onError = FacebookLoginFailureHandler(sourcePageInfo, this)
        )
    }

    fun fetchAppConfig() {

        liveDataCallBack<AppConfigBean?>(
            block = { model.getAppConfig() },
            onSuccess = AppConfigHandler,
            onError = ThrowableIgnorerG
        )
    }

    fun fetchRegisterEvent() {

        liveDataCallBack<RegisterEventData?>(
            block = { model.getRegisterEvent() },
            onSuccess = RegisterEventReporter,
            onError = ThrowableIgnorerH
        )
    }

    private fun fetchAttribution(){
        liveDataCallBack<UserAttributionBean?>(
            block = { model.getUserAttribution() },
            onSuccess = UserAttributionSuccess,
            onError = UserFetchFailure,
        )
    }

    /**
     * Only used when a token expires for a logged-in user; while it is null, the watch count is
     * not reset.
     */
    var userInfoService: IUserinfoService? = null
}
