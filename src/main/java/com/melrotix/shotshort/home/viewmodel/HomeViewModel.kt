/*
 * Holds the home module's screen state in LiveData fields and fills them by running HomeModel
 * requests through the inherited liveDataCallBack, which takes the request as block plus a success
 * and a failure handler. Pages observe these fields. The reward-claim methods also switch the UI
 * state between LoadingState and SuccessState and post completion events on LiveEventBus so that
 * task lists can react. Failures from most claims go through showError2, which turns server codes
 * 666 and 667 into a bus event and shows a toast for anything else. loadPlayUrls patches the list
 * that loadDiscoverList stored, so it changes nothing until a list has been loaded.
 */
package com.melrotix.shotshort.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.common.bean.BookData as BookData2
import com.melrotix.shotshort.home.model.bean.HomeSearchData
import com.melrotix.shotshort.home.model.bean.SearchBookListBean
import com.melrotix.shotshort.home.model.bean.SearchResultBookListBean
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.ServerException
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.RatingStarPopBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.HomeModel
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.model.bean.FollowData
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.SalesPromotionBean
import com.melrotix.shotshort.home.model.bean.SignRewardBean
import com.melrotix.shotshort.home.model.bean.TaskRewardListBean
import com.melrotix.shotshort.home.model.bean.UserAccountCoinBean
import com.melrotix.shotshort.home.util.RewardToast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Hilt supplies the HomeModel, and every request in this class goes through it as the block of
 * liveDataCallBack.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeModel
) : BaseHomeViewModel() {

    /**
     * Created on the first read of followLiveData. Lazy caches the value, so every later read
     * returns the same instance and observers never miss a value.
     */
    private val followLiveDataLazy: Lazy<MutableLiveData<FollowData>> = lazy {
        MutableLiveData<FollowData>()
    }

    val followLiveData: MutableLiveData<FollowData> get() = followLiveDataLazy.value

    private val discoverListLazy: Lazy<MutableLiveData<List<DiscoverData>>> = lazy {
        MutableLiveData<List<DiscoverData>>()
    }
    val discoverListLiveData: MutableLiveData<List<DiscoverData>> get() = discoverListLazy.value


    private val refreshFlagLazy = lazy { MutableLiveData<Boolean>() }
    /**
     * Delegating to the Lazy creates the LiveData on first use. loadPlayUrls writes true to it
     * after it patches play urls in place, because the list object itself does not change.
     */
    val refreshFlagLiveData by refreshFlagLazy

    /**
     * Each loadBooks success replaces the whole value with that page's list. Nothing is appended
     * here.
     */
    val bookListLiveData: MutableLiveData<List<BookData>> = MutableLiveData()

    val signRewardListLiveData: MutableLiveData<List<SignRewardBean>> = MutableLiveData()
    val taskRewardLiveData: MutableLiveData<TaskRewardListBean> = MutableLiveData()

    val ratingStarLiveData: MutableLiveData<RatingStarPopBean> = MutableLiveData()

    val starLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Several loaders set this to true when they fail, and nothing in this class ever sets it back
     * to false.
     */
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val refreshLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val userAccountCoinLiveData: MutableLiveData<UserAccountCoinBean> = MutableLiveData()
    val discoverItemLiveData: MutableLiveData<DiscoverItemData> = MutableLiveData()

    fun loadSignRewards() {
        // showState is true only before any sign-reward list has arrived, and showErrorToast is
        // true only after one has. The first load therefore uses the state UI, while later
        // refreshes report errors by toast.
        liveDataCallBack(block = { homeRepository.getSignRewardList() },
            successFun = {
                signRewardListLiveData.value = it
            },
            failFun = { errorLiveData.value = true },
            showState = signRewardListLiveData.value == null,
            showErrorToast = signRewardListLiveData.value != null
        )
    }

    fun loadTaskRewards() {
        liveDataCallBack(block = { homeRepository.getTaskRewardList() },
            successFun = {
                taskRewardLiveData.value = it
            },
            failFun = { errorLiveData.value = true }
        )
    }

    fun loadUserAccountCoin() {
        liveDataCallBack(block = { homeRepository.getUserAccountCoin() },
            successFun = {
                userAccountCoinLiveData.value = it
            },
            failFun = { it.printStackTrace() }
        )
    }

    fun loadRatingStars() {
        liveDataCallBack(block = { homeRepository.getUserRatingStar() },
            successFun = {
                ratingStarLiveData.value = it
            },
            failFun = {
                it.printStackTrace()
            }
        )
    }

    /**
     * LoadingState is set at the start of block, just before the request. Success sets
     * SuccessState, and failure goes through showError2, which also clears the loading state for
     * codes 666 and 667.
     */
    fun receiveTaskReward(taskName: String, taskId: String, date: String) {
        liveDataCallBack(block = {
            setUiState(LoadingState)
            homeRepository.receiveAward(taskId, date)
        },
            successFun = {
                setUiState(SuccessState)
                it?.let { reward ->
                    RewardToast.showRewardToast(reward)
                    // When the reward is null, no toast or tracking happens, but the finished
                    // event below is still posted.
                    SensorEventReporter.instance.trackRewardTaskPageShow(taskName, reward.coin)
                }
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
            },
            failFun = {
                showError2(it)
            }
        )
    }

    fun claimDailyReward() {
        liveDataCallBack(block = {
            setUiState(LoadingState)
            homeRepository.receiveDailyTaskAward()
        },
            successFun = {
                setUiState(SuccessState)
                it?.let { reward ->
                    RewardToast.showRewardToast(reward)
                    // The daily claim has no task name of its own, so it is tracked under the
                    // daily-task menu label.
                    SensorEventReporter.instance.trackRewardTaskPageShow(
                        MenuLabels.dailyTaskLabel, reward.coin
                    )
                }
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
            },
            failFun = {
                showError2(it)
            }
        )
    }

    /**
     * No loading state is set here. Failure shows the cause's message directly instead of using
     * showError2, so codes 666 and 667 get no bus event.
     */
    fun claimAdReward(taskName: String, adId: String, taskId: String) {
        liveDataCallBack(block = { homeRepository.receiveRewardVideoAdTaskAward(adId, taskId) },
            successFun = {
                it?.let { reward ->
                    RewardToast.showRewardToast(reward)
                    SensorEventReporter.instance.trackRewardTaskPageShow(taskName, reward.coin)
                }
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
            },
            failFun = {
                makeToast(AppContextHolder.appContext, it.cause?.message.toString(), 0).show()
            }
        )
    }

    /**
     * Tracking always reports 0 coins, and the finished event is posted before any toast. A reward
     * with coin 0 shows no toast, while coin 5, for example, does.
     */
    fun claimVideoReward(taskName: String, adId: String, taskId: String) {
        liveDataCallBack(block = { homeRepository.reportAdRewardTaskFinished(adId, taskId) },
            successFun = {
                SensorEventReporter.instance.trackRewardTaskPageShow(taskName, 0)
                LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
                it?.let { reward ->
                    if (reward.coin > 0) RewardToast.showRewardToast(reward)
                }
            },
            failFun = {
                showError2(it)
            }
        )
    }

    fun reportRewardEvent() {
        // Success posts the report event rather than the reward-finished event. Failure toasts the
        // exception's own message, not its cause's.
        liveDataCallBack(block = { homeRepository.reportNotifyOpen() },
            successFun = {
                LiveEventBus.get("event_task_list_report_reward", String::class.java).post("")
            },
            failFun = {
                makeToast(AppContextHolder.appContext, it.message.toString(), 0).show()
            }
        )
    }

    fun finishTask(taskId: String) {
        // Shares the report event and the toast on failure with reportRewardEvent; only the
        // repository call differs.
        liveDataCallBack(block = { homeRepository.reportRedirectTaskFinished(taskId) },
            successFun = {
                LiveEventBus.get("event_task_list_report_reward", String::class.java).post("")
            },
            failFun = {
                makeToast(AppContextHolder.appContext, it.message.toString(), 0).show()
            }
        )
    }

    /**
     * Success posts the submitted star. Failure posts an empty value instead, so observers can
     * tell the two outcomes apart.
     */
    fun submitRating(star: String) {
        liveDataCallBack(
            block = { homeRepository.saveUserRatingStar(star) }, successFun = {
                starLiveData.value = star
            }, failFun = {
                starLiveData.value = ""
            }
        )
    }

    fun subscribeItem(discoverItemData: DiscoverItemData) {
        liveDataCallBack(
            {
                homeRepository.subscribeDrama(discoverItemData.bookId.toString())
            }, {
                // The toast is shown only when a top activity exists; its text comes from that
                // activity, but the toast uses the app context.
                val activity = ActivityTracker.topActivity
                activity?.let {
                    makeToast(
                        AppContextHolder.appContext,
                    it.getString(R.string.home_success_remind), 0
                    ).show()
                }
                // The item is changed in place and then posted, so any list already holding this
                // object sees it as subscribed. A failed subscribe is silently ignored.
                discoverItemData.isSubscribe = true
                discoverItemLiveData.value = discoverItemData
            }, {

            }
        )
    }

    /**
     * Fetches a page only to refresh play urls in the current list without replacing it. Items are
     * matched between the fetched page and the current list by bookId and chapterId.
     */
    fun loadPlayUrls(page: Int) {
        liveDataCallBack(
            block = { homeRepository.getDiscoverList(page) }, successFun = {
                Logger2.instance.logDebug("update play url ---->>>  request success")
                // Fresh items keyed by "bookId-chapterId", used to patch play urls of the current list
                val newMap = hashMapOf<String, DiscoverItemData>()
                if (it != null){
                    for (discoverData in it) {
                        // Only sections with style 204 that have items are indexed; all other
                        // sections in the fetched page are ignored.
                        if (discoverData.style == 204 && discoverData.bookList.isNotEmpty()){
                            for (discoverItemData in discoverData.bookList) {
                                newMap[discoverItemData.bookId.toString() + "-" + discoverItemData.chapterId] = discoverItemData
                            }
                        }
                    }
                }
                val dataList = discoverListLiveData.value
                if (!dataList.isNullOrEmpty()){
                    for (discoverData in dataList) {
                        if (discoverData.style == 204 && discoverData.bookList.isNotEmpty()) {
                            for (discoverItemData in discoverData.bookList) {
                                val newItem = newMap.get(discoverItemData.bookId.toString() + "-" + discoverItemData.chapterId)
                                // Example: a current item with bookId 12 and chapterId 3 has key
                                // "12-3". If the fetched page has "12-3", its sdUrl and sd265Url
                                // are copied over, and all other fields stay as they were.
                                if (newItem != null) {
                                    discoverItemData.sdUrl = newItem.sdUrl
                                    discoverItemData.sd265Url = newItem.sd265Url
                                    Logger2.instance.logDebug("update play url ---->>>  replace success ")
                                }
                            }
                        }
                        // Every section of the current list gets a new loadTime, including
                        // sections that are not style 204 and sections where no url matched.
                        discoverData.loadTime = System.currentTimeMillis()
                    }
                }

                refreshFlagLiveData.value = true
            },
            failFun = {
                Logger2.instance.logDebug("update play url ---->>>  request fail")
            }
        )
    }

    /**
     * The caller gets the reward, which may be null, through checkInSuccessBlock. On failure,
     * failBlock runs before showError2 shows its toast or posts its event.
     */
    fun checkIn(checkInSuccessBlock: (RewardCoin?) -> Unit, failBlock: () -> Unit) {
        liveDataCallBack(block = {
            setUiState(LoadingState)
            homeRepository.checkIn()
        },
            successFun = {
                setUiState(SuccessState)
                checkInSuccessBlock.invoke(it)
            },
            failFun = {
                failBlock.invoke()
                showError2(it)
            }
        )
    }

    /**
     * Only the cause is inspected. When the cause is not a ServerException, the code is null and
     * the else branch shows a toast.
     */
    private fun showError2(e: Throwable) {
        val exception =
            e.cause as? ServerException
        when (exception?.code) {
            // Codes 666 and 667 both clear the loading state and post on the same event, with
            // false for 666 and true for 667.
            666 -> {
                setUiState(SuccessState)
                LiveEventBus.get("event_task_center_receive_error_code", Boolean::class.java).post(false)
            }

            667 -> {
                setUiState(SuccessState)
                LiveEventBus.get("event_task_center_receive_error_code", Boolean::class.java).post(true)
            }

            else -> {
                makeToast(AppContextHolder.appContext,
                    e.cause?.message.toString(), 0).show()
            }
        }
    }

    /**
     * showState is false, so this method manages the page state itself. Only the first success
     * sets SuccessState, and only a failure before any list exists sets ErrorState.
     */
    fun loadDiscoverList(page: Int) {
        liveDataCallBack(
            block = { homeRepository.getDiscoverList(page) }, successFun = {
                if (discoverListLiveData.value == null) {
                    setUiState(SuccessState)
                }
                discoverListLiveData.value = it
            }, failFun = {
                Logger2.instance.logDebug("http ${it.message}")

                if (discoverListLiveData.value == null) {
                    // Later failures keep the list already shown, but still set the error flag and
                    // show the network toast.
                    setUiState(ErrorState(it))
                }
                errorLiveData.value = true
                makeToast(AppContextHolder.appContext,
                    BaseApplication.instance.getString(R.string.network_error), 0).show()
            }, showState = false
        )
    }

    /**
     * showState is true only for the first load. The network toast appears only when follow data
     * is already on screen, and the error flag is set either way.
     */
    fun loadFollow() {
        liveDataCallBack(
            block = { homeRepository.getFollowData() },
            successFun = {
                followLiveData.value = it
            }, failFun = {
                if (followLiveData.value != null) {
                    makeToast(AppContextHolder.appContext,
                        BaseApplication.instance.getString(R.string.network_error), 0).show()
                }
                errorLiveData.value = true
            }, showState = followLiveData.value == null
        )
    }

    /**
     * A failure only prints the stack trace, so observers get no signal.
     */
    fun loadBooks(page: Int) {
        liveDataCallBack(
            block = { homeRepository.getBookList(page) }, successFun = {
                bookListLiveData.value = it
            }, failFun = {
                it.printStackTrace()
            }
        )
    }

    /**
     * The view model's hook for the Discover page coming back: asks whether to show the rating
     * popup.
     */
    fun onPageResume() {
        loadRatingStars()
    }

    // Search page. Each list has a first-page, a more-page and an error LiveData.
    private val searchHomeData = MutableLiveData<HomeSearchData>()
    /**
     * The first-page and later-page loaders use separate LiveData, so a page can tell the first
     * result apart from pages that follow it.
     */
    private val searchHomeMoreData = MutableLiveData<HomeSearchData>()
    private val searchHomeMoreError = MutableLiveData<Throwable>()
    private val popularSearchesMoreData = MutableLiveData<MutableList<BookData2>>()
    private val associateData = MutableLiveData<SearchBookListBean>()
    private val associateMoreData = MutableLiveData<SearchBookListBean>()
    private val associateMoreError = MutableLiveData<Throwable>()
    private val searchResultData = MutableLiveData<SearchResultBookListBean>()
    private val searchResultMoreData = MutableLiveData<SearchResultBookListBean>()
    private val searchResultMoreError = MutableLiveData<Throwable>()

    fun getSearchHomeData(): LiveData<HomeSearchData> = searchHomeData
    fun getSearchHomeMoreData(): LiveData<HomeSearchData> = searchHomeMoreData
    fun getSearchHomeMoreError(): LiveData<Throwable> = searchHomeMoreError
    fun getPopularSearchesMoreData(): LiveData<MutableList<BookData2>> = popularSearchesMoreData
    fun getAssociateData(): LiveData<SearchBookListBean> = associateData
    fun getAssociateMoreData(): LiveData<SearchBookListBean> = associateMoreData
    fun getAssociateMoreError(): LiveData<Throwable> = associateMoreError
    fun getSearchResultData(): LiveData<SearchResultBookListBean> = searchResultData
    fun getSearchResultMoreData(): LiveData<SearchResultBookListBean> = searchResultMoreData
    fun getSearchResultMoreError(): LiveData<Throwable> = searchResultMoreError

    /**
     * Uses the same showState and showErrorToast rule as loadSignRewards: the state UI until the
     * first result arrives, and a toast after that.
     */
    fun loadSearchHome(page: Int) {
        liveDataCallBack(block = { homeRepository.getSearchHome(page) },
            successFun = { searchHomeData.value = it },
            failFun = { it.printStackTrace() },
            showState = searchHomeData.value == null,
            showErrorToast = searchHomeData.value != null
        )
    }

    fun loadMoreSearchHome(page: Int) {
        liveDataCallBack(block = { homeRepository.getSearchHome(page) },
            successFun = { searchHomeMoreData.value = it },
            failFun = { searchHomeMoreError.value = it }
        )
    }

    /**
     * Sends the same request as the search-home loaders but keeps only popularBookList, copied
     * into a new mutable list.
     */
    fun loadMorePopularSearches(page: Int) {
        liveDataCallBack(block = { homeRepository.getSearchHome(page) },
            successFun = { popularSearchesMoreData.value = it.popularBookList.toMutableList() },
            failFun = { it.printStackTrace() }
        )
    }

    fun searchAssociate(keyword: String, page: Int) {
        liveDataCallBack(block = { homeRepository.searchAssociate(keyword, page) },
            successFun = { associateData.value = it },
            failFun = { it.printStackTrace() }
        )
    }

    fun loadMoreAssociate(keyword: String, page: Int) {
        liveDataCallBack(block = { homeRepository.searchAssociate(keyword, page) },
            successFun = { associateMoreData.value = it },
            failFun = { associateMoreError.value = it }
        )
    }

    /**
     * The first result page always reports errors by toast. Later pages send their errors to
     * searchResultMoreError instead.
     */
    fun search(keyword: String, page: Int) {
        liveDataCallBack(block = { homeRepository.searchResult(keyword, page) },
            successFun = { searchResultData.value = it },
            failFun = { it.printStackTrace() },
            showErrorToast = true
        )
    }

    fun loadMoreSearch(keyword: String, page: Int) {
        liveDataCallBack(block = { homeRepository.searchResult(keyword, page) },
            successFun = { searchResultMoreData.value = it },
            failFun = { searchResultMoreError.value = it }
        )
    }

    private val salesPromotion = MutableLiveData<SalesPromotionBean?>()
    private val salesPromotionCheck = MutableLiveData<Int?>()

    fun salesPromotionData(): LiveData<SalesPromotionBean?> = salesPromotion
    fun checkResultData(): LiveData<Int?> = salesPromotionCheck

    /**
     * A failure leaves salesPromotion unchanged and relies on the error toast.
     */
    fun loadSalesPromotion(activityId: Int) {
        liveDataCallBack(block = { homeRepository.getSalesPromotion(activityId) },
            successFun = { salesPromotion.value = it },
            failFun = { it.printStackTrace() },
            showErrorToast = true
        )
    }

    /** A failed check posts null, so the page can start a new one. */
    fun checkPromotion(activityId: Int) {
        liveDataCallBack(block = { homeRepository.checkSalesPromotion(activityId) },
            successFun = { salesPromotionCheck.value = it },
            failFun = { salesPromotionCheck.value = null },
            showErrorToast = true
        )
    }

    /**
     * Joining the community is its page-opening task: the visit is reported, then the award is
     * claimed (codes 666/667 and "already claimed" reach failBlock).
     */
    fun joinCommunity(taskId: String, date: String, successBlock: (RewardCoin) -> Unit, failBlock: (Throwable) -> Unit) {
        // Both calls run in order inside one block. If reportRedirectTaskFinished throws, the
        // award is not requested and failBlock receives that error; otherwise successBlock gets
        // the award's result.
        liveDataCallBack(block = {
            homeRepository.reportRedirectTaskFinished(taskId)
            homeRepository.receiveAward(taskId, date)
        },
            successFun = { successBlock.invoke(it) },
            failFun = { failBlock.invoke(it) }
        )
    }
}
