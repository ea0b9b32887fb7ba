/*
 * Exposes the home-area backend calls (check-in, discover and follow feeds, history, task and sign
 * rewards, rating, subscription, search and sales promotions) as suspend functions for callers.
 * Each method runs exactly one HomeService call inside the requestData block inherited from
 * ApiRequester, then returns only the data field of what requestData gives back, so callers get
 * the bean without its wrapper. The methods share no state beyond the injected service and need no
 * call order, but each must be called from a coroutine.
 */
package com.melrotix.shotshort.home.model

import com.melrotix.shotshort.home.model.bean.HomeSearchData
import com.melrotix.shotshort.home.model.bean.SearchBookListBean
import com.melrotix.shotshort.home.model.bean.SearchResultBookListBean
import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.common.bean.RatingStarPopBean
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.FollowData
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.SalesPromotionBean
import com.melrotix.shotshort.home.model.bean.SignRewardBean
import com.melrotix.shotshort.home.model.bean.TaskRewardListBean
import com.melrotix.shotshort.home.model.bean.UserAccountCoinBean
import com.melrotix.shotshort.home.model.service.HomeService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Created through constructor injection with the HomeService that every method forwards to.
 */
class HomeModel @Inject constructor(
    private val service: HomeService,
) : ApiRequester() {

    /**
     * Takes no arguments; the service decides the reward, which comes back as the RewardCoin.
     */
    suspend fun checkIn(): RewardCoin = requestData {
        this.service.checkIn()
    }.data

    /**
     * The page number goes to getDiscoverPageData unchanged; no bounds are checked here.
     */
    suspend fun getDiscoverList(page: Int): List<DiscoverData> =
        requestData {
            this.service.getDiscoverPageData(page)
        }.data

    suspend fun getFollowData(): FollowData =
        requestData {
            this.service.getFollowData()
        }.data

    /**
     * Despite the method's name, the list comes from the service's history endpoint, paged by the
     * page argument.
     */
    suspend fun getBookList(page: Int): List<BookData> =
        requestData {
            this.service.getHistory(page)
        }.data

    suspend fun getSignRewardList(): List<SignRewardBean> =
        requestData {
            this.service.getSignList()
        }.data

    suspend fun getTaskRewardList(): TaskRewardListBean =
        requestData {
            this.service.getTaskList()
        }.data

    suspend fun getUserAccountCoin(): UserAccountCoinBean =
        requestData {
            this.service.getUserAccountCoin()
        }.data

    suspend fun getUserRatingStar(): RatingStarPopBean =
        requestData {
            this.service.getUserRatingStarPop()
        }.data

    /**
     * Unlike the rewarded-video claim below, which builds today's date itself, this method sends
     * the caller's date string as given.
     */
    suspend fun receiveAward(
        taskId: String,
        date: String
    ): RewardCoin =
        requestData {
            this.service.receiveAward(taskId, date)
        }.data


    suspend fun receiveDailyTaskAward(): RewardCoin =
        requestData {
            this.service.receiveDailyTaskAward()
        }.data

    // 领取激励视频任务奖励
    suspend fun receiveRewardVideoAdTaskAward(
        adId: String,
        taskId: String,
    ): RewardCoin =
        requestData {
            // The service's first field is the claim date (yyyy-MM-dd, as for the other task awards),
            // not the ad id.
            this.service.receiveRewardVideoAdTaskAward(
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), taskId
            )
        }.data

    // 上报激励视频完整播放
    suspend fun reportAdRewardTaskFinished(
        adId: String,
        taskId: String,
    ): RewardCoin =
        requestData {
            // Passes adId and then taskId to the service, in that order.
            this.service.reportAdRewardTaskFinished(adId, taskId)
        }.data

    // 上报打开通知
    suspend fun reportNotifyOpen(): Any? =
        requestData {
            // Typed Any? because the reporting and saving calls here never read a payload from the
            // response.
            this.service.reportNotifyOpen()
        }.data

    // 上报跳转任务完成
    suspend fun reportRedirectTaskFinished(
        taskId: String
    ): Any? =
        requestData {
            this.service.reportRedirectTaskFinished(taskId)
        }.data

    // 评分
    suspend fun saveUserRatingStar(
        star: String
    ): Any? =
        requestData {
            // The star value stays a String all the way to the service, so no numeric range is
            // enforced here.
            this.service.saveUserRatingStar(star)
        }.data

    // 订阅
    suspend fun subscribeDrama(
        bookId: String
    ): Any? =
        requestData {
            this.service.subscribeDrama(bookId)
        }.data

    suspend fun getSearchHome(page: Int): HomeSearchData =
        requestData {
            this.service.getSearchHome(page)
        }.data

    /**
     * Takes the same keyword and page as searchResult but calls a different endpoint and returns a
     * different bean type.
     */
    suspend fun searchAssociate(keyword: String, page: Int): SearchBookListBean =
        requestData {
            this.service.searchAssociate(keyword, page)
        }.data

    suspend fun searchResult(keyword: String, page: Int): SearchResultBookListBean =
        requestData {
            this.service.searchResult(keyword, page)
        }.data

    suspend fun getSalesPromotion(activityId: Int): SalesPromotionBean =
        requestData {
            this.service.getSalesPromotion(activityId)
        }.data

    /**
     * Returns the Int from the response data unchanged; this method gives that number no meaning
     * of its own.
     */
    suspend fun checkSalesPromotion(activityId: Int): Int =
        requestData {
            this.service.checkSalesPromotion(activityId)
        }.data
}
