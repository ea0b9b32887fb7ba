/*
 * Shows the home discover feed as a sectioned list, autoplays video in the first fully visible
 * playable row, and shows a continue-watching card for the last watched book. The view model's
 * discover list drives the sections: page one rebuilds them by style code, later pages append to
 * the vertical section, and each time scrolling settles the code reruns the playback check and
 * exposure reporting. One shared controller plays in one row at a time, tracked by
 * lastPlayPosition, currentItem and the three playing views. Two timers measure watch and exposure
 * time for reports sent when the item changes, finishes, scrolls away, or the page pauses, hides
 * or stops.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.facebook.shimmer.ShimmerFrameLayout
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.SuccessState
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.contract.IWatchRecordService
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.ExitReasonStrings
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.NumberFormatter
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.RatingRewardHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.util.WatchTimer
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment
import com.melrotix.shotshort.common.view.RatingStarDialog
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeFragmentDiscoverBinding
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.section.DiscoverSection
import com.melrotix.shotshort.home.ui.section.HomeBannerSection201
import com.melrotix.shotshort.home.ui.section.HomeHorizontalGridSection202
import com.melrotix.shotshort.home.ui.section.HomeHorizontalScrollSection205
import com.melrotix.shotshort.home.ui.section.HomeHorizontalScrollSection206
import com.melrotix.shotshort.home.ui.section.HomeHorizontalSection203
import com.melrotix.shotshort.home.ui.section.HomeVerticalSection204ViewHolder
import com.melrotix.shotshort.home.ui.section.HomeVerticalSection207
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import com.therouter.TheRouter
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong
import app.prefs.AppPrefs

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<HomeFragmentDiscoverBinding, HomeViewModel>() {
    /**
     * The video, cover and label views of the row now playing; showPlayingViews and
     * resetPlayingViews swap their visibility, and playingView also tells playItemAt whether a
     * holder is already bound.
     */
    private var hintView: View? = null
    private var coverView: View? = null
    private var playingView: View? = null

    // 播放控制器
    internal var playbackController: PlaybackController? = null
    /**
     * Holds one section per DiscoverData entry; positions passed around here are flat adapter
     * positions across all sections, mapped back with getSectionForPosition and
     * getPositionInSection.
     */
    var adapter = SectionedRecyclerViewAdapterV2Compat()
    /**
     * Page last requested from the view model; 1 makes the list observer rebuild everything,
     * higher values take the append branch.
     */
    var pageIndex = 1
    /**
     * Flat position of the row last chosen for playback, -1 when none; playItemAt returns early
     * when asked for this same position.
     */
    private var lastPlayPosition = -1
    /**
     * Item bound to the player and used by the exit and watch-time reports; it is only replaced,
     * never cleared, so later exits still report the last played item.
     */
    private var currentItem: DiscoverItemData? = null
    private var pageName: String = "Home"
    /**
     * Feeds reportWatchTime; resumed on the player's start event, paused in onPause and reset
     * after each report.
     */
    private val watchTimer = WatchTimer()
    /**
     * Feeds reportPlayExit; it runs with watchTimer but is reset only when an exit report actually
     * goes out.
     */
    private val exposureTimer = WatchTimer()
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Section title and 1-based flat position of the playing row, set by playItemAt and sent with
     * the watch-time report.
     */
    private var sectionTitle: String = ""
    private var positionLabel = ""
    var lastWatchBookId = -1
    var watchRecord: WatchRecordBean? = null
    /**
     * True while a card animation runs; animateControls ignores calls until it clears.
     */
    var isAnimating: Boolean = false
    /**
     * Whether the continue-watching card rests at its shown position.
     */
    var isControlsVisible: Boolean = true
    /**
     * Set false by the close button, after which scroll handling and the list observer stop
     * showing the card; nothing in this class sets it back to true.
     */
    var isRecommendEnabled = true

    /**
     * Requests a show as soon as a running hide animation ends, for when scrolling settles
     * mid-animation.
     */
    var isRestoreAnimation = false

    /**
     * True only after the list last reached the idle state; the play URL refresh restarts playback
     * only then.
     */
    var isScrollIdle: Boolean = false

    /**
     * Main-looper handler for the delayed playback restart in onResume.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Base analytics labels for the page; code here deep-clones it before setting lower levels.
     */
    internal val pageInfo = PageInfo().apply {
        belongPage1stLevel = MenuLabels.homeLabel
    }

    /**
     * Time of the last onPause, used only in the resume log line.
     */
    private var lastPauseTime = 0L
    /**
     * Last style 203 section built, kept so reservation events can refresh its remind state.
     */
    var horizontalSection: HomeHorizontalSection203? = null

    @JvmField
    var userInfoService: IUserinfoService? = null

    @JvmField
    var watchRecordService: IWatchRecordService? = null

    /**
     * Pending subscription state for a trip to notification settings; onResume acts on it and then
     * clears all three fields.
     */
    var signDialog: DailySignOpenNotificationDialogFragment? = null
    var isPendingSubscribe: Boolean = false
    /**
     * Last style 207 section built; later pages append their books into it.
     */
    var verticalSection: HomeVerticalSection207? = null
    var pendingSubscribeItem: DiscoverItemData? = null


    override fun getLayoutRes(): Int = R.layout.home_fragment_discover

    override fun isOffline(): Boolean = false

    override fun getBackgroundColor() = R.color.common_discover_page_color


    /**
     * Loads the current page and wires pull-to-refresh and load-more: refresh resets to page 1,
     * clears exposure keys so items can report again and re-enables load-more, while load-more
     * only advances the page.
     */
    override fun onDataLoad() {
        super.onDataLoad()
        binding.frameContainer.visibility = View.VISIBLE

        viewModel.loadDiscoverList(pageIndex)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            exposedKeys.clear()
            viewModel.loadDiscoverList(pageIndex)
            binding.refreshLayout.setNoMoreData(false) // 重置没有更多数据的状态
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees a value above 1 and
            // appends.
            pageIndex++
            viewModel.loadDiscoverList(pageIndex)
        }
    }

    /**
     * Subscribes to event-bus and view-model streams, all bound to this fragment's lifecycle.
     */
    override fun initData() {
        super.initData()
        // Playback pauses while a reminder dialog is up; the dismiss event resumes it only if the
        // page is still resumed.
        LiveEventBus.get<String>("show_remind_dialog").observe(this) {
            playbackController?.pausePlayback()
        }
        LiveEventBus.get("dismiss_remind_dialog", String::class.java).observe(this) {
            if (isResumed) playbackController?.startPlayback()
        }

        // Sticky, so a tab tap posted before this observer attaches is still delivered; it scrolls
        // to the top, then refreshes 500 ms later.
        LiveEventBus.get<String>("tap_home_tab").observeSticky(this) {
            binding.recyclerView.smoothScrollToPosition(0)
            binding.refreshLayout.postDelayed({ startAutoRefresh() }, 500)

        }

        // Reloads the feed after login, with a 300 ms delay on the refresh.
        LiveEventBus.get("normal_login_success", String::class.java).observe(this) {
            binding.refreshLayout.autoRefresh(300)
        }

        LiveEventBus.get<DiscoverItemData>("update_remind_status").observe(this) {
            horizontalSection?.refreshRemindState()
        }
        // A successful reservation refreshes the 203 section's remind icons and reports a
        // reservation success page view with the book name as third level.
        viewModel.discoverItemLiveData.observe(this) {
            horizontalSection?.refreshRemindState()
            val deepClone = pageInfo.deepClone()
            deepClone.belongPage2ndLevel = "Blessing ahead"
            deepClone.belongPage3rdLevel = it.bookName
            deepClone.belongPage4thLevel = "Successfully reserved!"
            SensorEventReporter.trackPageShow(deepClone)
        }

        // Ends both the refresh and load-more spinners whatever the result.
        viewModel.refreshLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // Success hides the loading view; an error also hides the feed container and shows the
        // error view.
        viewModel.uiState.observe(this) {
            if (it == SuccessState) {
                hideLoadingView()
            } else if (it is ErrorState) {
                hideLoadingView()
                binding.frameContainer.visibility = View.GONE
                showError(it.throwable)
            }
        }

        // Restarts playback selection after play URLs are reloaded, but only while the list is
        // idle so a refresh never starts video mid-scroll.
        viewModel.refreshFlagLiveData.observe(this) {
            Logger2.logDebug("update play url ---->>>   start replay")
            if (isScrollIdle) checkPlayingVisibility()
        }
        // Rebuilds or extends the feed from the view model's list; a null list only stops the
        // spinners.
        val observer = Observer<List<DiscoverData>> { products ->
            if (products == null) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                return@Observer
            }
            if (products.isNotEmpty()) {
                hideEmptyView()
            }
            if (pageIndex == 1) { //下拉刷新之后重置集合
                // The card comes back on a fresh first page when a record exists and the card was
                // not closed.
                if (watchRecord != null && isRecommendEnabled) {
                    binding.clLastRead.visibility = View.VISIBLE
                    refreshWatchInfo()
                }

                // An empty first page disables load-more and shows a centred, wrap-content empty
                // view.
                if (products.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    val emptyLayout =
                        rootView?.findViewById<View>(R.id.empty_layout)
                    val layoutParams = emptyLayout?.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.CENTER
                    showEmpty(getString(R.string.no_data))
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)

                }
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                binding.refreshLayout.finishRefresh()
                // All sections are dropped and rebuilt; each gets the shared exposedKeys list and
                // its own clone of pageInfo, and an unknown style code adds no section.
                adapter.removeAllSections()
                products.forEach { product ->
                    // cellName 为空时使用 title
                    if (product.cellName.isEmpty()) product.cellName = product.title
                    when (product.style) {
                        // Style codes map to sections: 201 banner, 202 horizontal grid, 203
                        // horizontal list with a click listener, 204 DiscoverSection (the only
                        // kind playItemAt plays), 205 and 206 horizontal scrollers, 207 vertical
                        // list.
                        201 -> HomeBannerSection201(
                            this@DiscoverFragment, product, exposedKeys, pageInfo.deepClone()
                        ).also { adapter.addSection(it) }

                        202 -> HomeHorizontalGridSection202(
                            requireActivity(), product, exposedKeys, pageInfo.deepClone()
                        ).also { adapter.addSection(it) }

                        203 -> HomeHorizontalSection203(
                            requireActivity(), product, exposedKeys, pageInfo.deepClone()
                        ).also {
                            // If several 203 entries arrive, only the last one stays in
                            // horizontalSection.
                            horizontalSection = it.apply {
                                this.listener = CellClickListener(this@DiscoverFragment, product)
                            }
                        }.also { adapter.addSection(it) }

                        204 -> DiscoverSection(product, exposedKeys, pageInfo.deepClone()).also {
                            adapter.addSection(it)
                        }

                        205 -> {
                            HomeHorizontalScrollSection205(
                                product,
                                exposedKeys,
                                pageInfo.deepClone()
                            ).also { adapter.addSection(it) }
                        }

                        206 -> {
                            HomeHorizontalScrollSection206(
                                product,
                                exposedKeys,
                                pageInfo.deepClone()
                            ).also { adapter.addSection(it) }
                        }

                        207 -> {
                            HomeVerticalSection207(
                                product,
                                exposedKeys,
                                pageInfo.deepClone()
                            ).also {
                                // As with 203, only the last 207 section is kept for appending.
                                verticalSection = it
                                adapter.addSection(it)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()

            } else {
                // Later pages use only the last entry: a style 207 entry with books goes into
                // verticalSection, anything else ends paging. Example: page 2 returning a 204
                // entry then a 207 entry with 10 books appends those 10 books and ignores the 204
                // entry.
                if (products.isNotEmpty()) {
                    Logger2.logDebug("还有更多数据 $products")
                    val data = products.last()
                    if (data.style == 207 && data.bookList.isNotEmpty()) {
                        verticalSection?.appendData(data)
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    Logger2.logDebug("没有更多数据")
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // Waits 500 ms for layout to settle before picking a row to play and reporting
            // exposure.
            binding.recyclerView.postDelayed({
                checkPlayingVisibility()
                reportVisibleExposure()
            }, 500)

        }
        viewModel.discoverListLiveData.observe(
            this, observer
        )

        // The rating dialog opens only when the view model asks, no charge popup is flagged and
        // the page is resumed.
        viewModel.ratingStarLiveData.observe(this) { item ->
            if (item.isShow && !ChargeDialogManager.popupFlag && isResumed) {
                onRatingRequested()
            }

        }
        // The value is the submitted rating as text, and an empty value counts as failure. Ratings
        // of 3 or less toast success here, while higher ones open the store in onRatingRequested;
        // any non-empty value also reports a rating success page view.
        viewModel.starLiveData.observe(this) { success ->
            if (!TextUtils.isEmpty(success)) {
                if (success.toInt() <= 3) {
                    //成功提示
                    val text = context?.getString(R.string.rate_success).toString()
                    makeToast(context ?: appContext, text, 0).show()
                }
                val deepClone = pageInfo.deepClone()
                deepClone.belongPage1stLevel = MenuLabels.homeLabel
                deepClone.belongPage2ndLevel = MenuLabels.ratingPopupLabel
                deepClone.belongPage3rdLevel = ""
                deepClone.belongPage4thLevel = MenuLabels.ratingSuccessLabel
                SensorEventReporter.trackPageShow(deepClone)
            } else {
                // fail提示
                val text = context?.getString(R.string.rate_fail).toString()
                makeToast(context ?: appContext, text, 0).show()
            }

        }
    }


    /**
     * Sets up the shimmer tilt, status bar, close button, player, grid and scroll handling.
     */
    override fun initListener() {
        super.initListener()
        // shimmerLayout is looked up only when both tilt views exist; the tilts are posted so the
        // views have measured sizes for their pivots.
        binding.frameContainer.findViewById<View>(R.id.view_left)?.let { left ->
            binding.frameContainer.findViewById<View>(R.id.view_right)?.let { right ->
                shimmerLayout = binding.frameContainer.findViewById(R.id.shimmer_layout)
                right.post { tiltRightView(right) }
                left.post { tiltLeftView(left) }
            }
        }
        immersionBar.statusBarView(binding.statusView)
            .init()

        // Closing the card disables it, slides it away and reports the close click.
        binding.ivClose.clickNoRepeat {
            isRecommendEnabled = false
            animateControls(false)
            reportSecondButtonClick()
        }

        initPlaybackController()


        // Three spans with every row taking all three, so each row of the grid holds one adapter
        // item.
        val layoutManager = GridLayoutManager(activity, 3)
        // 设置 SpanSizeLookup
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 207 分组只有一个 item，其中自带两列网格，与其余 item 一样占满整行
                return 3
            }
        }

        // 设置 Adapter
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter
        // Scroll state drives both playback and the card.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Cleared on every state change and set again only when the state reaches idle.
                isScrollIdle = false
                Logger2.logDebugTagged("onScrolled", "onScrollStateChanged  $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动静止
                    checkPlayingVisibility()
                    reportVisibleExposure()
                    isScrollIdle = true
                    // On idle the card comes back; if a hide animation is still running,
                    // isRestoreAnimation asks for a show when it ends, since animateControls will
                    // not start while one runs.
                    if (isRecommendEnabled && adapter.itemCount > 0) {
                        if (isAnimating) {
                            isRestoreAnimation = true
                        }
                        if (!isControlsVisible) {
                            animateControls(true)
                        }
                    }
                } else {
                    // Any drag or fling hides the card if it is showing.
                    if (isRecommendEnabled && adapter.itemCount > 0 && isControlsVisible) {
                        animateControls(false)
                    }

                }
            }

            // Stops playback once the played row leaves the partly visible range, which is wider
            // than the fully visible range checkPlayingVisibility uses. Example: visible rows 2..5
            // with lastPlayPosition 6 stops playback and reports a gesture exit.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 滚动时的处理
                val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (lastPlayPosition < firstVisibleItemPosition || lastPlayPosition > lastVisibleItemPosition) {
                    playingView = null
                    playbackController?.stopPlayback()
                    currentItem?.let { reportPlayExit(it, ExitReasonStrings.gestureExitReason) }


                }
            }
        })
        // The exposure record starts empty for this view.
        exposedKeys.clear()

    }

    /**
     * Hiding the fragment reports the current item's exit with the gesture reason.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            currentItem?.run {
                reportPlayExit(this, ExitReasonStrings.gestureExitReason)

            }
        }
    }

    /**
     * Pausing the page pauses playback and both timers, then reports the watch time gathered so
     * far for the current item.
     */
    override fun onPause() {
        super.onPause()
        Logger2.logErrorTagged("videoPlay", "隐藏页面,暂停视频!")
        playbackController?.pausePlayback()
        lastPauseTime = System.currentTimeMillis()
        watchTimer.pause()// 暂停计时
        exposureTimer.pause()
        currentItem?.let { reportWatchTime(it) }

    }

    /**
     * Reports a page show, restarts playback 80 ms later, reloads the last watch record off the
     * main thread and settles any pending subscription.
     */
    override fun onResume() {
        super.onResume()
        loadWatchRecord()
        Logger2.logErrorTagged(
            "videoPlay", "显示页面,恢复播放!" + (System.currentTimeMillis() - lastPauseTime)

        )
        mainHandler.postDelayed({
            playbackController?.startPlayback()
            viewModel.onPageResume()
        }, 80)
        // The record is read on the IO dispatcher and the card updated back on Main; the card
        // appears only when the feed already has items.
        GlobalScope.launch(Dispatchers.IO) {
            watchRecord = watchRecordService?.getLastWatchRecord()
            withContext(Dispatchers.Main) {
                if (watchRecord != null && isRecommendEnabled && adapter.itemCount > 0) {
                    binding.clLastRead.visibility = View.VISIBLE
                    refreshWatchInfo()
                }
            }
        }
        // Coming back with notifications enabled closes the sign dialog and subscribes the pending
        // item unless it is already subscribed; the pending state is cleared either way.
        if (PermissionUtil.isNotificationsEnabled()) {

            val isShowing = signDialog?.dialog?.isShowing
            if (isShowing == true) signDialog?.dismiss()
            // 从通知权限设置返回后，处理待订阅的项
            if (isPendingSubscribe) {
                pendingSubscribeItem?.run { if (!isSubscribe) viewModel.subscribeItem(this) }
            }

        }
        signDialog = null
        isPendingSubscribe = false
        pendingSubscribeItem = null
    }

    /**
     * Chooses the exit reason from the top activity's simple class name: MainActivity on top
     * counts as leaving the app, anything else as a jump to another page.
     */
    override fun onStop() {
        val topActivity = ActivityTracker.topActivity
        if (topActivity != null && topActivity.javaClass.simpleName == "MainActivity") {
            // 当前是主页面，进入后台（如点击 Home 键）
            currentItem?.run { reportPlayExit(this, ExitReasonStrings.closeAppExitReason) }
        } else {
            // 其他情况（如跳转到子页面）
            currentItem?.run { reportPlayExit(this, ExitReasonStrings.clickJumpExitReason) }
        }
        super.onStop()
    }

    /**
     * Creates the shared controller and maps its event codes to timer and view changes.
     */
    private fun initPlaybackController() {
        playbackController = PlaybackController()
            // 进行初始化

            playbackController?.addPlaybackListener { event: Event ->
                when (event.code()) {
                    2004 -> { //开始播放
                        // Both timers resume, and the player's mute follows AppPrefs.isAdShowing.
                        watchTimer.resume()
                        exposureTimer.resume()
                        (playbackController?.player())?.setMuted(AppPrefs.isAdShowing)
                    }
                    // Code 3004 swaps the cover and label out for the video view.
                    3004 -> {
                        showPlayingViews()
                    }
                    2008 -> {//完整播放当前视频
                        // The cover and label come back before the next row is tried.
                        resetPlayingViews()
                        playNextItem()
                    }

                    // Code 2006 reports the accumulated watch time for the current item.
                    2006 -> {

                        currentItem?.run { reportWatchTime(this) }
                    }
                }
            }


    }

    // 绑定事件监听器（异步视图的实例创建后立即执行，要单独监听事件）
    private fun onVideoBindEvent(
        data: DiscoverItemData, videoView: VideoView, event: Event
    ) {
        // Only code -499981 is handled; other events from the view's own controller are ignored.
        when (event.code()) {
            -499981 -> { // 异步视图准备完成后，再绑定数据源 和 播放源
                bindAndPlayVideo(data, videoView)
            }
        }
    }

    // 绑定数据源 和 播放源
    private fun bindAndPlayVideo(data: DiscoverItemData, videoView: VideoView) {
        // Turns off the warming dialog flag before binding.
        AppConfig.setWarmingDialogEnabled(false)
        // A fresh random UUID is used as the source id on every bind.
        val source = MediaSource(UUID.randomUUID().toString(), 0)
        source.coverUrl = data.coverUrl

        val track = Track()
        track.trackType = 1
        track.url = data.actualVideoUrl()
        source.tracks = listOf(track)
        videoView.bindDataSource(source) // 将数据源绑定到视图上
        // Playback starts only while resumed; otherwise the onResume restart picks it up.
        if (isResumed) {
            playbackController?.startPlayback()
        }
    }

    // 已曝光的 item 标识
    private var exposedKeys = arrayListOf<String>()

    // 在滚动静止后更新播放状态
    private fun checkPlayingVisibility() {
        // Works on fully visible positions only, so a row half off screen is neither kept nor
        // started.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        Logger2.logDebugTagged(
            "onScrolled",
            "findFirstCompletelyVisibleItemPosition: $first\n" + "findLastCompletelyVisibleItemPosition: $last   lastPlay: $lastPlayPosition "
        )
        // Example: fully visible rows 3..5 with lastPlayPosition 2 stops playback before choosing
        // again; a lastPlayPosition of -1 also takes this branch.
        if (lastPlayPosition < first || lastPlayPosition > last) {
            // 滚动后，最后播放的指定item已经不完全可见
            // 停止播放
            playingView = null
            playbackController?.stopPlayback()
        }
        // Rows are tried from the top, and the first one playItemAt accepts ends the loop. When
        // first and last are both -1 the single pass is skipped.
        if (first <= last) {
            for (i in first..last) {
                if (i != -1 && playItemAt(i, first = first, last = last)) {
                    break
                }
            }
        }
    }

    /**
     * Reports the finished item's exit as play complete, then plays the next position only if it
     * is fully visible. Example: lastPlayPosition 4 with visible rows 3..6 plays row 5; with
     * visible rows 3..4 nothing plays.
     */
    private fun playNextItem() {
        currentItem?.let { reportPlayExit(it, ExitReasonStrings.playCompleteExitReason) }
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager

        // -1 means no row was chosen, so there is no next row.
        if (lastPlayPosition == -1) return
        val nextIndex = lastPlayPosition + 1
        if (nextIndex < adapter.itemCount) {
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()

            if (nextIndex in first..last) {
                playItemAt(nextIndex, first, last)
            }

        }
    }

    /**
     * Binds the player to one flat position and starts it. True means stop searching (already
     * playing, a URL reload started, or the video was bound); false means try the next position.
     */
    private fun playItemAt(index: Int, first: Int, last: Int): Boolean {
        val playing = index
        if (lastPlayPosition == playing) {
            return true
        }

        // If the previous row is no longer fully visible, its views reset and playback stops
        // before switching.
        if (lastPlayPosition < first || lastPlayPosition > last) {
            resetPlayingViews()
            playingView = null
            playbackController?.stopPlayback()
        }

        // Recorded before the bounds and type checks, so a rejected index still becomes
        // lastPlayPosition.
        lastPlayPosition = playing

        // 防止数组越界
        if (adapter.itemCount in 1..playing) {
            // Taken when the list is non-empty and the index is at or past its end, e.g. 10 items
            // and index 10; with 0 items the range is empty and the check passes.
            return false
        }
        // Only non-header rows of a DiscoverSection can play.
        val sectionType = adapter.getSectionItemViewType(index)
        val section = adapter.getSectionForPosition(index)
        // 类型 0 为分组头部
        if (sectionType != 0 && section is DiscoverSection) {
            val position = adapter.getPositionInSection(index)
            val viewHolder =
                binding.recyclerView.findViewHolderForLayoutPosition(playing) as? HomeVerticalSection204ViewHolder
            // An expired URL starts a reload of play URLs and clears lastPlayPosition, so a later
            // check does not treat this index as already playing. Returning true stops the search
            // in the meantime.
            if (section.discoverData.isUrlExpired()) {
                Logger2.logDebug("update play url ---->>> start ")
                viewModel.loadPlayUrls(1)
                lastPlayPosition = -1
                return true
            }

            val data = section.discoverData.bookList
            // With no laid-out view holder, or a position past the book list, nothing plays and
            // false is returned.
            if (viewHolder != null && data.size > position) {
                val itemData = data[position]
                SensorEventReporter.lastChapterId = itemData.chapterId
                // The outgoing item's watch time and exit are reported before currentItem is
                // replaced.
                currentItem?.run { reportWatchTime(this@run) }
                currentItem?.let { reportPlayExit(it, ExitReasonStrings.gestureExitReason) }


                currentItem = itemData
                sectionTitle = section.discoverData?.title.orEmpty()

                // 1-based flat position, e.g. index 4 gives "5".
                positionLabel = (playing + 1).toString()
                // （拿到两个View）
                if (playbackController != null) {
                    // The mute handler is rebound to this holder each time the row is chosen.
                    viewHolder.dataBinding?.ivAudio?.clickNoRepeat {
                        MuteToggleListener(viewHolder, this@DiscoverFragment).onMuteClick(it)
                    }
                    // When the same video view is already bound, only the mute icon is synced.
                    if (playingView == viewHolder.dataBinding?.videoView) {
                        viewHolder.dataBinding?.ivAudio?.isSelected = AppPrefs.isAdShowing
                        return true
                    } else {
                        // Otherwise the old views go back to cover state, and this holder's views
                        // become the playing set.
                        resetPlayingViews()
                        playingView = viewHolder.dataBinding?.videoView
                        coverView = viewHolder.dataBinding?.coverImage
                        hintView = viewHolder.dataBinding?.labelText
                    }
                    val videoView = viewHolder.dataBinding?.videoView
                    if (videoView != null) {
                        videoView.visibility = View.VISIBLE
                        // The cover stays up until the controller's 3004 event shows the video.
                        coverView?.visibility = View.VISIBLE

                        // 绑定监听事件
                        playbackController?.bind(videoView)
                        val source = MediaSource(
                            UUID.randomUUID().toString(),
                            0
                        )
                        source.coverUrl = itemData.coverUrl
                        val track = Track()
                        track.trackType = 1
                        track.url = itemData.actualVideoUrl()
                        source.tracks = listOf(track)
                        videoView.bindDataSource(source) // 将数据源绑定到视图上

                        // 设置监听器
                        val controller = videoView.controller()
                        // The view's own controller rebinds the source and plays once it reports
                        // -499981.
                        controller?.addPlaybackListener { event: Event ->
                            onVideoBindEvent(
                                itemData, videoView, event
                            )
                        }
                        if (isResumed) {
                            playbackController?.startPlayback()
                        }
                        // Reports an autoplay start, using the 1-based position inside the section
                        // as third level.
                        val sectionTitle = section.discoverData.title
                        val itemTitle = itemData.bookName
                        // 视频露出
                        val a =
                            VideoShowBean.Builder().setVideoShow1stLevel("Home") // 视频露出位置一级行为
                                .setVideoShow2ndLevel(sectionTitle) // 视频露出位置二级行为
                                .setVideoShow3rdLevel("${position + 1}") // 视频露出位置三级行为
                                .setVideoShow4thLevel("") // 视频露出位置四级行为
                                .setBelongPage1stLevel("Home") // 所属页面一级行为
                                .setBelongPage2ndLevel(sectionTitle) // 所属页面二级行为
                                .setBelongPage3rdLevel("${position + 1}")
                                .setBelongPage4thLevel("") // 所属页面四级行为
                                .setCoverUrl(itemData.coverUrl) // 横版封面地址
                                .setVideoLanguage(itemData.videoLanguage) // 视频语言
                                .setVideoId(itemData.bookId.toString()) // 视频ID
                                .setVideoName(itemTitle) // 视频名称
                                .setEpisodeNum(itemData.chapterOrder) // 视频集数
                                .setBelongChannel(itemData.belongChannel) // 所属渠道
                                .setFirstCategory(itemData.video1stCategory) // 视频一级分类
                                .setSecondCategory(itemData.video2ndCategory) // 视频二级分类
                                .setThirdCategory(itemData.video3rdCategory) // 视频三级分类

                        SensorEventReporter.trackStartPlay(
                            "列表播放", "自动联播", itemData.isVipEpisode, a.build()
                        )

                    }
                    // The mute icon mirrors AppPrefs.isAdShowing, as the player's mute does on
                    // start.
                    viewHolder.dataBinding?.ivAudio?.isSelected = AppPrefs.isAdShowing
                    return true
                }
            }
        }
        return false
    }

    private fun showPlayingViews() {
        playingView?.visibility = View.VISIBLE
        coverView?.visibility = View.INVISIBLE
        hintView?.visibility = View.INVISIBLE
    }

    private fun resetPlayingViews() {
        playingView?.visibility = View.INVISIBLE
        coverView?.visibility = View.VISIBLE
        hintView?.visibility = View.VISIBLE
    }

    // 上报分组中指定位置 item 的曝光
    private fun reportItemExposure(
        itemList: List<DiscoverItemData>, section: Section, index: Int
    ) {
        // Style 202 reports through its own method and skips the key check.
        if (section is HomeHorizontalGridSection202) {
            Logger2.logError("曝光----HomeHorizontalGridSection202")
            section.reportExposure()
            return
        }
        if (itemList.size > index) {

            val item = itemList[index]
            // Key is cell name plus book id, e.g. "Hot 123", so a book shown in two sections
            // reports once per section.
            val uniqueItem = getSectionCellName(section) + " " + item.bookId
            if (exposedKeys.contains(uniqueItem)) {
                Logger2.logError("曝光--->contains$uniqueItem")

                return
            }
            // Banners report nothing here, and 203, 205, 206 and 207 delegate to their own
            // reporting. Only other sections, such as DiscoverSection, reach the common report
            // below and record their key.
            when (section) {
                is HomeBannerSection201 -> {
                    Logger2.logError("曝光----HomeBannerSection201")

                    return
                }


                is HomeHorizontalSection203 -> {
                    Logger2.logError("曝光----HomeHorizontalSection203")
                    section.exposeVisibleItems()


                    return
                }

                is HomeHorizontalScrollSection205 -> {
                    Logger2.logError("曝光----HomeHorizontalScrollSection205")
                    section.reportExposure()

                    return
                }


                is HomeHorizontalScrollSection206 -> {
                    Logger2.logError("曝光----HomeHorizontalScrollSection206")
                    section.reportExposure()

                    return
                }

                is HomeVerticalSection207 -> {
                    Logger2.logError("曝光----HomeVerticalSection207")
                    section.reportExposure()

                    return

                }
            }
            Logger2.logError("曝光--->${item.bookId}")
            exposedKeys.add(uniqueItem)
            val sectionName = MenuLabels.homeLabel
            val sectionTitle = getSectionCellName(section)
            // 1-based position inside the section.
            val itemSection = "${index + 1}"
            // 视频露出
            val a =
                VideoShowBean.Builder().setVideoShow1stLevel(sectionName) // 视频露出位置一级行为
                    .setVideoShow2ndLevel(sectionTitle) // 视频露出位置二级行为
                    .setVideoShow3rdLevel(itemSection) // 视频露出位置三级行为
                    .setVideoShow4thLevel("") // 视频露出位置四级行为
                    .setBelongPage1stLevel(sectionName) // 所属页面一级行为
                    .setBelongPage2ndLevel(sectionTitle) // 所属页面二级行为
                    .setBelongPage3rdLevel(itemSection) // 所属页面三级行为
                    .setBelongPage4thLevel("") // 所属页面四级行为
                    .setCoverUrl(item.coverUrl) // 横版封面地址
                    .setVideoLanguage(item.videoLanguage) // 视频语言
                    .setPlayStatus("未开始播放") // 播放状态
                    .setVideoId(item.bookId.toString()) // 视频ID
                    .setVideoName(item.bookName) // 视频名称
                    .setEpisodeNum(item.chapterOrder) // 视频集数
                    .setBelongChannel(item.belongChannel)// 所属渠道
                    .setFirstCategory(item.video1stCategory) // 视频一级分类
                    .setSecondCategory(item.video2ndCategory) // 视频二级分类
                    .setThirdCategory(item.video3rdCategory) // 视频三级分类

            SensorEventReporter.trackVideoShow(a.build())
        }
    }

    /**
     * 报告播放退出事件
     */
    private fun reportPlayExit(data: DiscoverItemData, reason: String) {
        // Under one second of exposure the report is dropped without resetting the timer, so short
        // stretches add up until they pass a second.
        val watchTime = exposureTimer.getWatchTime() // 观看时长（毫秒）
        if (watchTime < 1000) return
        val duration = playbackController?.player()?.duration ?: 0L // 总时长（毫秒）
        // A zero duration ends the report, which also keeps the divisions below away from zero.
        if (duration == 0L) return
        val currentPos = playbackController?.player()?.currentPosition ?: 0L // 当前进度（毫秒）

        val videoInfo = VideoReportInfo().apply {
            playScene = PlayModeLabels.listPlay
            coverUrl = data.coverUrl
            videoLanguage = data.videoLanguage ?: ""
            videoId = data.bookId.toString()
            videoName = data.bookName
            episodeNum = data.chapterOrder
            episodeId = data.chapterId
            belongChannel = data.belongChannel
            video1stCategory = data.video1stCategory
            video2ndCategory = data.video2ndCategory
            video3rdCategory = data.video3rdCategory
            isVIPEpisode = data.isVipEpisode
            // Example: position 15000 ms of 60000 ms gives "0.25" here and "15" seconds for
            // exitNode.
            exitPercentageNode =
                NumberFormatter.roundToFourDecimals(currentPos.toDouble() / duration.toDouble())
                    .toString()
            exitNode = (currentPos.toDouble() / 1000).roundToLong().toString()
            exitType = reason
        }
        SensorEventReporter.trackEpisodeExit(
            "For You", "", "", watchTime, videoInfo
        )

        // 重置计时器
        exposureTimer.reset()
    }

    /**
     * 报告观看时长
     */
    private fun reportWatchTime(data: DiscoverItemData) {
        // There is no minimum here: every call reports and then resets the timer.
        val watchTime = watchTimer.getWatchTime() // 实际观看时长（毫秒）
        // 构建视频信息

        val videoInfo = VideoReportInfo().apply {
            playScene = PlayModeLabels.listPlay
            coverUrl = data.coverUrl
            videoLanguage = data.videoLanguage
            videoId = data.bookId.toString()
            videoName = data.bookName
            episodeNum = data.chapterOrder
            belongChannel = data.belongChannel
            video1stCategory = data.video1stCategory
            video2ndCategory = data.video2ndCategory
            video3rdCategory = data.video3rdCategory
            isVIPEpisode = data.isVipEpisode
        }
        Logger2.logInfoTagged("WatchPlayletActivity", "sens watchTime: $watchTime")
        // 上报时长
        SensorEventReporter.trackPlayExit(
            pageName, sectionTitle, positionLabel, watchTime, videoInfo
        )
        // 重置计时器继续累积
        watchTimer.reset()
    }


    /**
     * Splits a bracketed, quoted list string into items. Example: ["Drama", "Love"] gives Drama
     * and Love; "[]" gives one empty string; a value that itself contains ", " is split too.
     */
    fun parseCategoryList(input: String): List<String> {
        return input.replace("[", "")       // 移除 '['
            .replace("]", "")       // 移除 ']'
            .replace("\"", "")      // 移除双引号
            .split(", ")            // 按逗号加空格分割
    }

    // 上报可见 item 的曝光
    private fun reportVisibleExposure() {
        // A missing layout manager falls back to the range 0..0.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0


        Logger2.logError("曝光--->可见索引 $firstVisible -->> $lastVisible")
        for (index in firstVisible..lastVisible) {
            if (index == RecyclerView.NO_POSITION) continue
            if (adapter.itemCount <= index) continue
            val sectionType = adapter.getSectionItemViewType(index)
            val section = adapter.getSectionForPosition(index)
            Logger2.logError("曝光--->findViewExposureToUser section:$index $section  $sectionType ")
            // The child index is the flat position minus the first visible one.
            val view = binding.recyclerView.getChildAt(index - firstVisible)
            // 类型 2 为已加载的 item
            if (sectionType == 2 && view != null) {
                // A 207 row reports itself and ends the whole scan, so rows below it are not
                // checked.
                if (section is HomeVerticalSection207) {
                    section.reportExposure()
                    return
                }
                // Other rows report only when CommonUtils judges them mostly visible.
                if (CommonUtils.getInstance().isMostlyVisible(view)) {
                    val inSectionIndex = adapter.getPositionInSection(index)
                    Logger2.logError("曝光section--->>>> $section $inSectionIndex")
                    reportItemExposure(
                        itemList = getSectionItems(section),
                        section = section,
                        index = inSectionIndex
                    )
                }
            }
        }
    }

    // 更新继续观看卡片
    internal fun refreshWatchInfo() {
        // Fills the card from watchRecord and wires its buttons; the listeners are replaced on
        // each call.
        Logger2.logDebug("updateWatchInfo $watchRecord")
        trackWatchRecord()
        ImageLoader.loadWithRadius(
            binding.ivCover, watchRecord?.coverUrl, 8
        )
        TextStyleUtils.applyFutura(binding.tvBookName)
        TextStyleUtils.applyFutura(binding.tvLastWatch)
        TextStyleUtils.applyFutura(binding.tvWatch)
        binding.tvBookName.text = watchRecord?.bookName
        binding.tvLastWatch.text = getString(
            R.string.home_last_watch_ep, watchRecord?.chapterOrder
        )

        // Tapping anywhere on the card acts like the watch button.
        binding.clLastRead.clickNoRepeat {
            binding.tvWatch.performClick()
        }

        binding.tvWatch.setOnClickListener {
            val pageInfo1 = pageInfo.deepClone()
            pageInfo1.belongPage1stLevel = MenuLabels.homeLabel
            pageInfo1.belongPage2ndLevel = UiLabels.historyBanner
            pageInfo1.belongPage3rdLevel = ""
            pageInfo1.belongPage4thLevel = UiLabels.continueButton
            // Opens the player at the recorded book and chapter, 0 when missing. playScene depends
            // on whether SensorEventReporter sees that chapter as current.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", watchRecord?.bookId ?: 0)
                .withInt("chapterId", watchRecord?.chapterId ?: 0).withInt("fromRecommend", 1)
                .withParcelable("sourcePageInfo", pageInfo1)
                .withString(
                    "playScene",
                    if (SensorEventReporter.isCurrentChapter(watchRecord?.chapterId)) PlayModeLabels.bigScreenSwitchContinuous else PlayModeLabels.bigScreenDirect
                ).navigation()
            reportFirstButtonClick()
        }
    }

    /**
     * Slides the card 360 px down to hide it and back to 0 to show it, over 500 ms. Example: a
     * hide starts, scrolling goes idle mid-way, isRestoreAnimation is set, and when the hide ends
     * the card slides back up.
     */
    fun animateControls(show: Boolean) {
        // Calls during an animation are dropped, not queued.
        if (isAnimating) return

        val startY = if (show) 360f else 0f
        val endY = if (show) 0f else 360f

        val animator =
            ObjectAnimator.ofFloat(binding.clLastRead, "translationY", startY, endY)
                .setDuration(500)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // The shown flag changes only when the animation ends.
                isControlsVisible = show
                if (!isControlsVisible && isRestoreAnimation) {
                    isRestoreAnimation = false
                    animateControls(true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun trackWatchRecord() {
        // Skips the report when a record exists and its book id equals lastWatchBookId.
        if (watchRecord != null && lastWatchBookId == watchRecord?.bookId) return
        val video1stCategory = mutableListOf<String>()
        val video2ndCategory = mutableListOf<String>()
        val video3rdCategory = mutableListOf<String>()
        // Categories are parsed inside a try block; a failure leaves the lists partly filled, and
        // the report still goes out.
        try {
            val first = watchRecord?.video1stCategory
            val second = watchRecord?.video2ndCategory
            val third = watchRecord?.video3rdCategory

            Logger2.logDebug("trackVideoInfo: $first $second $third")
            first?.let {
                if (it.isNotEmpty()) {
                    Logger2.logDebug("trackVideoInfo: ${parseCategoryList(it)} ")
                    video1stCategory.addAll(parseCategoryList(it))
                }
            }
            second?.let { if (it.isNotEmpty()) video2ndCategory.addAll(parseCategoryList(it)) }
            third?.let { if (it.isNotEmpty()) video3rdCategory.addAll(parseCategoryList(it)) }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Card exposure uses the history banner label, with empty third and fourth levels.
        val position1st = MenuLabels.homeLabel
        val position2nd = UiLabels.historyBanner
        val position3rd = ""
        val position4th = ""
        // 视频露出
        val a = VideoShowBean.Builder().setVideoShow1stLevel(position1st) // 视频露出位置一级行为
            .setVideoShow2ndLevel(position2nd) // 视频露出位置二级行为
            .setVideoShow3rdLevel(position3rd) // 视频露出位置三级行为
            .setVideoShow4thLevel(position4th) // 视频露出位置四级行为
            .setBelongPage1stLevel(position1st) // 所属页面一级行为
            .setBelongPage2ndLevel(position2nd) // 所属页面二级行为
            .setBelongPage3rdLevel(position3rd) // 所属页面三级行为
            .setBelongPage4thLevel(position4th) // 所属页面四级行为
            .setCoverUrl(watchRecord?.coverUrl.orEmpty()) // 横版封面地址
            .setVideoLanguage(watchRecord?.videoLanguage.orEmpty()) // 视频语言
            .setPlayStatus("未开始播放") // 播放状态
            .setVideoId(watchRecord?.bookId.toString()) // 视频ID
            .setVideoName(watchRecord?.bookName.orEmpty()) // 视频名称
            .setEpisodeNum(watchRecord?.chapterOrder ?: 1) // 视频集数
            .setBelongChannel(watchRecord?.belongChannel.orEmpty())// 所属渠道
            .setFirstCategory(video1stCategory) // 视频一级分类
            .setSecondCategory(video2ndCategory) // 视频二级分类
            .setThirdCategory(video3rdCategory) // 视频三级分类
        SensorEventReporter.trackVideoShow(a.build())
        // 页面曝光
        val pageInfo = pageInfo.deepClone()
        pageInfo.belongPage1stLevel = MenuLabels.homeLabel
        pageInfo.belongPage2ndLevel = UiLabels.historyBanner
        pageInfo.belongPage3rdLevel = ""
        pageInfo.belongPage4thLevel = ""
        SensorEventReporter.trackPageShow(pageInfo)
    }

    /**
     * Only reports a page show with the base pageInfo, on an IO coroutine in GlobalScope; the
     * record itself is read in onResume.
     */
    private fun loadWatchRecord() = GlobalScope.launch(Dispatchers.IO) {
        SensorEventReporter.trackPageShow(pageInfo)
    }

    /**
     * Ratings above 3 open the store, then every rating is submitted; starLiveData carries back
     * the result.
     */
    private fun onRatingRequested() {
        Logger2.logDebug("DiscoverFragment -> 收到评分弹窗请求")
        val dialog = RatingStarDialog.newInstance(pageInfo)
        dialog.setRatingCallback { rating ->
            if (rating > 3) {
                context?.let { RatingRewardHelper.openStore(it) }
            }
            viewModel.submitRating(rating.toString())
        }
        dialog.showDialog(childFragmentManager, "RatingStarDialog")
        reportRatingPopupShow(pageInfo.deepClone())
    }

    private fun reportRatingPopupShow(info: PageInfo) {
        info.belongPage1stLevel = MenuLabels.homeLabel
        info.belongPage2ndLevel = MenuLabels.ratingPopupLabel
        info.belongPage3rdLevel = ""
        info.belongPage4thLevel = ""
        SensorEventReporter.trackPageShow(info)
    }

    private fun reportFirstButtonClick() {
        val pageInfo = pageInfo.deepClone()
        pageInfo.button1stLevel = MenuLabels.homeLabel
        pageInfo.button2ndLevel = UiLabels.historyBanner
        pageInfo.button3rdLevel = ""
        pageInfo.button4thLevel = UiLabels.continueButton
        SensorEventReporter.trackButtonClick(pageInfo)
    }

    private fun reportSecondButtonClick() {
        val pageInfo = pageInfo.deepClone()
        pageInfo.button1stLevel = MenuLabels.homeLabel
        pageInfo.button2ndLevel = UiLabels.historyBanner
        pageInfo.button3rdLevel = ""
        pageInfo.button4thLevel = UiLabels.close
        SensorEventReporter.trackButtonClick(pageInfo)
    }

    /**
     * Rotates 10 degrees around the bottom-right corner; it needs a measured size, hence the
     * posted calls in initListener.
     */
    private fun tiltRightView(right: View) {
        // 设置旋转中心点
        right.pivotX = right.width.toFloat()
        right.pivotY = right.height.toFloat()
        right.rotation = 10f // 向右倾斜
    }

    /**
     * Uses the same bottom-right pivot, tilting -10 degrees.
     */
    private fun tiltLeftView(right: View) {
        // 设置旋转中心点
        right.pivotX = right.width.toFloat()
        right.pivotY = right.height.toFloat()
        right.rotation = -10f // 向左倾斜
    }

    /**
     * Style 202 and any other type fall to an empty list.
     */
    private fun getSectionItems(section: Section): List<DiscoverItemData> {
        return when (section) {
            is HomeBannerSection201 -> section.data.bookList
            is HomeHorizontalSection203 -> section.data.bookList
            is DiscoverSection -> section.discoverData.bookList
            is HomeHorizontalScrollSection205 -> section.data.bookList
            is HomeHorizontalScrollSection206 -> section.data.bookList
            is HomeVerticalSection207 -> section.data.bookList
            else -> mutableListOf()
        }
    }

    /**
     * Falls back to "Recommendation" for any other section type.
     */
    private fun getSectionCellName(section: Section): String {
        return when (section) {
            is HomeBannerSection201 -> section.data.cellName
            is HomeHorizontalGridSection202 -> section.data.cellName
            is HomeHorizontalSection203 -> section.data.cellName
            is DiscoverSection -> section.discoverData.cellName
            is HomeHorizontalScrollSection205 -> section.data.cellName
            is HomeHorizontalScrollSection206 -> section.data.cellName
            is HomeVerticalSection207 -> section.data.cellName
            else -> "Recommendation"
        }
    }

    /**
     * Triggers the refresh listener, which resets to page 1 and clears the exposure keys.
     */
    private fun startAutoRefresh() {
        binding.refreshLayout.autoRefresh()

    }
}
