/*
 * Runs the "For You" vertical short-video feed. The view model loads numbered pages of episodes,
 * and this class wraps each one in a RecommendVideoItem for the page view. It keeps episodeList
 * index-aligned with those pages so the next item's URL can be fetched again when it is missing or
 * expired. Three WatchTimers run between the playback start and pause callbacks. Exposure, watch
 * time and exit events are reported when the user leaves an item by swiping, finishing it,
 * pausing, hiding or stopping. The pendingReport flag, set in onComplete, stops onStop from
 * reporting the same exit a second time. A screenshot ContentObserver is registered when listeners
 * are set up and unregistered when the view is destroyed.
 */
package com.melrotix.shotshort.recommend.ui.fragment

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.ClickThrottle
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.TouchEvent
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.ExitReasonStrings
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.NumberFormatter
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.PlayOperateType
import com.melrotix.shotshort.common.util.ScreenSecurity
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.WatchTimer
import com.melrotix.shotshort.recommend.adapter.ShortsVideoAdapter
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem
import com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel
import com.melrotix.shotshort.recommend.widget.ShortsVideoPageView
import com.melrotix.shotshort.shorts.databinding.ShortsFragmentMainBinding
import com.melrotix.shotshort.shorts.R
import com.therouter.TheRouter
import app.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.roundToLong

/**
 * The Hilt-generated base class is bound to the feed layout's binding type and to
 * ShortRecommendViewModel.
 */
@AndroidEntryPoint
class ShortRecommendFragment :
    Hilt_ShortRecommendFragment<ShortsFragmentMainBinding, ShortRecommendViewModel>() {

    /**
     * This field is public and nullable. When it is null, uploadWatchDuration skips the progress
     * upload, and onResume skips ScreenSecurity.enableSecure, because null == false evaluates to
     * false.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    // 视频当前播放进度
    private var videoDuration: Long = 0L

    // 加载更多状态
    private var loadingMore: Boolean = false

    // 页面是否在展示的状态
    private var isShown: Boolean = false

    // 短剧列表
    private val episodeList = mutableListOf<EpisodeBean>()

    /**
     * This is assigned in init, so it is never null once construction finishes. initListener
     * registers it and onDestroyView unregisters it.
     */
    private var screenshotObserver: ContentObserver?= null

    /**
     * The first-level page label is For You. The router calls in onInfoClicked, onFollowClicked
     * and onComplete receive this object as it is. The adapter and reportVideoOperate receive the
     * result of deepClone instead.
     */
    private val pageInfo : PageInfo = PageInfo().apply {
        this.belongPage1stLevel = MenuLabels.forYouLabel
    }


    /** 曝光时长TIME */
    var exposureTimer: WatchTimer = WatchTimer()

    /** 播放时长TIME */
    var playTimer: WatchTimer = WatchTimer()

    /** 观看时长TIME */
    var watchTimer: WatchTimer = WatchTimer()

    // 视频播放时长
    var watchDuration: Int = 0

    // 当前播放的视频
    var playingItem: RecommendVideoItem? = null

    init {
        // Created with the fragment. It is registered in initListener and unregistered in
        // onDestroyView.
        screenshotObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            // The observer is registered on the external images URI with descendants included, so
            // this runs for any change under it, not only for screenshots.
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // Changes that arrive while the fragment is hidden are ignored; isShown follows
                // onHiddenChanged.
                if (!isShown) return

                if (ClickThrottle.isThrottled()) return

                val path = uri
                Logger2.logDebugTagged("ScreenshotObserver", "Screenshot captured:$path")
                // getCurrentVideoItem is cast without a safe cast on the next line, so an empty
                // feed must return here first.
                if (binding.shortVideoSceneView.pageView().getItemCount() < 1) {
                    return
                }
                val item = binding.shortVideoSceneView.pageView().getCurrentVideoItem() as RecommendVideoItem
                // The book and chapter names of the current item are sent, and a missing episode
                // sends empty strings.
                AnalyticsTracker.getLazyInstance().trackEvents(
                    "video_forbid", arrayOf("book_name", "chapter_name"),
                    arrayOf(
                        item.item?.bookName ?: "",
                        item.item?.chapterName ?: ""
                    )
                )
            }
        }
    }

    override fun getLayoutRes() = R.layout.shorts_fragment_main

    /**
     * This is the 1-based page requested next. Refresh, the For You tab tap and refreshIfEmpty
     * reset it to 1, and load-more increments it. The episodes observer reads it when results
     * arrive, to decide whether to replace or append.
     */
    var pageNumber = 1

    // 自动跳转时已上报退出数据，onStop 时不再上报
    var pendingReport = false

    /**
     * This is the first fetch. pageNumber is still 1 here unless another path changed it earlier.
     */
    override fun onDataLoad() {
        super.onDataLoad()
        viewModel.loadPage(pageNumber)
    }

    override fun initListener() {
        super.initListener()
        // Touch events posted on the bus by the main screen are passed straight into the page
        // view.
        LiveEventBus.get("event_main_touch_event", TouchEvent::class.java)
            .observe(this) {
                (binding.shortVideoSceneView.pageView() as ShortsVideoPageView).forwardTouchEvent(it.motionEvent)
            }
        // 设置播放回调
        val pageView = binding.shortVideoSceneView.pageView() as ShortsVideoPageView
        pageView.setOnPlayBackListener(object : ShortsVideoPageView.PlaybackListener2 {

            override fun onFirstFrameRendered() {

            }

            override fun onStopped() {

            }

            // This stores the latest playback position and the item it belongs to.
            // uploadWatchDuration divides the position by 1000, so it is handled as milliseconds.
            // onStart uploads it when the next item starts.
            override fun onProgressUpdate(position: Int,recommend: RecommendVideoItem) {
                // 播放进度更新
                watchDuration = position
                playingItem = recommend
            }

            // The order of steps matters here. The operate, watch-time and exposure reports go
            // first. pendingReport is set before the auto-jump exit report so that the onStop
            // caused by navigating away does not report a second exit.
            override fun onComplete() {
                val currentVideoItem =
                    (pageView.getCurrentVideoItem() as? RecommendVideoItem) ?: return
                val item = currentVideoItem.item ?: return
                reportVideoOperate(
                    currentVideoItem,
                    PlayOperateType.AUTO_PLAY
                )
                reportWatchTime(currentVideoItem)
                // 当前曝光时长
                reportVideoExposure(currentVideoItem)
                // 标记已上报退出视频的数据
                pendingReport = true
                // 自动跳转时上报视频退出
                reportVideoPlay(currentVideoItem, ExitReasonStrings.autoJumpExitReason)
                // This opens the detail player at the episode's nextChapterId. Both IDs are
                // converted with toInt before they are passed.
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", item.bookId.toInt())
                    .withInt("chapterId", item.nextChapterId.toInt())
                    .withString("playScene", PlayModeLabels.videoStreamSwitchContinuous)
                    .withParcelable("sourcePageInfo", pageInfo)
                    .navigation()
            }

            override fun onResume() {

            }

            // The saved progress comes from the last onProgressUpdate, so it describes what was
            // playing before this start. For example, a position of 12400 uploads progress 12.
            // After that, all three timers are resumed.
            override fun onStart() {
                // 上报观看时长
                if (watchDuration > 0) {
                    uploadWatchDuration()
                }
                // 启动曝光、播放、观看计时器
                exposureTimer.resume()
                playTimer.resume()
                watchTimer.resume()
                // 视频开始播放
                val currentVideoItem =
                    (binding.shortVideoSceneView.pageView().getCurrentVideoItem() as RecommendVideoItem)
                SensorEventReporter.trackStartPlayWithLevels("For You", "", "", VideoReportInfo().apply {
                    playScene = "视频流播放"
                    sourceButton = ""
                    currentVideoItem.item?.let { item ->
                        coverUrl = item.coverUrl
                        videoLanguage = item.videoLanguage ?: ""
                        videoId = item.bookId
                        videoName = item.bookName
                        episodeNum = item.chapterOrder
                        belongChannel = item.belongChannel
                        video1stCategory = item.video1stCategory
                        video2ndCategory = item.video2ndCategory
                        video3rdCategory = item.video3rdCategory
                        isVIPEpisode = item.isVipEpisode
                    }
                })
            }

            // Pausing all three timers mirrors the resumes in onStart, so the reports only count
            // time between a start and a pause.
            override fun onPause() {
                // 暂停曝光、播放、观看计时器
                exposureTimer.pause()
                playTimer.pause()
                watchTimer.pause()
            }

        })

        // 列表项操作回调
        (pageView.getAdapter() as ShortsVideoAdapter).apply {
            // The adapter receives the deepClone of the fragment's pageInfo, not the field itself.
            this.pageInfo = this@ShortRecommendFragment.pageInfo.deepClone()
            setListener(object : ShortsVideoAdapter.FavouriteOrFollowListener {
                // This opens the detail player at the current chapter with the bottom episode list
                // shown. onFollowClicked opens the same route without that flag.
                override fun onInfoClicked() {
                    // 跳转视频播放详情
                    val currentVideoItem = binding.shortVideoSceneView
                        .pageView().getCurrentVideoItem() as RecommendVideoItem
                    currentVideoItem.item?.let {
                        TheRouter.build("/watchplaylet/main")
                            .withInt("bookId", it.bookId.toInt())
                            .withInt("chapterId", it.chapterId)
                            .withString("playScene", PlayModeLabels.videoStreamSwitchContinuous)
                            .withBoolean("isShowBottomEpisode", true)
                            .withParcelable("sourcePageInfo", this@ShortRecommendFragment.pageInfo).navigation()
                    }

                }

                override fun onFollowClicked() {
                    val currentVideoItem = binding.shortVideoSceneView
                        .pageView().getCurrentVideoItem() as RecommendVideoItem
                    currentVideoItem.item?.let {
                        TheRouter.build("/watchplaylet/main")
                            .withInt("bookId", it.bookId.toInt())
                            .withInt("chapterId", it.chapterId)
                            .withString("playScene", PlayModeLabels.videoStreamSwitchContinuous)
                            .withParcelable("sourcePageInfo", this@ShortRecommendFragment.pageInfo).navigation()
                    }
                }

                // This sets AppConfig.warmingDialogEnabled, a global flag, to false. It then
                // replaces the current page with a new item built from the same episode's
                // actualVideoUrl and cover.
                override fun onPlayErrorRetry() {
                    // 重试播放
                    AppConfig.warmingDialogEnabled = false
                    val currentVideoItem =
                        pageView.getCurrentVideoItem() as RecommendVideoItem
                    currentVideoItem.item?.let {
                        pageView.replaceItem(
                            pageView.getCurrentItem(),
                            RecommendVideoItem(it.actualVideoUrl(), it.coverUrl).apply {
                                this.item = it
                            }
                        )
                    }
                }

                // This fetches the chapter detail even if the current item already has a URL.
                override fun onPlayErrorBack() {
                    // 强制重新获取当前视频的播放地址
                    loadCurrentVideoUrl(true)
                }

                override fun onEpisodeSelected(videoItem: EpisodeBean) {

                }

                override fun onEpisodeUnlocked(videoItem: EpisodeBean) {

                }
            })
        }
        // 页面切换
        pageView.viewPager().registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // This runs on every scroll frame. A duration is recorded only when it is above 5000;
            // a null value or one of 5000 or less leaves the previous value in place.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // 记录当前播放进度 videoDuration
                val durationLong: Long? = pageView.getDuration()?.toLong()
                if (durationLong != null && durationLong > 5000) {
                    videoDuration = durationLong
                }
            }

            // The item selected before the current one.
            private var leftItem: RecommendVideoItem? = null

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The previously selected item is treated as the one being left, so exposure, exit
                // and watch time are reported for it. The first selection has no earlier item and
                // reports nothing.
                val item: RecommendVideoItem? = leftItem
                if (item != null) {
                    reportVideoExposure(item)
                    reportVideoPlay(item,  ExitReasonStrings.manualEpisodeSwitchExitReason)
                    reportWatchTime(item)
                }
                // The safe cast stores null for a page that is not a RecommendVideoItem, so the
                // next selection reports nothing for it.
                leftItem = pageView.getAdapter().getItem(position) as? RecommendVideoItem
                // Each selection checks whether the following page needs a fresh URL.
                loadNextVideoUrl()
            }
        })

        // The first value comes from isHidden, and onHiddenChanged updates it after that. The !!
        // holds because init always assigns the observer.
        isShown = !isHidden
        activity?.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver!!
        )
    }

    /**
     * 预加载下一个视频
     */
    private fun loadNextVideoUrl() {
        // This runs only when a next item exists and its URL is empty or expired. It depends on
        // episodeList having the same order as the pages. For example, on page 3 it reads
        // episodeList[4] and replaces item 4.
        val pageView = binding.shortVideoSceneView.pageView() as ShortsVideoPageView
        val next = binding.shortVideoSceneView.pageView().getNextVideoItem() as? RecommendVideoItem
        if (next != null && (next.url.isEmpty() || next.isUrlExpired())) {
            // The index is captured before the asynchronous request, so the replacement goes to
            // the page that was next when the request was made.
            var index = binding.shortVideoSceneView.pageView().getCurrentItem()
            val episode = episodeList[index + 1]
            viewModel.requestChapterDetail(
                episode.bookId.toInt(),
                episode.chapterId,
                successBlock = {
                    if (!isAdded || isRemoving || isDetached) {
                        return@requestChapterDetail
                    }
                    if (it.sdUrl?.isEmpty() == true) {
                        return@requestChapterDetail
                    }
                    next.item?.sdUrl = it.sdUrl ?: ""
                    pageView.replaceItem(
                        index + 1,
                        RecommendVideoItem(it.actualVideoUrl(), it.coverUrl).apply {
                            this.item = next.item
                        }
                    )
                }, failBlock = {

            })
        }
    }

    override fun initData() {
        super.initData()
        // 点击 For You 标签时刷新
        LiveEventBus.get<Any>("tap_for_you_tab")
            .observe(this) {
                // Setting page 1 makes the next episodes result replace the feed instead of
                // appending to it.
                pageNumber = 1
                binding.shortVideoSceneView.showRefreshing()
            }
        // 刷新结果
        viewModel.uiState.observe(viewLifecycleOwner) {
            // The root view is shown on success and hidden on error. A loading state or any other
            // state leaves the visibility unchanged.
            when (it) {
                LoadingState -> {
                }
                SuccessState -> {
                    binding.rootLayout.visibility = View.VISIBLE
                }
                is ErrorState -> {
                    binding.rootLayout.visibility = View.GONE
                }
                else -> {

                }
            }
        }

        // A failed load stops both the refresh and the load-more indicators, so neither keeps
        // spinning.
        viewModel.loadFailed.observe(this) {
            binding.shortVideoSceneView.finishRefreshing()
            binding.shortVideoSceneView.finishLoadingMore()
        }

        // The indicators stop before the empty check, so an empty or null page still ends the
        // spinner. In that case the feed and episodeList stay as they were.
        viewModel.episodes.observeLiveData {
            binding.shortVideoSceneView.finishRefreshing()
            binding.shortVideoSceneView.finishLoadingMore()
            if (it.isNullOrEmpty()) {
                return@observeLiveData
            }
            // 10 is only the starting capacity, and the list grows to fit the page.
            val list = ArrayList<RecommendVideoItem>(10)
            it.forEachIndexed { i, episode ->
                Logger2.logDebug("playInfo: ${episode.bookName} --->>> ${episode.actualVideoUrl()} ")
                list.add(RecommendVideoItem(episode.actualVideoUrl(), episode.coverUrl).apply {
                    this.item = episode
                })
            }
            // Replacing and appending change episodeList and the page items together, which keeps
            // the index alignment that loadNextVideoUrl relies on. For example, a 10-episode page
            // 1 followed by a 10-episode page 2 leaves both with 20 entries.
            if (pageNumber == 1) {
                episodeList.clear()
                episodeList.addAll(it)
                binding.shortVideoSceneView.pageView().setItems(list)
                if (list.isNotEmpty()) {
                    // After a fresh page 1, the feed jumps to the first item without animation.
                    binding.shortVideoSceneView.pageView().setCurrentItem(0, false)
                }
            } else {
                episodeList.addAll(it)
                binding.shortVideoSceneView.pageView().appendItems(list)
            }
        }

        // 登录成功后列表为空时刷新
        LiveEventBus.get("visit_login_success", String::class.java)
            .observe(this) {
                Logger2.logDebugTagged("BrowsingFragment", "游客登录")
                refreshIfEmpty()
            }
        LiveEventBus.get("normal_login_success", String::class.java)
            .observe(this) {
                Logger2.logDebugTagged("BrowsingFragment", "非游客登录")
                refreshIfEmpty()
            }
        // Closing the login dialog resumes playback on the page view.
        LiveEventBus.get("close_login_dialog", String::class.java)
            .observe(this) {
            binding.shortVideoSceneView.pageView().resume()
        }

    }
    private fun refreshIfEmpty() {
        // Emptiness is judged by getChildCount here, while other paths use getItemCount.
        if (binding.shortVideoSceneView.pageView().getChildCount() == 0) {
            pageNumber = 1
            viewModel.loadPage(pageNumber)
        }
    }

    override fun initObserver() {
        super.initObserver()
        Logger2.logError("ShortRecommendFragment -- ${AppConfig.warmingDialogEnabled}")
        // 保持屏幕常亮
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.shortVideoSceneView.setRefreshEnabled(true)

        // On, or the load-more listener below is never called and the feed ends after page 1.
        binding.shortVideoSceneView.setLoadMoreEnabled(true)
        // The page view receives the fragment's lifecycle, not viewLifecycleOwner's.
        binding.shortVideoSceneView.pageView().setLifeCycle(lifecycle)
        // 下拉刷新
        binding.shortVideoSceneView.setOnRefreshListener{
            // Reloads from page 1, which replaces the list (a later page would be appended again).
            pageNumber = 1
            loadingMore = false
            viewModel.loadPage(pageNumber)
        }
        // 加载更多
        binding.shortVideoSceneView.setOnLoadMoreListener{
            // Each load-more request asks for the page after the last one requested. A result
            // arriving with pageNumber above 1 is appended.
            pageNumber ++
            loadingMore = true;
            viewModel.loadPage(pageNumber)
        }
    }

    /**
     * This fragment always reports that it is not offline.
     */
    override fun isOffline(): Boolean {
        return false
    }

    /**
     * Without isForce, an item that already has a URL is left alone. With isForce, as in
     * onPlayErrorBack, the chapter detail is always requested.
     */
    private fun loadCurrentVideoUrl(isForce: Boolean = false) {
        val pageView = binding.shortVideoSceneView.pageView() as ShortsVideoPageView
        val currentVideoItem =
            pageView.getCurrentVideoItem() as RecommendVideoItem
        val episode = currentVideoItem.item ?: return
        if (currentVideoItem.url.isNotEmpty() && !isForce) {
            return
        }
        // The index is captured now so the result replaces the page that was current when the
        // request was sent.
        var index = pageView.getCurrentItem()
        viewModel.requestChapterDetail(episode.bookId.toInt(),episode.chapterId, successBlock = {
            // 防止异步回调回调接口时，页面已经被销毁
            if (!isAdded || isRemoving || isDetached) {
                return@requestChapterDetail
            }
            if (it.sdUrl?.isEmpty() == true) {
                // An empty sdUrl shows the URL-empty toast. It uses the fragment context, or the
                // application context if that is null.
                makeToast(context ?: appContext, getString(R.string.url_empty), Toast.LENGTH_SHORT).show()
                return@requestChapterDetail
            }
            currentVideoItem.item?.sdUrl = it.sdUrl ?: ""
            pageView.replaceItem(index, RecommendVideoItem(it.actualVideoUrl(), it.coverUrl).apply {
                this.item = currentVideoItem.item
            })
        }, failBlock = {

        })
    }

    // 上报观看时长
    private fun reportWatchTime( currentVideoItem: RecommendVideoItem) {
        val watchTime = watchTimer.getWatchTime()
        if (watchTime < 1000) {
            return
        }
        val episode = currentVideoItem.item
        // The report needs a bookId that parses as an Int. Otherwise nothing is sent and
        // watchTimer keeps its accumulated time.
        if (episode?.bookId?.toIntOrNull() != null  && episode != null) {
            viewModel.reportReadDuration(
                episode.bookId.toInt(),
                episode.chapterId,
                watchTime / 1000
            )
            watchTimer.reset()
        }
    }

    // 上报退出的短剧+退出时的播放时间
    private fun reportVideoPlay(currentVideoItem: RecommendVideoItem,exitType: String) {
        // 退出时长
        val playTime = playTimer.getWatchTime()
        val pageView = binding.shortVideoSceneView.pageView() as? ShortsVideoPageView ?: return
        // 播放视频总时长
        // 退出节点(秒)
        // 退出百分比节点
        val totalDuration = pageView.getTotalDuration()

        if (totalDuration == null || totalDuration == 0L) {
            // 没有播放过的短剧
            return
        }
        // The current position falls back to 0 when unknown, which gives exit node 0 and
        // percentage 0.
        val currentDuration = pageView.getDuration() ?: 0L
        SensorEventReporter.trackEpisodeExit(
            "For You", "", "", playTime,
            VideoReportInfo().apply {
                playScene = PlayModeLabels.videoStreamPlay

                currentVideoItem.item?.let { chapter ->
                    coverUrl = chapter.coverUrl
                    videoLanguage = chapter.videoLanguage ?: ""
                    videoId = chapter.bookId
                    videoName = chapter.bookName
                    episodeNum = chapter.chapterOrder
                    episodeId = chapter.chapterId
                    belongChannel = chapter.belongChannel
                    video1stCategory = chapter.video1stCategory
                    video2ndCategory = chapter.video2ndCategory
                    video3rdCategory = chapter.video3rdCategory
                    isVIPEpisode = chapter.isVipEpisode
                    unlockMethod = chapter.unlockMethod

                    // For example, a position of 30000 with a total of 120000 gives percentage
                    // "0.25" and exit node "30", which is the position divided by 1000 and
                    // rounded. These fields are set inside the let block, so they are left unset
                    // when the item has no episode.
                    exitPercentageNode =
                        NumberFormatter.roundToFourDecimals(currentDuration.toDouble() / totalDuration).toString()
                    exitNode = (currentDuration.toDouble() / 1000).roundToLong().toString()
                    this.exitType = exitType
                }
            })
        playTimer.reset()
    }

    // 上报短剧曝光时长
    private fun reportVideoExposure(currentVideoItem: RecommendVideoItem) {
        // Unlike the watch-time report, this sends the exposure time even when it is zero, and it
        // always resets the timer.
        val watchTime = exposureTimer.getWatchTime()
        SensorEventReporter.trackEpisodeWatch("For You", "", "", watchTime, VideoReportInfo().apply {
            playScene = PlayModeLabels.videoStreamPlay

            currentVideoItem.item?.let { chapter ->
                coverUrl = chapter.coverUrl
                videoLanguage = chapter.videoLanguage ?: ""
                videoId = chapter.bookId
                videoName = chapter.bookName
                episodeNum = chapter.chapterOrder
                belongChannel = chapter.belongChannel
                video1stCategory = chapter.video1stCategory
                video2ndCategory = chapter.video2ndCategory
                video3rdCategory = chapter.video3rdCategory
                isVIPEpisode = chapter.isVipEpisode
                unlockMethod = chapter.unlockMethod
            }
        })
        exposureTimer.reset()
    }

    /**
     * 上传观看进度
     */
    private fun uploadWatchDuration() {
        if (watchDuration < 0) {
            return
        }

        playingItem?.item?.let { item ->
            val userHistoryBean  = hashMapOf<String, Any>().apply {
                put("bookId", item.bookId)
                put("bookName", item.bookName)
                put("chapterId", item.chapterId)
                put("chapterName", item.chapterName)
                put("chapterOrder", item.chapterOrder)
                put("progress", (watchDuration.toDouble() / 1000).roundToLong())
            }
            Logger2.logDebugTagged("BrowsingFragment", "uploadWatchDuration --->>> $userHistoryBean")
            userInfoService?.updateUserInfo(userHistoryBean)
        }

        // 重置时间
        watchDuration = 0
        playingItem = null
    }

    /**
     * 上报视频播放操作
     */
    fun reportVideoOperate(videoItem: RecommendVideoItem, operateType: PlayOperateType) {
        // The source level is set on the deepClone result, not on the pageInfo field.
        val sourcePageInfo = pageInfo.deepClone().apply {
            sourcePage1stLevel = MenuLabels.forYouLabel
        }
        val reportInfo = VideoReportInfo().apply {
            playScene = PlayModeLabels.playOperateScene
            val episode = videoItem.item
            videoId = episode?.bookId ?: ""
            videoName = episode?.bookName ?: ""
            coverUrl = episode?.coverUrl ?: ""
            videoLanguage = episode?.videoLanguage ?: ""
            belongChannel = episode?.belongChannel ?: ""
            video1stCategory = episode?.video1stCategory ?: emptyList()
            video2ndCategory = episode?.video2ndCategory ?: emptyList()
            video3rdCategory = episode?.video3rdCategory ?: emptyList()
            val chapter = videoItem.item
            episodeNum = chapter?.chapterOrder ?: 0
            isVIPEpisode = chapter?.isVipEpisode ?: false
            unlockMethod = chapter?.unlockMethod ?: ""
        }
        SensorEventReporter.trackPlayOperate(operateType, reportInfo, sourcePageInfo)
    }

    /**
     * This undoes the registration made in initListener. The observer object itself is kept on the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (screenshotObserver != null) {
            activity?.contentResolver?.unregisterContentObserver(screenshotObserver!!)
        }
    }

    /**
     * isShown gates the screenshot observer. Hiding the page reports an exit with the gesture
     * reason; showing it again reports nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShown = !hidden
        if (hidden) {
            try {
                if (binding.shortVideoSceneView.pageView().getItemCount() > 0) {
                    val currentVideoItem = binding.shortVideoSceneView.pageView().getCurrentVideoItem() as? RecommendVideoItem
                    if (currentVideoItem != null) {
                        reportVideoPlay(currentVideoItem ,ExitReasonStrings.gestureExitReason)
                    }
                }
            } catch (_: UninitializedPropertyAccessException) {
                Logger2.logDebug("binding未初始化")
            }

        }
    }

    /**
     * Playback is paused and FLAG_SECURE is cleared from the window. Exposure and watch time are
     * reported here, but the exit event is reported elsewhere.
     */
    override fun onPause() {
        super.onPause()
        Logger2.logDebugTagged("BrowsingFragment", "onPause")
        binding.shortVideoSceneView.pageView().pause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (binding.shortVideoSceneView.pageView().getItemCount() > 0) {
            // This is a hard cast, made only after checking the feed is not empty.
            val currentVideoItem = binding.shortVideoSceneView.pageView().getCurrentVideoItem() as RecommendVideoItem
            reportVideoExposure(currentVideoItem)
            reportWatchTime(currentVideoItem)
        }
    }

    override fun onResume() {
        super.onResume()
        SensorEventReporter.trackPageShow(pageInfo)
        Logger2.logDebugTagged("BrowsingFragment", "onResume")
        // enableSecure runs only when the service says the user has no account. A null service
        // skips it.
        if (userInfoService?.hasAccount() == false) {
            activity?.let { activity ->
                ScreenSecurity.enableSecure(activity)
            }
        }

        binding.shortVideoSceneView.pageView().resume()
    }

    /**
     * This is skipped when onComplete has already reported the exit. The exit reason depends on
     * the top activity. If its simple class name is exactly "MainActivity", the close-app reason
     * is used; any other activity uses the click-jump reason.
     */
    override fun onStop() {
        if (!pendingReport) {
            if (binding.shortVideoSceneView.pageView().getItemCount() > 0) {
                val  activity = ActivityTracker.topActivity
                val currentVideoItem = binding.shortVideoSceneView.pageView().getCurrentVideoItem() as? RecommendVideoItem
                if (activity?.javaClass?.simpleName == "MainActivity") {
                    if (currentVideoItem != null) {
                        reportVideoPlay(currentVideoItem, ExitReasonStrings.closeAppExitReason)
                    }
                } else {
                    if (currentVideoItem != null) {
                        reportVideoPlay(currentVideoItem, ExitReasonStrings.clickJumpExitReason)
                    }
                }
            }
        }

        // The flag only covers one stop. It is cleared here, so later stops report exits again.
        if (pendingReport){
            pendingReport = false
        }
        // super.onStop runs last, after the exit report has read the page view.
        super.onStop()
    }
}
