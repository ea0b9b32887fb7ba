/*
 * Runs the home screen's network requests through the injected HomeRepository and publishes each
 * result into a LiveData field that the screens observe. Each public method hands a request, a
 * success block and a failure block to the inherited launchRequest. The blocks write results,
 * raise errorFlagLiveData or switch the page state between LoadingState, SuccessState and
 * ErrorState. The discover list is guarded by the discoverLoading flag and by the MmkvStore key
 * "start_main". refreshDiscoverList changes that list's items in place rather than replacing it.
 * The reward methods post LiveEventBus events that other screens listen for.
 */
package com.melrotix.shotshort.home.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.ServerException
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.RatingStarPopBean
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.PageLevelHelper
import com.melrotix.shotshort.common.util.SingleLiveEvent
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.HomeRepository
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.model.bean.FollowData
import com.melrotix.shotshort.home.model.bean.HomeSearchData
import com.melrotix.shotshort.home.model.bean.JoinClubBean
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.RewardListBean
import com.melrotix.shotshort.home.model.bean.SearchBookListBean
import com.melrotix.shotshort.home.model.bean.SearchResultBookListBean
import com.melrotix.shotshort.home.model.bean.UserAccountCoinBean
import com.melrotix.shotshort.home.util.RewardCoinUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject

/**
 * Hilt creates instances and supplies the HomeRepository, and launchRequest and updateState come
 * from BaseHomeViewModel.
 */
@HiltViewModel
class HomeViewDiscoverModel @Inject constructor(
    private val model: HomeRepository
) : BaseHomeViewModel() {
    /**
     * Created on first access, and fetchFollow uses a null value here to decide whether to show
     * the dialog and whether a failure should toast.
     */
    val followLiveData by lazy {
        MutableLiveData<FollowData>()
    }
    /**
     * A null value means no discover data is loaded, and the success and failure blocks use that
     * to decide whether to change the page state.
     */
    val discoverLiveData by lazy {
        MutableLiveData<List<DiscoverData>>()
    }

    /**
     * loadDiscover reads this flag but never sets it, and only loadDiscoverIfEmpty (through
     * setDiscoverLoading) or outside callers change it.
     */
    private var discoverLoading = false

    /**
     * refreshDiscoverList sets this to true after its merge, even when no URL was replaced.
     */
    val playUrlUpdatedLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val bookListLiveData = MutableLiveData<List<BookData>>()
    val rewardListLiveData = MutableLiveData<List<RewardListBean>>()
    val ratingStarLiveData = MutableLiveData<RatingStarPopBean>()
    val selectedStarLiveData = MutableLiveData<String>()

    /**
     * The failure paths of loadDiscover, fetchFollow, loadDiscoverIfEmpty and fetchRewardList set
     * this to true, and nothing in this class sets it back to false.
     */
    val errorFlagLiveData = MutableLiveData<Boolean>()
    val refreshFlagLiveData = MutableLiveData<Boolean>()

    val userCoinLiveData = MutableLiveData<UserAccountCoinBean>()

    /**
     * fetchBookDetail fills this with the item it was given, not with the response.
     */
    val discoverItemLiveData = MutableLiveData<DiscoverItemData>()
    /**
     * The first page goes here and later pages go to homeSearchMoreLiveData, and both use
     * searchErrorLiveData for failures.
     */
    val homeSearchLiveData = MutableLiveData<HomeSearchData>()
    val homeSearchMoreLiveData = MutableLiveData<HomeSearchData>()
    val searchErrorLiveData = MutableLiveData<Throwable>()
    val bookListMoreLiveData = MutableLiveData<List<BookData>>()
    /**
     * searchBookList and searchBookListMore share searchBookErrorLiveData for failures.
     */
    val searchBookListLiveData = MutableLiveData<SearchBookListBean>()
    val searchBookListMoreLiveData = MutableLiveData<SearchBookListBean>()
    val searchBookErrorLiveData = MutableLiveData<Throwable>()

    /**
     * searchBooks and searchBooksMore share searchResultErrorLiveData for failures.
     */
    val searchResultLiveData = MutableLiveData<SearchResultBookListBean>()
    val searchResultMoreLiveData = MutableLiveData<SearchResultBookListBean>()
    val searchResultErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Receives the fetchJoinClub response.
     */
    val joinClubEvent = SingleLiveEvent<JoinClubBean>()

    /**
     * 处理接口请求的错误回调
     */
    private fun handleRequestError(it: Throwable) {
        // Codes 666 and 667 post false and true on "event_task_center_receive_error_code" and
        // restore SuccessState. Any other error restores SuccessState and shows a toast.
        when ((it.cause as? ServerException)?.code) {
            // The code is read only from it.cause, so a throwable that is itself a
            // ServerException, or has no cause, falls to the else branch.
            666 -> {
                updateState(SuccessState)
                LiveEventBus.get("event_task_center_receive_error_code", Boolean::class.java).post(false)
            }

            667 -> {
                updateState(SuccessState)
                LiveEventBus.get("event_task_center_receive_error_code", Boolean::class.java).post(true)
            }

            else -> {
                updateState(SuccessState)
                // Kotlin's toString on a null receiver gives the text "null", so a missing cause
                // or message shows that text in the toast.
                val msg = it.cause?.message.toString()
                makeToast(
                    AppContextHolder.appContext,
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 加载发现列表
     */
    fun loadDiscover(page: Int, isLoad: Boolean) {
        // A call without isLoad is dropped while discoverLoading is true, and a call with isLoad
        // always goes through.
        if (!isLoad && discoverLoading) {
            return
        }
        // For example, with isLoad false, page 1 and a list already shown, the call returns when
        // "start_main" is false and reloads when it is true; other pages, or an empty list, go
        // straight on.
        if (!isLoad && !discoverLiveData.value.isNullOrEmpty() && page == 1) {
            //已有数据时仅在启动后首次进入才重新加载
            val isStart = MmkvStore.getBoolean("start_main", false)
            if (!isStart) {
                return
            }
        }
        // Clearing the value first lets the success and failure blocks see null and update the
        // page state, and observers receive null before the new list.
        discoverLiveData.value = null
        // The flag is reset before the request, so later non-forced page 1 calls keep the existing
        // list until "start_main" is set to true again.
        MmkvStore.putValue("start_main", false)
        launchRequest(
            requestBlock = {
              model.fetchDiscoverList(page)
            },
            successBlock = {
                if (discoverLiveData.value == null) {
                    // The SuccessState switch happens only while the list is still null, and then
                    // the response replaces the list.
                    updateState(SuccessState)
                }
                discoverLiveData.value = it
            },
            failureBlock = { it ->
                AppLogger.d("http ${it.message}")
                if (discoverLiveData.value == null) {
                    // The ErrorState switch happens only while nothing has arrived, but the flag
                    // and the network_error toast are set on every failure, whatever the server
                    // message.
                    updateState(ErrorState(it))
                }
                errorFlagLiveData.value = true
                val msg = BaseApplication.instance.getString(R.string.network_error)
                makeToast(
                    AppContextHolder.appContext,
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            },
            isShowDialog = false
        )
    }

    /**
     * 加载书籍列表
     */
    fun loadBookPage(page: Int) {
        // A failure is only printed, and bookListLiveData keeps its last value.
        launchRequest(
            requestBlock = { model.fetchBooks(page) },
            successBlock = { bookListLiveData.value = it },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * 加载更多书籍
     */
    fun loadBookListMore(page: Int) {
        // Results go to bookListMoreLiveData rather than bookListLiveData, and a failure is only
        // printed.
        launchRequest(
            requestBlock = { model.fetchMoreBooks(page) },
            successBlock = { bookListMoreLiveData.value = it },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * Both flags are read when the call starts: with no data yet the dialog shows and the toast is
     * off, and once data exists the reverse holds.
     */
    fun loadSearchHome(page: Int) {
        launchRequest(
            requestBlock = { model.fetchHomeSearch(page) },
            successBlock = { homeSearchLiveData.value = it },
            failureBlock = {
                it.printStackTrace()
                searchErrorLiveData.value = it
            },
            isShowDialog = homeSearchLiveData.value == null,
            isShowToast = homeSearchLiveData.value != null
        )
    }

    /**
     * Makes the same repository call as loadSearchHome, and only the target LiveData differs.
     */
    fun loadSearchHomeMore(page: Int) {
        launchRequest(
            requestBlock = { model.fetchHomeSearch(page) },
            successBlock = { homeSearchMoreLiveData.value = it },
            failureBlock = {
                it.printStackTrace()
                searchErrorLiveData.value = it
            }
        )
    }

    /**
     * 搜索   result
     */
    fun searchBooks(searchWord: String, page: Int) {
        // The first page goes to searchResultLiveData, and a failure is posted to
        // searchResultErrorLiveData before it is printed.
        launchRequest(
            requestBlock = {
                model.searchBooks(searchWord, page)
            },
            successBlock = {
                searchResultLiveData.value = it
            },
            failureBlock = {
                searchResultErrorLiveData.value = it
                it.printStackTrace()
            }
        )
    }

    /**
     * 搜索  more
     */
    fun searchBooksMore(searchWord: String, page: Int) {

        // Makes the same call as searchBooks but writes to searchResultMoreLiveData.
        launchRequest(
            requestBlock = {
                model.searchBooks(searchWord, page)
            },
            successBlock = {
                searchResultMoreLiveData.value = it
            },
            failureBlock = {
                searchResultErrorLiveData.value = it
                it.printStackTrace()
            }
        )
    }


    /**
     * 搜索   result
     */
    fun searchBookList(searchWord: String, page: Int) {
        // Uses model.searchBookList rather than model.searchBooks and reports failures on
        // searchBookErrorLiveData.
        launchRequest(
            requestBlock = {
                model.searchBookList(searchWord, page)
            },
            successBlock = {
                searchBookListLiveData.value = it
            },
            failureBlock = {
                searchBookErrorLiveData.value = it
                it.printStackTrace()
            }
        )
    }

    /**
     * 搜索  more
     */
    fun searchBookListMore(searchWord: String, page: Int) {
        // Makes the same call as searchBookList but writes to searchBookListMoreLiveData.
        launchRequest(
            requestBlock = {
                model.searchBookList(searchWord, page)
            },
            successBlock = {
                searchBookListMoreLiveData.value = it
            },
            failureBlock = {
                searchBookErrorLiveData.value = it
                it.printStackTrace()
            }
        )
    }
    /**
     * 请求关注界面接口
     */
    fun fetchFollow() {
        // The dialog shows only before any follow data exists, and a failure raises
        // errorFlagLiveData every time but toasts only when data is already shown.
        launchRequest(
            requestBlock = { model.fetchFollow() },
            successBlock = { followLiveData.value = it },
            failureBlock = {
                if (followLiveData.value != null) {
                    val msg = BaseApplication.instance.getString(R.string.network_error)
                    makeToast(AppContextHolder.appContext, msg, Toast.LENGTH_SHORT).show()
                }
                errorFlagLiveData.value = true
            },
            isShowDialog = followLiveData.value == null
        )
    }

    /**
     * 刷新视频播放地址
     */
    fun refreshDiscoverList(page: Int) {
        // Fetches the given discover page again and copies fresh play URLs into the items already
        // held, without assigning discoverLiveData, so only playUrlUpdatedLiveData tells
        // observers.
        launchRequest(
            requestBlock = {
                model.fetchDiscoverList(page)
            },
            successBlock = {
                AppLogger.d("update play url ---->>>  request success")
                //按 bookId-chapterId 记录新的播放地址
                val playUrlMap = HashMap<String, DiscoverItemData>()
                it?.forEach { newData ->
                    if (newData.style == 204 && newData.bookList.isNotEmpty()) {
                        // Each style 204 item is indexed under "bookId-chapterId", for example
                        // bookId 12 and chapterId 3 give "12-3". On a duplicate key the later item
                        // wins, and a null response leaves the map empty.
                        newData.bookList.forEach { newItem ->
                            playUrlMap["${newItem.bookId}-${newItem.chapterId}"] = newItem
                        }
                    }
                }
                val list = discoverLiveData.value
                if (!list.isNullOrEmpty()) {
                    // Matching runs only over style 204 sections of the current list, and a null
                    // or empty list skips it.
                    list.forEach { disCoverData ->
                        if (disCoverData.style == 204 && disCoverData.bookList.isNotEmpty()) {
                            disCoverData.bookList.forEach { discoverItemData ->
                                val data = playUrlMap["${discoverItemData.bookId}-${discoverItemData.chapterId}"]
                                // Only the two URL fields are copied onto a matched item, and its
                                // other fields keep their old values.
                                if (data != null) {
                                    discoverItemData.sdUrl = data.sdUrl
                                    discoverItemData.sd265Url = data.sd265Url
                                    AppLogger.d("update play url ---->>>  replace success ")
                                }
                            }
                        }
                        // The time is stamped on every section of the current list, whether or not
                        // it is style 204 or had a match.
                        disCoverData.loadTime = System.currentTimeMillis()
                    }
                }
                playUrlUpdatedLiveData.value = true
            },
            failureBlock = {
                it.printStackTrace()
            }
        )
    }

    /**
     * Callers may read and write discoverLoading through this getter and setDiscoverLoading.
     */
    fun isDiscoverLoading(): Boolean {
        return discoverLoading
    }

    fun setDiscoverLoading(loading: Boolean) {
        discoverLoading = loading
    }

    /**
     * The list is emptied in place only when the stored value passes the MutableList cast,
     * otherwise nothing happens, and since the value is not reassigned, observers are not
     * notified.
     */
    fun clearDiscoverList() {
        (discoverLiveData.value as? MutableList<DiscoverData>)?.clear()
    }

    /**
     * 签到
     */
    fun checkIn(checkInSuccessBlock: (RewardCoin?) -> Unit, failBlock: () -> Unit) {
        // LoadingState is set inside the request, and both outcomes restore SuccessState before
        // the caller's callback runs.
        launchRequest(
            requestBlock = {
                updateState(LoadingState)
                model.checkIn()
            },
            successBlock = {
                updateState(SuccessState)
                checkInSuccessBlock(it)
            },
            failureBlock = {
                updateState(SuccessState)
                failBlock()
            }
        )
    }

    /**
     * 加载发现列表,如果有则不加载
     */
    fun loadDiscoverIfEmpty() {
        // Does nothing when a list is present. Unlike loadDiscover, it neither clears the list nor
        // touches "start_main", and a failure does not toast.
        if (!discoverLiveData.value.isNullOrEmpty()) {
            return
        }
        // discoverLoading is set to true only once the request block runs and is reset in both the
        // success and failure blocks.
        launchRequest(
            requestBlock = {
              setDiscoverLoading(true)
                model.fetchDiscoverList(1)
            },
            successBlock = {
              setDiscoverLoading(false)
              if (discoverLiveData.value == null) {
                updateState(SuccessState)
              }
              discoverLiveData.value = it
            },
            failureBlock = { err ->
                setDiscoverLoading(false)
                AppLogger.d("http ${err.message}")
                if (discoverLiveData.value == null) {
                    updateState(ErrorState(err))
                }
                errorFlagLiveData.value = true
            },
            isShowDialog = false
        )
    }

    /**
     * 获取评分弹窗信息
     */
    fun fetchRatingStar() {
        // A failure is only printed, and ratingStarLiveData keeps its last value.
        launchRequest(
            requestBlock = { model.fetchRatingStarPop() },
            successBlock = { ratingStarLiveData.value = it },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * 提交评分
     */
    fun submitRatingStar(star: String) {
        // Observers receive the submitted star on success and an empty string on failure.
        launchRequest(
            requestBlock = { model.submitRatingStar(star) },
            successBlock = { selectedStarLiveData.value = star },
            failureBlock = { selectedStarLiveData.value = "" }
        )
    }

    /**
     * The response is not used, and on success the given item, not the fetched detail, is posted.
     */
    fun fetchBookDetail(discoverItemData: DiscoverItemData) {

        launchRequest(
            requestBlock = {
                model.fetchBookDetail(
                    discoverItemData.bookId.toString()
                )
            },
            successBlock = {
                discoverItemLiveData.value = discoverItemData
            },
            failureBlock = {
                it.printStackTrace()
            }
        )
    }

    /**
     * 领取任务奖励
     */
    fun claimDailyReward() {
        // LoadingState is set inside the request. On failure, handleRequestError restores
        // SuccessState.
        launchRequest(
            requestBlock = {
                updateState(LoadingState)
                model.claimDailyReward()
            },
            successBlock = {
                updateState(SuccessState)
                it?.let { bean ->
                    RewardCoinUtil.assertAndApplyRewardCoinSuccess(bean)
                    // Tracking uses the current page name as the task name, and the refresh event
                    // below is posted even when the response is null.
                    EventTracker.applyCoinTaskClicked(
                        PageLevelHelper.currentPageName(),
                        bean.coin
                    )
                }
                //发送任务状态刷新事件
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
            },
            failureBlock = {
                handleRequestError(it)
            }
        )
    }

    /**
     * 领取任务奖励
     */
    fun completeTask(taskName: String, taskId: String, date: String) {
        // taskName is used only for tracking, and only taskId and date go to the repository.
        launchRequest(
            requestBlock = {
                updateState(LoadingState)
                model.completeTask(taskId, date)
            },
            successBlock = {
                updateState(SuccessState)
                it?.let { bean ->
                    RewardCoinUtil.assertAndApplyRewardCoinSuccess(bean)
                    // Tracking records the caller's taskName with the awarded coin.
                    EventTracker.applyCoinTaskClicked(
                        taskName,
                        bean.coin
                    )
                }
                //发送任务状态刷新事件
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
            },
            failureBlock = {
                handleRequestError(it)
            }
        )
    }

    /**
     * 奖励任务列表信息广告奖励回调
     */
    fun claimAdReward(
        taskName: String,
        adId: String,
        taskId: String
    ) {
        // No loading state is set, and a failure is only printed, unlike claimAdRewardAlt.
        launchRequest(
            requestBlock = {
                model.claimAdReward(adId, taskId)
            },
            successBlock = {
                it?.let { bean ->
                    RewardCoinUtil.assertAndApplyRewardCoinSuccess(bean)
                    EventTracker.applyCoinTaskClicked(taskName, bean.coin)
                }
            },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * 奖励任务列表信息广告奖励回调
     */
    fun claimAdRewardAlt(
        taskName: String,
        adId: String,
        taskId: String
    ) {
        // Same flow as claimAdReward but with model.claimAdRewardAlt, and failures go through
        // handleRequestError, which toasts or posts the task-center error event.
        launchRequest(
            requestBlock = {
                model.claimAdRewardAlt(adId, taskId)
            },
            successBlock = {
                it?.let { bean ->
                    RewardCoinUtil.assertAndApplyRewardCoinSuccess(bean)
                    EventTracker.applyCoinTaskClicked(taskName, bean.coin)
                }
            },
            failureBlock = { handleRequestError(it) }
        )
    }

    /**
     * A failure is only printed, and joinClubEvent is set only on success.
     */
    fun fetchJoinClub() {
        launchRequest(
            requestBlock = { model.fetchJoinClub() },
            successBlock = { joinClubEvent.value = it },
            failureBlock = { it.printStackTrace() }
        )
    }

    fun fetchRewardList() {
        // A failure raises errorFlagLiveData and switches to ErrorState even when a list is shown,
        // and the toast is enabled only when rewardListLiveData already holds a value at call
        // time.
        launchRequest(
            requestBlock = {
                model.fetchRewardList()
            },
            successBlock = {
                rewardListLiveData.value = it
            },
            failureBlock = {
                errorFlagLiveData.value = true
                updateState(ErrorState(it))
            },
            isShowDialog = false,
            isShowToast = rewardListLiveData.value != null
        )
    }

    /**
     * A failure is only printed, and userCoinLiveData keeps its last value.
     */
    fun fetchUserCoin() {
        launchRequest(
            requestBlock = { model.fetchUserCoin() },
            successBlock = { userCoinLiveData.value = it },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * The response is discarded, and a failure is only printed.
     */
    fun fetchTaskRewardRecord() {
        launchRequest(
            requestBlock = { model.fetchTaskRewardRecord() },
            successBlock = { },
            failureBlock = { it.printStackTrace() }
        )
    }

    /**
     * Sends the task id and ignores the response, and a failure is only printed.
     */
    fun finishTask(taskId: String) {
        launchRequest(
            requestBlock = {
                model.finishTask(taskId)
            },
            successBlock = { },
            failureBlock = { it.printStackTrace() }
        )
    }

}
