/*
 * Declares the Retrofit endpoints used by the profile area: the rating popup, the goods list and
 * purchase, auto-renewal, the coin account log, the banner, recommendation lists and the account
 * deletion flow. Every method is a suspend function that returns a ResponseData wrapper around its
 * payload type, so callers must run it from a coroutine. The POST calls are form-encoded, sending
 * single fields or, for the purchase, a whole caller-built map of fields.
 */
package com.melrotix.shotshort.profile.model.service

import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.RatingStarPopBean
import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.profile.model.bean.AccountDetailBean
import com.melrotix.shotshort.profile.model.bean.BannerData
import com.melrotix.shotshort.profile.model.bean.ChargeGoodDetail
import com.melrotix.shotshort.profile.model.bean.LogoutDetailBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting Map<String, ? extends Object> for the FieldMap parameter, because
 * Retrofit rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface ProfileService {

    /**
     * 获取用户评分弹窗信息
     */
    @GET("/app/user/pop/get")
    suspend fun getUserRatingStarPop(): ResponseData<RatingStarPopBean>

    /**
     * 保存评分
     */
    @POST("/app/user/pop/save")
    @FormUrlEncoded
    suspend fun saveUserRatingStar(
        @Field("star") star: String
    ): ResponseData<Any>

    /**
     * 获取商品列表
     */
    @GET("/app/goods/list")
    suspend fun getProductList(): ResponseData<ChargeGoodDetail>

    /**
     * 商品下单
     */
    @FormUrlEncoded
    @POST("/app/google/pay")
    suspend fun googlePay(@FieldMap params: Map<String, Any>): ResponseData<ReportConfigBean>

    /**
     * 设置自动订阅自动续费
     */
    @FormUrlEncoded
    @POST("/app/user/auto")
    suspend fun setAutoBuy(@Field("isAuto") isAuto: Int): ResponseData<Any>


    /**
     * The default limit of Int.MAX_VALUE asks for every log entry in one page, so the page number
     * matters only when a caller passes a smaller limit.
     */
    @GET("/app/user/account/log")
    suspend fun getCoinDetail(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = Int.MAX_VALUE,
    ): ResponseData<List<AccountDetailBean>>

    /**
     * Unless the caller overrides it, each page returns at most five banner entries.
     */
    @GET("/app/recommend/task/banner")
    suspend fun getBanner(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 5,
    ): ResponseData<List<BannerData>>

    /**
     * Takes no paging parameters, so the whole list comes back in one response.
     */
    @GET("/app/language/recommend/vip")
    suspend fun getVipRecommend(): ResponseData<List<BookData>>

    /**
     * Like the coin log, this defaults to one unbounded page of history entries.
     */
    @GET("/app/language/recommend/history")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("limit") limit: Int = Int.MAX_VALUE
    ): ResponseData<List<BookData>>

    /**
     * 获取注销状态
     */
    @GET("/app/user/out/status")
    suspend fun getLogOutStatus(): ResponseData<LogoutDetailBean>

    /**
     * 申请账号注销
     */
    @GET("app/user/out/apply")
    suspend fun applyLogout(): ResponseData<Any>

    /**
     * 取消账号注销
     */
    @GET("/app/user/out/del")
    suspend fun cancelLogout(): ResponseData<Any>

    /**
     * 注销
     */
    @GET("/app/user/logout")
    suspend fun deleteAccount(): ResponseData<Any>

}
