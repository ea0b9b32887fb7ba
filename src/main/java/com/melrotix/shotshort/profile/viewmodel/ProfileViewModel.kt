/*
 * Exposes profile-screen data and account actions to the UI through MutableLiveData fields, each
 * filled by one method. Every method hands a repository call to the inherited liveDataCallBack
 * with a success and a failure handler. The success handler writes the result into its LiveData. A
 * failure either flips a Boolean flag, shows a toast, logs, or is dropped by one of the shared
 * handler objects. loadChargeGoods is the one multi-step path: it asks the billing utility for
 * localized prices of the fetched goods, rewrites each good's label and unit, then posts the
 * result, optionally reporting the page request to analytics.
 */
package com.melrotix.shotshort.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.profile.model.ProfileRepository
import com.melrotix.shotshort.profile.model.bean.AccountDetailBean
import com.melrotix.shotshort.profile.model.bean.BannerData
import com.melrotix.shotshort.profile.model.bean.ChargeGoodDetail
import com.melrotix.shotshort.profile.model.bean.LogoutDetailBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * Hilt builds this and supplies the ProfileRepository that every request method calls.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val model: ProfileRepository
) : BaseViewModel() {

    /**
     * Written before logoutDone, so an observer of logoutDone can already read the new detail.
     */
    val logoutDetail = MutableLiveData<LogoutDetailBean>()
    val logoutDone = MutableLiveData<Boolean>()
    val actionDone = MutableLiveData<Boolean>()
    val refreshDone = MutableLiveData<Boolean>()
    /**
     * Posted only from the billing price callback, after labels and units have been rewritten.
     */
    val chargeGoods = MutableLiveData<ChargeGoodDetail>()
    /**
     * First holds the type passed to loadAccountDetails, so observers can tell which list a page
     * belongs to.
     */
    val accountDetails = MutableLiveData<Pair<Int, List<AccountDetailBean>>>()
    val banners = MutableLiveData<List<BannerData>>()
    val payResult = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Set by submitPayment: true when the deleteAccount request succeeds, false when it fails.
     */
    val successFlag = MutableLiveData<Boolean>()

    val bookList = MutableLiveData<List<BookData>>()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val recommendedBooks = MutableLiveData<List<BookData>>()

    /**
     * 登出请求
     */
    fun logout() {
        // setValue notifies active observers at once, so the order of the two writes in the
        // success handler matters.
        liveDataCallBack(
            block = { model.getLogoutStatus() },
            successFun = {
                logoutDetail.value = it
                logoutDone.value = true
            },
            failFun = {
                logoutDone.value = false
            }
        )
    }

    /**
     * 加载充值商品列表
     */
    fun loadChargeGoods(info: PageInfo? = null, isReport: Boolean = false) {
        // Goods and subscription goods are merged into PayItemBean entries, with type 3 marking a
        // subscription. If goods is null, an empty list goes to billing.
        liveDataCallBack(
            block = {
                model.getChargeGoods()
            },
            successFun = { detail ->
                val payItemBeans = detail?.goods?.let { liveDataGood ->
                    (liveDataGood + detail.subscribeGoods).map { good ->
                        PayItemBean(
                            productId = good.storeId.toString(),
                            price = good.price.toString(),
                            isSubscription = good.type == 3
                        )
                    }
                }
                Logger2.instance.logDebug("getCountryPrice detail ->  $payItemBeans")
                GoogleBillingUtil.getInstance().fetchCountryPrices(payItemBeans ?: emptyList()) { fetchPrices ->
                    detail?.goods?.forEach { good ->
                        fetchPrices.find { it.productId == good.storeId }?.price?.let { price ->
                            good.priceLabel = price
                        }
                        // Every good takes the first fetched price's country code, not its own
                        // match's; with no fetched prices, label and unit stay as they were.
                        good.priceUnit = fetchPrices.firstOrNull()?.countryCode ?: good.priceUnit
                    }
                    // Subscription goods get the same label and unit rewrite as regular goods.
                    detail?.subscribeGoods?.forEach { good ->
                        fetchPrices.find { it.productId == good.storeId }?.price?.let { price ->
                            good.priceLabel = price
                        }
                        good.priceUnit = fetchPrices.firstOrNull()?.countryCode ?: good.priceUnit
                    }
                    Logger2.instance.loge("sensdebug", detail.toString())
                    // postValue is usable from any thread, whichever thread the billing callback
                    // runs on.
                    chargeGoods.postValue(detail)
                }
                if (isReport) {
                    // Sent from the success handler independently of the price callback; a null
                    // tempId is reported as "0" and a null tempName as empty.
                    SensorEventReporter.instance
                        .trackRechargePageReq(RechargePageReqData(
                            modelId = (detail?.tempId ?: 0).toString(),
                            modelName = detail?.tempName ?: "",
                            isSuccess = true,
                            failReason = ""
                        ),
                            ChargePageType.CHARGE_PAGE,
                            VideoReportInfo(),
                            info,
                            null)
                }
            },
            failFun = {
                if (isReport) {
                    // The failure report carries empty model fields and the exception message as
                    // its reason.
                    SensorEventReporter.instance
                        .trackRechargePageReq(RechargePageReqData(
                            modelId = "",
                            modelName = "",
                            isSuccess = false,
                            failReason = it.message ?: ""
                        ),
                            ChargePageType.CHARGE_PAGE,
                            VideoReportInfo(),
                            info,
                            null)
                }
            },
            showState = true
        )
    }

    /**
     * 加载推荐书籍
     */
    fun loadRecommendedBooks() {
        // Failures are ignored, leaving recommendedBooks at its previous value.
        liveDataCallBack(
            block = { model.getVipRecommend() },
            successFun = {
                recommendedBooks.value = it
            },
            failFun = IgnoreBookListErrorHandler,
            showState = false
        )
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Calls the repository's cancelLogout; success sets refreshDone, and failure toasts the
        // message.
        liveDataCallBack(
            block = { model.cancelLogout() },
            successFun = {
                refreshDone.value = true
            },
            failFun = ErrorToastHandler
        )
    }

    /**
     * 清理操作
     */
    fun clearAction() {
        // Calls applyLogout; ClearErrorToastHandler toasts any failure message.
        liveDataCallBack(
            block = { model.applyLogout() },
            successFun = {
                actionDone.value = true
            },
            failFun = ClearErrorToastHandler
        )
    }

    /**
     * 提交支付
     */
    fun submitPayment() {
        // Requests account deletion; failure sets successFlag false before handing the error to
        // the inherited showError.
        liveDataCallBack(
            block = { model.deleteAccount() },
            successFun = {
                successFlag.value = true
            },
            failFun = {
                successFlag.value = false
                showError(it)
            }
        )
    }

    /**
     * 加载横幅数据
     */
    fun loadBanners(page: Int) {
        // Failures are only logged, so banners keeps its previous list.
        liveDataCallBack(
            block = { model.getBanners(page) },
            successFun = {
                Logger2.instance.logDebug("getBanner: ------>>>>>  result: $it")
                banners.value = it
            },
            failFun = BannerFailureLogger
        )
    }

    /**
     * 加载账户明细
     */
    fun loadAccountDetails(type: Int, page: Int, showLoading: Boolean) {
        // A null result is dropped, not posted, while an empty list is still posted with its type.
        liveDataCallBack(
            block = { model.getAccountDetails(type, page) },
            successFun = {
                if (it != null) {
                    accountDetails.value = Pair(type, it)
                }
            },
            failFun = IgnoreErrorHandler,
            showState = showLoading
        )
    }

    /**
     * 加载书籍列表
     */
    fun loadBookList(page: Int) {
        // Errors are ignored, so a failed page leaves bookList unchanged.
        liveDataCallBack(
            block = { model.getBookList(page) },
            successFun = {
                bookList.value = it
            },
            failFun = IgnoreBookErrorHandler,
            showState = false
        )
    }
}
