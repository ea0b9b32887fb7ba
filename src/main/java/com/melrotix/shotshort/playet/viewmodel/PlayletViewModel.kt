package com.melrotix.shotshort.playet.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.ViewState
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.PlayletRepository
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.NextRecommendDrama
import com.melrotix.shotshort.playlet.PlayletBuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayletViewModel @Inject constructor(
    private val model: PlayletRepository
) : BaseViewModel() {

    val chargeProductData: MutableLiveData<ChargeProductData> = MutableLiveData()

    var rechargePageReqData : RechargePageReqData? = null

    /** The page state of the base view model (loading, success, error). */
    val viewState: LiveData<ViewState> get() = uiState

    val episodeDetails: MutableLiveData<ArrayList<EpisodeDetailBean>> = MutableLiveData()
    fun loadEpisodeDetailList() {
        liveDataCallBack({ model.loadExitRecommend() },
            {episodeDetails?.value = it }, { it.printStackTrace() })
    }

    /**
     * This calls the repository directly on the caller's thread, unlike the liveDataCallBack
     * loads.
     */
    fun getWatchRecord(bookId: Int): WatchRecordBean? = model.getWatchRecord(bookId)

    val episodeDetailData by lazy { MutableLiveData<EpisodeDetailBean>() }
    // the first detail loaded on this page; the episode pages are built from it
    val firstEpisodeDetailData by lazy { MutableLiveData<EpisodeDetailBean>() }
    val nextRecommendData by lazy { MutableLiveData<NextRecommendDrama>() }

    val chapterListData by lazy { MutableLiveData<List<EpisodeItemBean>>() }
    val refreshChapterListData by lazy { MutableLiveData<List<EpisodeItemBean>>() }
    // id of the first chapter an ad unlock opened
    val unlockedChapterData by lazy { MutableLiveData<Int>() }
    // result of the last follow/unfollow request
    val followResultData by lazy { MutableLiveData<Boolean>() }

    // 下一部推荐
    fun loadNextRecommend(bookId: String) {
        liveDataCallBack({model.loadNextRecommend(bookId)},{
            // A null recommendation keeps the previous value instead of clearing it.
            if(it!=null) {
                nextRecommendData.value = it
            }
        },{
            it.printStackTrace()
        })
    }

    /**
     * Loads up to 20 episodes starting at chapterId (with their video urls) for the pages ahead.
     */
    fun preloadChapterList(
        bookId: Int,
        chapterId: Int,
        successBlock: (list: List<EpisodeItemBean>) -> Unit,
        failBlock: (Throwable) -> Unit
    ) {
        // A null result reaches the caller as an empty list.
        liveDataCallBack({
            model.preloadChapterList(hashMapOf("bookId" to bookId, "chapterId" to chapterId, "limit" to 20))
        }, { result ->
            successBlock.invoke(result ?: emptyList())
        }, { error ->
            failBlock.invoke(error)
        })
    }

    fun refreshChapterList(bookId: Int) {
        // This always reloads the whole list. Failures are silently ignored.
        liveDataCallBack({ model.loadChapterList(hashMapOf("bookId" to bookId)) },
            { refreshChapterListData?.value = it }, {})
    }

    /**
     * Loads one episode's detail (isPay "1" spends coins on a locked episode) and hands it to
     * onSuccess; a null detail calls neither block.
     */
    fun reloadEpisodeDetail(
        bookId: Int, episodeId: Int,
        isPay: String = "0",
        isCharge: Boolean = false,
        onSuccess: (EpisodeDetailBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        liveDataCallBack(
            { model.loadChapterDetail(detailParams(bookId, episodeId, isPay, isCharge)) },
            { detail ->
                if (detail != null) {
                    onSuccess.invoke(detail)
                }
            },
            { err ->
                onError.invoke(err)
                err.printStackTrace()
            }
        )
    }

    /** Uploads the playback progress of an episode (app/save/user/recent). */
    fun uploadPlayDuration(params: Map<String, Any>) {
        liveDataCallBack({model.uploadVideoDuration(params)},{},{})
    }

    /** Reports seconds watched of an episode for the watch tasks. */
    fun uploadWatchRecord(bookId: Int, chapterId: Int, duration: Long) {
        liveDataCallBack({ model.reportTaskChapter(bookId, chapterId, duration) }, {}, {})
    }

    /**
     * Unlocks episodes from chapterId on for a watched rewarded ad; the first unlocked id goes to
     * unlockedChapterData before successBlock runs.
     */
    fun adUnlock(
        bookId: Int,
        chapterId: Int,
        chapterOrder: Int,
        skuAdId: Int,
        successBlock: (List<EpisodeItemBean>) -> Unit
    ) {
        liveDataCallBack(
            { model.unlockChapters(bookId, chapterId, chapterOrder, skuAdId) },
            { result ->
                result?.firstOrNull()?.let { unlockedChapterData.value = it.id }
                successBlock.invoke(result ?: emptyList())
            },
            {
                showError(it)
            }
        )
    }

    fun updateAutoUnlock(isAutoPay: Boolean) {
        // The server flag is "1" for auto-pay and "0" otherwise. The result and errors are
        // ignored.
        val flag = if (isAutoPay) "1" else "0"
        liveDataCallBack(
            { model?.updateAutoLock(flag) },
            {},
            {  }
        )
    }

    /** Reports the episode an auto-unlocking (or VIP) user starts watching. */
    fun autoUnlock(params: Map<String, Any>) {
        liveDataCallBack({ model.reportReadMember(params) }, {}, {})
    }

    fun like(params: Map<String, Any>, successBlock: () -> Unit, failBlock: (Throwable) -> Unit) {
        liveDataCallBack({ model.refreshLikeStatus(params) }, { successBlock.invoke() }, { failBlock.invoke(it) })
    }

    fun follow(params: Map<String, Any>, successBlock: () -> Unit, failBlock: (Throwable) -> Unit) {
        liveDataCallBack({ model.refreshCollectStatus(params) }, {
            followResultData.value = it == true
            successBlock.invoke()
        }, { failBlock.invoke(it) })
    }

    /** A drama the server took offline: its watch record is dropped. */
    fun onBookOffline(bookId: Int) {
        model.deleteWatchRecord(bookId)
    }

    fun onError(throwable: Throwable) {
        showError(throwable)
    }

    /** Fetches the goods ahead, so an ad unlock knows its skuAdId. */
    fun preloadData() {
        requestChargeProduct()
    }

    /**
     * Loads an episode's detail into episodeDetailData. The first detail of the page also goes to
     * firstEpisodeDetailData and starts loading the episode list into chapterListData.
     */
    fun loadEpisodeDetail(bookId: Int, episodeId: Int, isPay: String = "0", isCharge: Boolean = false) {
        liveDataCallBack({
            model.loadChapterDetail(detailParams(bookId, episodeId, isPay, isCharge))
        }, {
            // A null detail leaves episodeDetail unchanged and shows a "book doesn't exist" toast
            // instead.
            if (it != null) {
                if (firstEpisodeDetailData.value == null) {
                    firstEpisodeDetailData.value = it
                    loadChapterList(bookId)
                }
                episodeDetailData?.value = it
            } else {
                val context = AppContextHolder.appContext
                // a failing toast is ignored
                try {
                    makeToast(context, com.melrotix.shotshort.playlet.R.string.playlet_book_dont_exist, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }, {
            // Load errors are printed only in debug builds.
            if(PlayletBuildConfig.DEBUG) it.printStackTrace()
        }, showState = true)
    }

    /**
     * showState is on here, unlike the other loads.
     */
    fun loadChapterList(bookId: Int) {
        liveDataCallBack({
            model.loadChapterList(hashMapOf("bookId" to bookId))
        }, {
            Logger2.instance.logDebug("获取章节列表成功 "+it)
            chapterListData?.value = it
        }, {
            if(PlayletBuildConfig.DEBUG){
                it.printStackTrace()
            }
        }, showState = true)
    }

    /**
     * Loads the goods of the recharge sheet into chargeProductData; loadResult gets the request
     * index, whether it worked and the goods (null on failure).
     */
    fun requestChargeProduct(
        requestIndex: Int = 0,
        loadResult: (rechargeData: Int, result: Boolean, productData: ChargeProductData?) -> Unit = { _,_, _-> }
    ) {
        liveDataCallBack({ model.loadChargeProduct() }, { rechargePageInfo ->
            chargeProductData.value = rechargePageInfo
            // A missing tempId becomes "0", and a missing tempName becomes an empty string.
            val tempId = (rechargePageInfo?.tempId?:0).toString()
            val tempName= (rechargePageInfo?.tempName?:"")
            rechargePageReqData = RechargePageReqData(tempId,tempName,true,"")
            loadResult.invoke(requestIndex,true,rechargePageInfo)
        }, { err->
            Logger2.instance.logError(err.message?:"loadChargeProduct fail")
            err.printStackTrace()
            rechargePageReqData = RechargePageReqData("0", "", false, err.message ?: "")
            // Here the request itself failed, so loadResult gets null product data.
            loadResult.invoke(requestIndex,false,null)
        })
    }

    private fun detailParams(bookId: Int, chapterId: Int, isPay: String, isCharge: Boolean): HashMap<String, Any> {
        return hashMapOf(
            "bookId" to bookId,
            "chapterId" to chapterId,
            "isRecommend" to 0,
            "isPay" to isPay,
            "isCharge" to if (isCharge) 1 else 0
        )
    }
}
