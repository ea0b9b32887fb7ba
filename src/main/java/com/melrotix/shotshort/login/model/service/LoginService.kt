/*
 * Declares the Retrofit HTTP endpoints for guest login, token refresh, Google and Facebook login,
 * app config, user info, attribution and several event reports. Suspend methods run inside
 * coroutines and return the parsed ResponseData envelope directly. The two Call-returning methods
 * let callers outside a coroutine execute or enqueue the request themselves. Form-encoded POSTs
 * take their fields either one by one or from a map whose entries each become a form field.
 */
package com.melrotix.shotshort.login.model.service

import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.common.model.UserAction
import com.melrotix.shotshort.common.model.UserAttributionBean
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this, Kotlin would emit wildcard generics such as Map<String, ? extends Object> in the
 * Java signatures, and Retrofit refuses parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface LoginService {

    @GET("/app/login")
    suspend fun visitLogin(): ResponseData<TokenBean>

    /**
     * Same endpoint as visitLogin, wrapped in a Call so it can run where suspending is not
     * possible.
     */
    @GET("/app/login")
    fun syncVisitLogin(): Call<ResponseData<TokenBean>>

    /**
     * The string is sent as the Authorization header exactly as given, so any scheme prefix must
     * already be part of it.
     */
    @POST("/app/refresh/token")
    fun refreshToken(@Header("Authorization") authorization: String): Call<ResponseData<TokenBean>>

    @GET("/app/config")
    suspend fun getAppConfig(): ResponseData<AppConfigBean>

    @GET("/app/user/info")
    suspend fun userInfo(): ResponseData<UserInfoBean>

    @GET("/app/user/register/event")
    suspend fun getRegisterEvent(): ResponseData<RegisterEventData>

    /**
     * Each map entry becomes a form field, and Retrofit URL-encodes both keys and values.
     */
    @POST("/app/user/attributionV2")
    @FormUrlEncoded
    suspend fun setUserV2(@FieldMap param: HashMap<String, String>): ResponseData<UserAction>

    @GET("/app/user/ad/info")
    suspend fun getUserAttribution(): ResponseData<UserAttributionBean>

    @GET("/app/report/active")
    suspend fun activityEvent(): ResponseData<ReportConfigBean>

    /**
     * Sent as a query parameter on a GET, so Retrofit URL-encodes the whole installData string.
     */
    @GET("/app/user/adNme")
    suspend fun sendInstallData(@Query("installData") installData: String): ResponseData<Any?>

    @POST("/app/google/login")
    @FormUrlEncoded
    suspend fun googleLogin(@Field("tripartiteToken") token: String): ResponseData<TokenBean>

    @POST("/app/facebook/login")
    @FormUrlEncoded
    suspend fun facebookLogin(@Field("tripartiteToken") token: String): ResponseData<TokenBean>

    /**
     * Retrofit rejects null values in a field map when it builds the request, so every entry here
     * needs a non-null value; each value is sent as its string form.
     */
    @POST("/app/set/user/push/token")
    @FormUrlEncoded
    suspend fun reportFcmToken(@FieldMap(encoded = false) params: Map<String, Any?>): ResponseData<Any?>

    @POST("/app/open/app")
    @FormUrlEncoded
    suspend fun openApp(@FieldMap(encoded = false) params: Map<String, Any?>): ResponseData<Any?>

    @POST("/app/push/msg/report")
    @FormUrlEncoded
    suspend fun reportPushClick(@FieldMap(encoded = false) params: Map<String, Any?>): ResponseData<Any?>

    @POST("/app/cancel/pay")
    @FormUrlEncoded
    suspend fun cancelPay(@FieldMap(encoded = false) params: Map<String, Any?>): ResponseData<Any?>

    @POST("/app/save/user/recent")
    @FormUrlEncoded
    suspend fun reportWatchEvent(@FieldMap(encoded = false) params: Map<String, Any?>): ResponseData<Any?>
}
