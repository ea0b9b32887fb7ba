package com.melrotix.shotshort.playet.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.PlayletRepository
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.NextRecommendDrama
import com.melrotix.shotshort.playlet.BuildConfig
import com.melrotix.shotshort.playlet.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayletViewModel @Inject constructor(
    private val model: PlayletRepository
) : BaseViewModel() {

    val chargeProducts: MutableLiveData<ChargeProductData> = MutableLiveData()

    var rechargeRequest : RechargePageReqData? = null

    val episodeDetails: MutableLiveData<ArrayList<EpisodeDetailBean>> = MutableLiveData()
    fun loadEpisodeDetailList() {
        liveDataCallBack({ model.loadEpisodeDetails() },
            {episodeDetails?.value = it }, { it.printStackTrace() })
    }

    /**
     * This calls the repository directly on the caller's thread, unlike the liveDataCallBack
     * loads.
     */
    fun findWatchRecord(bookId: Int): WatchRecordBean? = model.getWatchRecord(bookId)

    val episodeDetail by lazy { MutableLiveData<EpisodeDetailBean>() }
    val playEpisodeDetail by lazy { MutableLiveData<EpisodeDetailBean>() }
    val nextRecommend by lazy { MutableLiveData<NextRecommendDrama>() }

    val episodeItems by lazy { MutableLiveData<List<EpisodeItemBean>>() }
    val episodeItemList by lazy { MutableLiveData<List<EpisodeItemBean>>() }
    val pageIndex by lazy { MutableLiveData<Int>() }
    val flagState by lazy { MutableLiveData<Boolean>() }

    // 下一部推荐
    fun loadNextRecommend(bookId: String) {
        liveDataCallBack({model.loadNextRecommend(bookId)},{
            // A null recommendation keeps the previous value instead of clearing it.
            if(it!=null) {
                nextRecommend.value = it
            }
        },{
            it.printStackTrace()
        })
    }

    fun loadChapterEpisodes(
        bookId: Int,
        fromId: Int,
        successBlock: (list: List<EpisodeItemBean>) -> Unit,
        failBlock: (Throwable) -> Unit
    ) {
        // Each page holds 20 episodes starting at fromId. A null result reaches the caller as an
        // empty list.
        liveDataCallBack({
            model.loadChapterEpisodes(bookId, fromId, 20)
        }, { result ->
            successBlock.invoke(result ?: emptyList())
        }, { error ->
            failBlock.invoke(error)
        })
    }

    fun refreshEpisodeItems(bookId: Int) {
        // This always reloads from chapter 1. Failures are silently ignored.
        liveDataCallBack({ model.loadAllChapterEpisodes(bookId, 1) },
            { episodeItemList?.value = it }, {})
    }

    fun submitPayParams(
        params: Map<String, Any>,
        successBlock: () -> Unit,
        failBlock: (Throwable) -> Unit
    ) {
        liveDataCallBack(
            { model.uploadPayParams(params) },
            {
                // flagState is set before the callback runs, so observers already see the outcome
                // when successBlock or failBlock fires.
                flagState?.value = true
                successBlock.invoke()
            },
            {
                flagState?.value = false
                failBlock.invoke(it)
            }
        )
    }

    fun submitPayParamsAlt(
        params: Map<String, Any>,
        successBlock: () -> Unit,
        failBlock: (Throwable) -> Unit
    ) {
        // successBlock runs only when the result is exactly true. A false or null result calls
        // neither block.
        liveDataCallBack(
            { model.submitPayInfo(body = params) },
            { success -> if (success == true) successBlock() },
            { failBlock(it) }
        )
    }

    fun loadEpisodeDetailWithPay(
        bookId: Int, episodeId: Int,
        isPay: String = "0",
        checkCache: Boolean = false,
        successBlock: (EpisodeDetailBean) -> Unit,
        failBlock: (Throwable) -> Unit
    ) {
        // A null detail calls neither successBlock nor failBlock, so the caller gets no answer.
        liveDataCallBack(
            { model.fetchEpisodeDetail(bookId, episodeId, isPay, checkCache) },
            { detail ->
                if (detail != null) {
                    successBlock.invoke(detail)
                }
            },
            { err ->
                failBlock.invoke(err)
                err.printStackTrace()
            }
        )
    }

    fun postParams(params: Map<String, Any>) {
        liveDataCallBack({model.postParams(params)},{},{})
    }

    fun reportWatchDuration(bookId: Int, chapterId: Int, duration: Long) {
        liveDataCallBack({ model.reportWatchDuration(bookId, chapterId, duration) }, {}, {})
    }

    fun loadChapterItems(
        bookId: Int,
        chapterId: Int,
        chapterOrder: Int,
        skuAdId: Int,
        successBlock: (List<EpisodeItemBean>) -> Unit
    ) {
        liveDataCallBack(
            { model.loadChapterItems(bookId, chapterId, chapterOrder, skuAdId) },
            { result ->
                successBlock.invoke(result ?: emptyList())
            },
            {
                showError(it)
            }
        )
    }

    fun syncAutoPayFlag(isAutoPay: Boolean) {
        // The server flag is "1" for auto-pay and "0" otherwise. The result and errors are
        // ignored.
        val flag = if (isAutoPay) "1" else "0"
        liveDataCallBack(
            { model?.updateFlag(flag) },
            {},
            {  }
        )
    }

    fun uploadPayParams(params: Map<String, Any>) {
        liveDataCallBack({ model.uploadPayInfo(params) }, {}, {})
    }

    fun getEpisodeCount(bookId: Int): Int = model.getEpisodeCount(bookId)

    fun loadEpisodeDetail(bookId: Int, episodeId: Int, isPay: String = "0", fromCache: Boolean = false) {
        liveDataCallBack({
            model.fetchEpisodeDetail(bookId, episodeId, isPay, fromCache)
        }, {
            // A null detail leaves episodeDetail unchanged and shows a "book doesn't exist" toast
            // instead.
            if (it != null) {
                episodeDetail?.value = it
            } else {
                val context = AppContextHolder.getContext()
                // a failing toast is ignored
                try {
                    makeToast(context, com.melrotix.shotshort.playlet.R.string.playlet_book_dont_exist, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }, {
            // Load errors are printed only in debug builds and are otherwise dropped.
            if(BuildConfig.DEBUG) it.printStackTrace()
        })
    }

    /**
     * showLoading is on here, unlike the other loads.
     */
    fun loadChapterList(bookId: Int, fromId: Int, limit: Int, reversed: Boolean = false) {
        liveDataCallBack({
            model.loadAllChapterEpisodes(bookId, fromId, limit, reversed)
        }, {
            Logger2.instance.logDebug("获取章节列表成功 "+it)
            episodeItems?.value = it
        }, {
            if(BuildConfig.DEBUG){
                it.printStackTrace()
            }
        }, showLoading = true)
    }

    fun loadChargeProducts(
        requestIndex: Int = 0,
        loadResult: (rechargeData: Int?,result: Boolean?, productData: ChargeProductData?) -> Unit = { _,_, _-> }
    ) {
        liveDataCallBack({ model.loadChargeProducts() }, { rechargePageInfo ->
            val data = (rechargePageInfo?.goods?.let {
                it + rechargePageInfo.subscribeGoods
            })?.map { itemBean->
                PayItemBean(
                    goodsId = itemBean.storeId.toString(),
                    price = itemBean.price.toString(),
                    isSubscription = itemBean.type == 3
                )
            }
            Logger2.instance.logDebug("purchase detail ->  $data")
            GoogleBillingUtil.getInstance().fetchCountryPrices(data?: emptyList()){
                it.onSuccess { countryData ->

                    chargeProducts.value= rechargePageInfo?.apply {
                        // Both lists are repriced in place on the same object, then it is
                        // published. Goods with no store match fall back to the page's currency
                        // symbol plus the raw price: symbol "$" and price 4.99 give "$4.99".
                        countryData?.let {cc->
                            this.country =  cc.country
                        }
                        rechargePageInfo?.goods?.forEach { item1->
                            val item2 = countryData?.goods?.find { product-> product.goodsId == item1.storeId.toString() }
                            item1.goodsPrice = item2?.price?:rechargePageInfo.country.currencySymbol + item1.price
                        }
                        rechargePageInfo.subscribeGoods.forEach { item1->
                            val item2 = countryData?.subscribeGoods?.find { product-> product.goodsId == item1.storeId.toString() }
                            item1.goodsPrice = item2?.price?:rechargePageInfo.country.currencySymbol + item1.price
                        }

                    }
                    loadResult.invoke(requestIndex,true,rechargePageInfo)
                }.onFailure {
                    val errorMsg = it.message?:"fetchCountryPrices fail"
                    it.printStackTrace()
                    Logger2.instance.error(errorMsg)
                    // On failure, loadResult is handed to show rather than called directly. It
                    // reports false and still passes the unpriced page data.
                    show(ErrorCode._200, errorMsg) {
                        loadResult.invoke(requestIndex, false,rechargePageInfo)
                    }
                }
            }
            // This is set whether or not the price lookup succeeds. A missing tempId becomes "0",
            // and a missing tempName becomes an empty string.
            val tempId = (rechargePageInfo?.tempId?:0).toString()
            val tempName= (rechargePageInfo?.tempName?:"")
            rechargeRequest = RechargePageReqData(tempId,tempName,true,"")
        }, { err->

            Logger2.instance.error(err.message?:"fetchCountryPrices fail")
            err.printStackTrace()
            // Here the request itself failed, so loadResult gets null product data.
            show(ErrorCode._200, "fetchCountryPrices fail: ${err.message}") {
                loadResult.invoke(requestIndex,false,null)
            }
        })
    }
}
