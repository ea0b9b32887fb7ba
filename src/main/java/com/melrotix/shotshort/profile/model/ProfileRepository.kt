/*
 * Each suspend method passes its arguments unchanged to one ProfileService call inside the
 * inherited requestData and returns the result's data, so calls need a coroutine and keep no state
 * between them.
 */
package com.melrotix.shotshort.profile.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.profile.model.service.ProfileService
import javax.inject.Inject

class ProfileRepository @Inject constructor(private val service: ProfileService) : ApiRequester() {

    suspend fun getBanners(page: Int) =
        requestData { service.getBanner(page) }.data

    /**
     * Backed by the service's getHistory call, not a call named after book lists.
     */
    suspend fun getBookList(page: Int) =
        requestData { service.getHistory(page) }.data

    suspend fun getVipRecommend() =
        requestData { service.getVipRecommend() }.data

    suspend fun applyLogout() =
        requestData { service.applyLogout() }.data

    suspend fun cancelLogout() =
        requestData { service.cancelLogout() }.data

    suspend fun deleteAccount() =
        requestData { service.deleteAccount() }.data

    suspend fun getLogoutStatus() =
        requestData { service.getLogOutStatus() }.data

    suspend fun getUserRatingStarPop() =
        requestData { service.getUserRatingStarPop() }.data

    suspend fun saveUserRatingStar(star: String) =
        requestData { service.saveUserRatingStar(star) }.data

    /**
     * The type and page values go to getCoinDetail in that order.
     */
    suspend fun getAccountDetails(type: Int, page: Int) =
        requestData { service.getCoinDetail(type, page) }.data
    suspend fun getChargeGoods() =
        requestData { service.getProductList() }.data
    /**
     * The params map reaches googlePay as given; this method adds or checks no keys.
     */
    suspend fun googlePay(params: Map<String, Any>) =
        requestData { service.googlePay(params) }.data

    suspend fun setAutoBuy(autoBuy: Int) =
        requestData { service.setAutoBuy(autoBuy) }.data
}
