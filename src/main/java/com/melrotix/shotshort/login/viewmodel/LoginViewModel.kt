package com.melrotix.shotshort.login.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.EventBus
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.RetrofitException
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.UserAttributionBean
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.LoginPortalType
import com.melrotix.shotshort.common.util.LoginType
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.login.R
import com.melrotix.shotshort.login.model.bean.TokenBean

class LoginViewModel: BaseViewModel() {
    /**
     * Set to true when a Google login fails with a message containing "accounts cancellation",
     * instead of showing a toast.
     */
    private val loggedInData = MutableLiveData<Boolean>()

    // Private helpers invoked from the login callbacks below
    private fun invokeHandleLoginSuccess(bean: TokenBean?, isExecuteLoggedInAction: Boolean) {
        bean.handleLoginSuccess(isExecuteLoggedInAction)
    }

    private fun invokeFetchAttribution() {
        // Failures of the attribution fetch are dropped without logging.
        currentUser(callback = UserAttributionSuccess, error = IgnoreErrorCallback)
    }

    object UserAttributionSuccess : (UserAttributionBean?) -> Unit {
        override fun invoke(bean: UserAttributionBean?) {
            reportUserAttribution(bean)
        }

        private fun reportUserAttribution(bean: UserAttributionBean?) {
            if (bean != null) {
                val attributionMap = mutableMapOf<String, Any>().apply {
                    // Both null and 0 become "", so the key is always present; for example 42
                    // becomes "42".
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
                    // Null or empty category lists become an empty list, so these keys always
                    // carry a List value.
                    put("ad_video_first_category", if (bean.adVideoFirstCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoFirstCategory!!)
                    put("ad_video_second_category", if (bean.adVideoSecondCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoSecondCategory!!)
                    put("ad_video_third_category", if (bean.adVideoThirdCategory.isNullOrEmpty()) listOf<String>() else bean.adVideoThirdCategory!!)
                    // Called before latest_ad_type, latest_attribution_type, gender and age are
                    // put, so at this point the map holds only the ad and category keys.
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
                    SensorEventReporter.profileSet2(userSetData)
                }
                if (attributionMap.isNotEmpty()) {
                }
            }
            // Logged even when bean is null, in which case nothing is reported.
            Logger2.logDebug("get user success $bean")
        }
    }

    object UserFetchFailure : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Logger2.logDebug("get user fail ${it.message}")
        }
    }

    object VisitLoginFailure : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Logger2.logDebug("visitLogin fail: ${it.message}")
            // A ResponseThrowable uses its msg as is; the network_error string is the fallback
            // only for other errors with a null message.
            val message = if (it is RetrofitException.ResponseThrowable) it.msg else it.message ?: AppContextHolder.appContext.getString(com.draledor.base.R.string.network_error)
            SensorEventReporter.trackGenerateUsers(isSuccess = false)
            // Failure tracking is sent before the message is posted on the "visit_login_failure"
            // channel.
            EventBus.channel("visit_login_failure").post(message)
        }
    }

    // Google login success handler
    class GoogleLoginSuccess(private val pageInfo: PageInfo?, private val model: LoginViewModel):(TokenBean?) -> Unit {
        override fun invoke(bean: TokenBean?) {
            onGoogleLoginSuccess(bean)
        }

        private fun onGoogleLoginSuccess(bean: TokenBean?) {
            val attributionMap = mutableMapOf<String, Any>().apply {
                put("way", "Google")
            }
            // Facebook gets the event only when isLoginReport is true and reportType is 1.
            // AppsFlyer is checked on its own, so either, both or neither may fire. A null bean
            // fires neither.
            if (bean?.isLoginReport == true && bean.reportType == 1) {
                AnalyticsTracker.lazyInstance.logToFacebook(
                    eventName = "login",
                    params = attributionMap
                )
            }
            if (bean?.afIsLoginReport == true) {
                AnalyticsTracker.lazyInstance.logToAppsFlyer(
                    eventName = "login",
                    params = attributionMap
                )
            }
            // Any source other than the settings label, including a null pageInfo, counts as the
            // avatar portal.
            val loginPortal = when(pageInfo?.sourcePage1stLevel) {
                MenuLabels.settingsLabel -> LoginPortalType.Settings
                else -> LoginPortalType.MyAvatar
            }
            SensorEventReporter.trackLoginResult(
                loginPortal = loginPortal,
                loginType = LoginType.Google,
                isSuccess = true,
                errorMessage = "",
                pageInfo = pageInfo
            )
            // Login success is handled first, and only then is the user attribution requested.
            model.invokeHandleLoginSuccess(bean, true)
            model.invokeFetchAttribution()
        }
    }

    // Google login failure handler
    class GoogleLoginFailure(private val pageInfo: PageInfo?, private val model: LoginViewModel) :(Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            val loginPortal = when(pageInfo?.sourcePage1stLevel) {
                MenuLabels.settingsLabel -> LoginPortalType.Settings
                else -> LoginPortalType.MyAvatar
            }
            SensorEventReporter.trackLoginResult(
                loginPortal = loginPortal,
                loginType = LoginType.Google,
                isSuccess = false,
                errorMessage = it.message ?: "",
                pageInfo = pageInfo
            )
            // A null message gives no toast and leaves loggedInData unchanged. Only the tracking
            // call and the debug log run.
            it.message?.let { message ->
                if (message.contains("accounts cancellation")) {
                    model.loggedInData.value = true
                } else {
                    val errorMessage = it.message ?: TextStyleUtils.getStringRes(R.string.login_login_fail)
                    // The 0 passed here is the toast duration.
                    makeToast(ctx = AppContextHolder.appContext, title = errorMessage, 0).show()
                }
            }
            Logger2.logDebug("googleLogin fail: ${it.message}")
        }
    }

    // Callbacks that discard the result or the error
    object IgnoreResultCallback : (Any?) -> Unit {
        override fun invoke(result: Any?) {}
    }

    object IgnoreErrorCallback : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {}
    }
}
