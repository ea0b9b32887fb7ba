/*
 * Declares the Retrofit API for the home module: discover feed, follow and history lists, task
 * rewards and check-in, the rating pop-up, coin balance, drama subscription, search and sales
 * promotions. Every method is a suspend function, so callers must run it inside a coroutine, and
 * every result comes wrapped in ResponseData. GET endpoints send their arguments as URL query
 * parameters. POST endpoints marked FormUrlEncoded send them as form fields, while the bare POSTs
 * carry no parameters at all.
 */
package com.melrotix.shotshort.home.model.service

import com.melrotix.shotshort.home.model.bean.HomeSearchData
import com.melrotix.shotshort.home.model.bean.SearchBookListBean
import com.melrotix.shotshort.home.model.bean.SearchResultBookListBean
import com.melrotix.shotshort.common.bean.RatingStarPopBean
import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.FollowData
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.SalesPromotionBean
import com.melrotix.shotshort.home.model.bean.SignRewardBean
import com.melrotix.shotshort.home.model.bean.TaskRewardListBean
import com.melrotix.shotshort.home.model.bean.UserAccountCoinBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeService {

    /**
     * Pages through the discover feed, ten items per page unless the caller passes another limit.
     */
    @GET("/app/language/recommend/home")
    suspend fun getDiscoverPageData(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10
    ): ResponseData<List<DiscoverData>>

    /**
     * page and limit are Strings here, defaulting to "1" and "10", so a plain call fetches only
     * the first ten entries; the path is the one ConnectionService.getConnection uses, but the
     * result is read as FollowData.
     */
    @GET("app/language/recommend/collection")
    suspend fun getFollowData(
        @Query("page") page: String = "1",
        @Query("limit") limit: String = "10",
    ): ResponseData<FollowData>

    /**
     * Same history path as ConnectionService.getHistory, but the default limit here is 30 instead
     * of unbounded.
     */
    @GET("/app/language/recommend/history")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 30
    ): ResponseData<List<BookData>>


    /**
     * Reports a redirect task as done by its taskId; the reply body is typed Any, so callers can
     * rely only on the wrapper.
     */
    @FormUrlEncoded
    @POST("/app/task/report/redirect")
    suspend fun reportRedirectTaskFinished(
        @Field("taskId")taskId: String
    ): ResponseData<Any>

    /**
     * Sends both the ad id and the task id; the RewardCoin in the reply describes the coins
     * granted for the ad.
     */
    @FormUrlEncoded
    @POST("/app/task/report/ad")
    suspend fun reportAdRewardTaskFinished(
        @Field("adId")adId: String,
        @Field("taskId")taskId: String,
    ): ResponseData<RewardCoin>

    /**
     * Takes no arguments; the request says only that notifications were opened.
     */
    @POST("/app/task/notify/open")
    suspend fun reportNotifyOpen(): ResponseData<Any>

    /**
     * The RewardCoin in the reply gives what the daily check-in earned.
     */
    @POST("/app/task/check/in")
    suspend fun checkIn(): ResponseData<RewardCoin>

    @GET("/app/user/task/list")
    suspend fun getTaskList(): ResponseData<TaskRewardListBean>

    @GET("/app/task/sign/list")
    suspend fun getSignList(): ResponseData<List<SignRewardBean>>

    /**
     * Claims a task's award for the given date, sent with the taskId as form fields.
     */
    @FormUrlEncoded
    @POST("/app/task/receive/awad")
    suspend fun receiveAward(
        @Field("taskId")taskId: String,
        @Field("date")date: String,
    ): ResponseData<RewardCoin>

    /**
     * Claims the reward-video-ad variant of a task award, keyed by date and taskId.
     */
    @FormUrlEncoded
    @POST("/app/task/receive/ad")
    suspend fun receiveRewardVideoAdTaskAward(
        @Field("date")date: String,
        @Field("taskId")taskId: String,
    ): ResponseData<RewardCoin>


    @GET("/app/user/pop/get")
    suspend fun getUserRatingStarPop(): ResponseData<RatingStarPopBean>

    /**
     * The chosen star rating is sent as a string form field, not a number.
     */
    @FormUrlEncoded
    @POST("/app/user/pop/save")
    suspend fun saveUserRatingStar(
        @Field("star")star: String,
    ): ResponseData<Any>

    /**
     * A bodiless POST; the server picks which daily award to grant.
     */
    @POST("/app/task/receive/daily")
    suspend fun receiveDailyTaskAward(): ResponseData<RewardCoin>

    @GET("/app/user/account")
    suspend fun getUserAccountCoin(): ResponseData<UserAccountCoinBean>


    /**
     * Subscribes the user to a drama, with bookId sent as a string form field.
     */
    @FormUrlEncoded
    @POST("/app/new/drama/subscribe")
    suspend fun subscribeDrama(
        @Field("bookId") bookId: String,
    ): ResponseData<Any>

    /**
     * Search page: default word, popular searches and one page of the most popular list.
     */
    @GET("/app/search/home")
    suspend fun getSearchHome(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10
    ): ResponseData<HomeSearchData>

    /**
     * Type-ahead: dramas whose names match the typed word.
     */
    @GET("/app/search/associate")
    suspend fun searchAssociate(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): ResponseData<SearchBookListBean>

    /**
     * Search results; similarList holds other dramas when nothing matches.
     */
    @GET("/app/search/result")
    suspend fun searchResult(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10
    ): ResponseData<SearchResultBookListBean>

    /**
     * Sales promotion page: the promotion with its goods, and whether it can still be bought (1).
     */
    @GET("/app/activity/info")
    suspend fun getSalesPromotion(@Query("activityId") activityId: Int): ResponseData<SalesPromotionBean>

    /**
     * The check result comes back as a plain Int inside ResponseData, with no bean around it.
     */
    @GET("/app/activity/check")
    suspend fun checkSalesPromotion(@Query("activityId") activityId: Int): ResponseData<Int>
}
