/*
 * Declares the Retrofit endpoints that the main module calls for payments, notification and
 * redirect tasks, system popups and task rewards. Each suspend method returns the server's
 * ResponseData wrapper, and the form-encoded calls send their arguments as form fields.
 */
package com.melrotix.shotshort.main.model.service

import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.bean.RewardResult
import com.melrotix.shotshort.common.model.ResponseData
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps Kotlin from emitting wildcard types such as Map<String, ?>, which Retrofit refuses in
 * method parameters.
 */
@JvmSuppressWildcards
interface MainService {
    /**
     * FieldMap sends every map entry as a form field, and Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("app/google/pay")
    suspend fun googlePay(@FieldMap params: Map<String, Any?>): ResponseData<ReportConfigBean?>

    @POST("/app/task/notify/open")
    suspend fun reportNotifyOpen(): ResponseData<Any?>

    @GET("/app/pop/sys")
    suspend fun getSysPop(
        @Query("trigger") trigger: String,
        @Query("scene") scene: String,
    ): ResponseData<DialogControlBean?>

    @FormUrlEncoded
    @POST("/app/pop/sys/report")
    suspend fun reportSysPopReport(
        @Field("popId") popId: String,
    ): ResponseData<Any?>

    @FormUrlEncoded
    @POST("/app/task/report/redirect")
    suspend fun reportRedirectTaskFinished(
        @Field("taskId") taskId: String,
    ): ResponseData<Any?>

    @FormUrlEncoded
    @POST("/app/task/receive/awad")
    suspend fun receiveAward(
        @Field("taskId") taskId: String,
        @Field("date") date: String,
    ): ResponseData<RewardResult?>

    @POST("app/clear/pay/status")
    suspend fun clearPayStatus(): ResponseData<Any?>
}
