/*
 * Declares the Retrofit endpoints for the recommend feed: a paged "for you" episode list, a
 * chapter detail lookup, and a form-encoded POST that reports how long a chapter was watched. All
 * are suspend functions returning ResponseData, so callers run them from coroutines.
 */
package com.melrotix.shotshort.recommend.model.service

import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.common.model.VideoChargeDetailBean
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShortRecommendService {
    @GET("app/language/recommend/foryou")
    suspend fun shortList(@Query("page") page: Int, @Query("limit") limit: Int = 10): ResponseData<List<EpisodeBean>>

    @GET("app/read/detail")
    suspend fun getChapterDetail(@QueryMap params: HashMap<String, Any>): ResponseData<VideoChargeDetailBean>

    @FormUrlEncoded
    @POST("app/task/report/chapter")
    suspend fun reportTaskChapter(
        @Field("bookId") bookId: Int,
        @Field("chapterId") chapterId: Int,
        @Field("duration") duration: Long
    ): ResponseData<Any>

}
