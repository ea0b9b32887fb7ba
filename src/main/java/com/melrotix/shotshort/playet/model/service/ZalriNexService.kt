/*
 * Declares the Retrofit endpoints the player uses: unlocking chapters, fetching charge product
 * lists, end-of-series recommendations, chapter list, preload and detail queries, saving like and
 * follow state, and reporting progress, reading and task time. Every call is a suspend function
 * that returns ResponseData around a typed payload. GET calls pass their parameters as query
 * strings, and POST calls are form-url-encoded through single fields or a field map. The path of
 * getRecommendEnd starts with a slash, so Retrofit resolves it against the host root and not under
 * any path in the base URL.
 */
package com.melrotix.shotshort.playet.model.service

import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.NextRecommendDrama
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 充值、章节相关接口
 */
// Kotlin's Map<String, Any?> compiles to Map<String, ?>, which Retrofit refuses for @FieldMap.
@JvmSuppressWildcards
interface ZalriNexService {

    /**
     * Sends the four ids as form fields and gets back a list of episode items. Kotlin Int
     * parameters cannot be null, so every field is always sent.
     */
    @FormUrlEncoded
    @POST("app/unlock/chapters")
    suspend fun unlockChapters(
        @Field("bookId") bookId: Int,
        @Field("chapterId") chapterId: Int,
        @Field("chapterOrder") chapterOrder: Int,
        @Field("skuAdId") skuAdId: Int
    ): ResponseData<List<EpisodeItemBean>>

    /**
     * 获取充值价格清单
     */
    @GET("app/goods/list")
    suspend fun getChargeProduct(): ResponseData<ChargeProductData>

    /**
     * 获取提额礼包
     */
    @GET("app/user/pettyGoods")
    suspend fun getLimitChargeProduct(): ResponseData<ChargeProductData>

    /**
     * 停播提示接口
     */
    @GET("/app/recommend/end")
    suspend fun getRecommendEnd(@Query("bookId") bookId: String): ResponseData<NextRecommendDrama>

    /**
     * 停播推荐接口
     */
    @GET("app/language/recommend/player")
    suspend fun exitRecommend(): ResponseData<ArrayList<EpisodeDetailBean>>

    /**
     * 章节列表
     */
    @GET("app/chapter/list")
    suspend fun getChapterList(
        @QueryMap params: HashMap<String, Any?>
    ): ResponseData<List<EpisodeItemBean>>

    /**
     * 预加载章节列表
     */
    @GET("app/chapter/preload")
    suspend fun preloadChapterList(
        @QueryMap params: HashMap<String, Any?>
    ): ResponseData<List<EpisodeItemBean>>

    /**
     * 章节详情
     */
    @GET("app/read/detail")
    suspend fun getChapterDetail(
        @QueryMap params: HashMap<String, Any?>
    ): ResponseData<EpisodeDetailBean>

    /**
     * 刷新点赞状态
     */
    @FormUrlEncoded
    @POST("app/save/like")
    suspend fun refreshLikeStatus(
        @FieldMap params: Map<String, Any?>
    ): ResponseData<Boolean>

    /**
     * 刷新收藏状态
     */
    @FormUrlEncoded
    @POST("app/save/follow")
    suspend fun refreshCollectStatus(
        @FieldMap params: Map<String, Any?>
    ): ResponseData<Boolean>

    /**
     * 上传视频播放进度
     */
    @FormUrlEncoded
    @POST("app/save/user/recent")
    suspend fun uploadVideoDuration(
        @FieldMap params: Map<String, Any?>
    ): ResponseData<Any>

    /**
     * 自动锁
     */
    @FormUrlEncoded
    @POST("app/user/auto")
    suspend fun updateAutoLock(
        @Field("isAuto") isAuto: String? = ""
    ): ResponseData<List<Any>>

    /**
     * Each map entry becomes one form field, and Retrofit throws if any key or value in the map is
     * null, even though the type allows Any?.
     */
    @FormUrlEncoded
    @POST("app/report/read/member")
    suspend fun reportReadMember(
            @FieldMap params: Map<String, Any?>
    ): ResponseData<Any>

    /**
     * Posts the book and chapter ids with a duration as a Long, in whatever unit the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("app/task/report/chapter")
    suspend fun reportTaskChapter(
        @Field("bookId") bookId: Int,
        @Field("chapterId") chapterId: Int,
        @Field("duration") duration: Long
    ): ResponseData<Any>

}
