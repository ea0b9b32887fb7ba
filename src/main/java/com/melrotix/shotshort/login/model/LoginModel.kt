/*
 * Exposes the login, token, configuration and reporting calls of LoginService. Most methods are
 * suspend functions that pass a service call to requestData, inherited from ApiRequester, and
 * return only the data part of its result. refreshToken and syncVisitLogin instead run the call
 * synchronously on the caller's thread and return the whole response body.
 */
package com.melrotix.shotshort.login.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.common.model.UserAction
import com.melrotix.shotshort.common.model.UserAttributionBean
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean
import com.melrotix.shotshort.login.model.service.LoginService

import javax.inject.Inject

class LoginModel @Inject constructor(
    private val service: LoginService
) : ApiRequester() {

    suspend fun fetchReportConfig() = requestData { service.activityEvent() }.data
    suspend fun cancelPay(param: Map<String, Any>) = requestData { service.cancelPay(param) }.data

    /**
     * Returns the token data from the response to the Facebook login call, which is null when the
     * response carries no data.
     */
    suspend fun facebookLogin(
        token: String,
    ): TokenBean? {
        val data = requestData {  service.facebookLogin(token) }.data
        return data
    }

    suspend fun fetchAppConfig() = requestData { service.getAppConfig() }.data

    suspend fun fetchRegisterEvent() = requestData { service.getRegisterEvent() }.data

    suspend fun fetchUserAttribution() = requestData { service.getUserAttribution() }.data

    suspend fun googleLogin(
        token: String
    ): TokenBean? {
        val data = requestData {  service.googleLogin(token) }.data

        return data
    }

    suspend fun openApp(
        param: Map<String, Any>
    ) = requestData { service.openApp(param) }.data

    /**
     * Blocks the current thread until the Retrofit call completes, so it must not run on the main
     * thread. body() is null for a non-success HTTP response, and a network failure throws rather
     * than returning null.
     */
    fun refreshToken(authorization: String): ResponseData<TokenBean>? {
        return service.refreshToken(authorization).execute().body()
    }

    suspend fun reportFcmToken(
        param: Map<String, Any>
    ) = requestData { service.reportFcmToken(param) }.data

    suspend fun reportPushClick(
        param: Map<String, Any>
    ) = requestData { service.reportPushClick(param) }.data

    suspend fun reportWatchEvent(
        param: Map<String, Any>
    ) = requestData { service.reportWatchEvent(param) }.data

    /**
     * Unlike the other methods, this returns the whole requestData result rather than its data
     * field.
     */
    suspend fun sendInstallData(installData: String) =
        requestData { service.sendInstallData(installData) }

    suspend fun setUserV2(
        param: HashMap<String, String>
    ) = requestData { service.setUserV2(param) }.data

    /**
     * Follows the same blocking pattern as refreshToken but takes no authorization argument.
     */
    fun syncVisitLogin(): ResponseData<TokenBean>? = service.syncVisitLogin().execute().body()

    suspend fun fetchUserInfo(): UserInfoBean? {
        return requestData { service.userInfo() }.data
    }

    suspend fun visitLogin(): TokenBean? {
        val data = requestData {  service.visitLogin() }.data

        return data
    }
}
