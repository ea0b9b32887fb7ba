/*
 * Runs the full-screen episode player for one book. It picks the starting chapter, fills a
 * vertical ViewPager2 of PlayletVideoItem pages from the chapter list, and reloads a page's detail
 * when its URL is empty or after an unlock, ad reward or charge. chapterList holds one
 * EpisodeItemBean per page at the same index. Its lock values (1 locked; unlocking sets 2, or 0
 * for a free unlock) and minLockedOrder decide, through checkScrollStates and dispatchTouchEvent,
 * which neighbours a swipe may reach. Player callbacks and the activity lifecycle share
 * chargeEpisode, the paused and resumeNeeded flags and three WatchTimer instances, so play start,
 * watch time, exit and watch records are reported once per episode.
 */
package com.melrotix.shotshort.playet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.google.gson.Gson
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.RetrofitException
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.common.model.AdUnlockResultData
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.ExitReasonStrings
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.NumberFormatter
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.PlayOperateType
import com.melrotix.shotshort.common.util.ScreenSecurity
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.SocialLoginHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.ToastHelper
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.util.WatchTimer
import com.melrotix.shotshort.playet.model.bean.ApplovinInfoData
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.ui.adapter.WatchPlayletVideoAdapter
import com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog
import com.melrotix.shotshort.playet.ui.dialog.SelectEpisodeDialog
import com.melrotix.shotshort.playet.ui.layer.LoadingLayer
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModel
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletActivityMainVodBinding
import com.therouter.TheRouter
import com.therouter.router.gson
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 短剧播放页
 */
@AndroidEntryPoint
class PlayletActivity : Hilt_PlayletActivity<WatchplayletActivityMainVodBinding, PlayletViewModel>() {
    /**
     * Page the user came from. setupListeners reports it with trackPageSource and stores it as
     * pageInfo.sourcePageInfo.
     */
    @JvmField
    var sourcePageInfo: PageInfo? = null

    /**
     * May stay null. Every use goes through ?., so login status, auto-pay and user refresh are
     * then simply skipped.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * Book whose chapters this page plays. Every view model request, upload and local watch record
     * uses it.
     */
    @JvmField
    var bookId: Int = 0

    /**
     * 0 means no chapter was given. onInitData may fill it from the watch record, and each detail
     * observer overwrites it with the chapter id the server returned.
     */
    @JvmField
    var chapterId: Int = 0

    // 为 1 时使用观看记录中的章节
    @JvmField
    var fromRecommend: Int = 0

    @JvmField
    var isShowBottomEpisode: Boolean = false

    @JvmField
    var bookName: String = ""

    /**
     * Tracking context. Most events send a deepClone so per-event level edits don't stick;
     * showUnlockTips and the select dialog's refusal edit this instance directly.
     */
    var pageInfo: PageInfo = PageInfo()
    private var selectEpisodeDialog: SelectEpisodeDialog? = null
    /**
     * Latest detail from episodeDetailData or a reload. showRechargeDialog rewrites its chapter
     * fields for the current page before handing it to the dialog.
     */
    private var episodeDetail: EpisodeDetailBean? = null
    /**
     * Detail from firstEpisodeDetailData. Its cover and fields are attached to every page built
     * from a chapter list or a preload.
     */
    private var recommendDetail: EpisodeDetailBean? = null
    /**
     * Chapter that the next episodeDetailData result is attached to. That observer rewrites its
     * id, needPay and unlockMethod from the detail.
     */
    private var currentEpisode: EpisodeItemBean? = null
    /**
     * Chapter of the page ViewPager2 selected last. A charge success reloads this chapter.
     */
    private var selectedEpisode: EpisodeItemBean? = null
    private var selectEpisodeIndex: Int = 0
    /**
     * Total duration in ms captured at each play start. reportPlayExit falls back to it when the
     * player reports no total.
     */
    private var lastDuration: Long = 0
    /**
     * True while the pending follow request is a follow rather than an unfollow. Only then does a
     * true followResultData refresh the page's follow state.
     */
    private var followFlag: Boolean = false
    /**
     * Once true, exitWithReport no longer offers the pending charge dialog. It is set after that
     * dialog shows, and before jumping to the next drama.
     */
    private var exitRechargeShown: Boolean = false
    private var rechargeDialog: EpisodeRechargeDialog? = null
    /**
     * Episode whose play start was last reported and whose timers are running. onPageSelected,
     * onStart and the activity's onPause report against it. It is cleared when a paid page is
     * selected.
     */
    private var chargeEpisode: PlayletVideoItem? = null
    /**
     * Latest playback position from onProgress, paired with lastChapter and lastDetail.
     * uploadPlayDuration sends the three once and then clears them.
     */
    var progressMs: Long = 0
    var lastChapter: EpisodeItemBean? = null
    var lastDetail: EpisodeDetailBean? = null

    @JvmField
    var sourceTag: String = ""

    /**
     * Sent as the play source with every play start and watch time. onStart sets it from
     * belongPage4thLevel, or from 切换剧集 when that label is empty.
     */
    var sourceButton: String = ""

    /**
     * Label telling how the next episode was reached (自动联播 or 点击剧集). onStart consumes it and then
     * clears it.
     */
    var belongPage4thLevel: String = ""

    /**
     * Pull-up type for the next recharge dialog, converted by SensorEventReporter.toPullupType.
     * showRechargeDialog resets it to 切换剧集 after each dialog.
     */
    var belongPage5thLevel: String = ""

    /**
     * "1" when userInfoService reports a login, otherwise "0". setLoginStatus refreshes it before
     * the detail requests that send it.
     */
    private var loginStatus: String = "0"

    // 播放场景
    @JvmField
    var playScene: String = PlayModeLabels.BIG_SCREEN_DIRECT

    /**
     * One entry per pager page at the same index, so ViewPager2 positions index into it directly.
     * The chapter-list observers replace it as a whole; unlock events edit entries in place.
     */
    private val chapterList = ArrayList<EpisodeItemBean>()
    /**
     * Set by onAutoPlayNext after it has reported the exit itself. The following onPageSelected
     * clears it instead of reporting a second exit.
     */
    var isPlaying: Boolean = false
    /**
     * When true, the next refreshChapterListData result reloads the current page and preloads the
     * next one, then clears the flag.
     */
    var hasLoaded: Boolean = false
    /**
     * Set by reloadAfterCharge. The next unlock click sends it to loadEpisodeDetail and clears it,
     * so it is used once.
     */
    var hasCharged: Boolean = false
    /**
     * Order of the first locked chapter, taken from the latest detail. 0 means there is none, and
     * checkScrollStates then lifts every swipe limit.
     */
    private var minLockedOrder: Int = 0
    /**
     * Computed by checkScrollStates. dispatchTouchEvent swallows drags toward a side whose flag is
     * false.
     */
    private var canScrollUp: Boolean = true
    private var canScrollDown: Boolean = true
    /**
     * True from an episode picked in the select dialog until the pager goes idle. It exempts that
     * programmatic jump from onPageScrolled's short input lock.
     */
    private var pageScrolling: Boolean = false
    /**
     * Set from the charge result. Together with isAutoUnlock it makes each play start ask for
     * autoUnlock.
     */
    var isVip: Boolean = false

    // the auto-unlock switch: from the last episode detail (isAuto == 1) or the unlock layer
    private var isAutoUnlock: Boolean = false

    /**
     * The three timers are paused and resumed together. timerTracker feeds reportWatchTime,
     * followButtonTracker feeds reportPlayExit, and speedHoldTracker feeds uploadWatchRecord. Each
     * report resets only its own timer.
     */
    var timerTracker: WatchTimer = WatchTimer()
    var followButtonTracker: WatchTimer = WatchTimer()
    var speedHoldTracker: WatchTimer = WatchTimer()

    /**
     * Runs at construction, before any lifecycle method, so every event built from pageInfo
     * carries these player labels.
     */
    init {
        pageInfo.button1stLevel = UiLabels.player
        pageInfo.belongPage1stLevel = MenuLabels.playerLabel
    }

    /**
     * Called after each detail arrives. It stores the new limit, turns swipes back on in case
     * onPageScrolled turned them off, and recomputes the scroll flags for the page last checked.
     */
    private fun setMinLockedOrder(chapterOrder: Int) {
        minLockedOrder = chapterOrder
        binding.refreshLayout.pageView().viewPager().isUserInputEnabled = true
        Logger2.logError("Set User Input Enabled")
        checkScrollStates(currentPosition)
    }

    override val contentLayoutRes: Int get() = R.layout.watchplaylet_activity_main_vod

    // no loading view over the player
    override fun showLoading() {}

    /**
     * The app language is applied to the incoming context before super wraps it, so resources this
     * activity resolves follow that language. A null context goes to super unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            TextStyleUtils.setAppLanguage(newBase)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Resets the global playback speed to 1.0 for each new player. It looks up the watch record on
     * Dispatchers.IO, then requests the chosen chapter's detail on Dispatchers.Main.
     */
    override fun onInitData() {
        super.onInitData()
        AppConfig.playbackSpeed = 1.0f

        // 读取观看记录以确定起始章节
        GlobalScope.launch(Dispatchers.IO) {
            // Example: chapterId 0 with a record at chapter 12 gives 12. chapterId 7 with
            // fromRecommend 1 and a record at 12 gives 12 and clears fromRecommend. chapterId 7
            // with no record stays 7.
            val record = viewModel.getWatchRecord(bookId)
            val recordChapterId = record?.chapterId ?: 0
            // An explicit chapterId wins over the watch record unless fromRecommend asks for the
            // record. A missing record leaves chapterId as passed, possibly 0.
            if (chapterId == 0) {
                chapterId = recordChapterId
            }
            if (fromRecommend == 1 && recordChapterId != 0) {
                chapterId = recordChapterId
                fromRecommend = 0
            }
            withContext(Dispatchers.Main) {
                viewModel.loadEpisodeDetail(bookId, chapterId, loginStatus)
            }
        }

        setLoginStatus()
        viewModel.preloadData()
    }

    override fun setupViews() {
        super.setupViews()
        // Both a user being set and a normal login (observed in setupData) refetch the charge
        // products.
        LiveEventBus.get<String>("set_user_success").observe(this) { message ->
            viewModel.requestChargeProduct()
        }
        // A finished purchase reloads the selected chapter with the VIP state from
        // ChargeDialogManager.
        LiveEventBus.get<String>("charge_success").observe(this) { message ->
            handleChargeSuccess()
        }
        // On an error state, the error layout's back button is shown and wired to exitWithReport.
        // A server ResponseThrowable shows its message. Code 607 also tells the view model the
        // book is offline and finishes the page. showError and hideLoadingView still run for every
        // error.
        viewModel.viewState.observe(this) { state ->
            if (state is ErrorState) {
                val ivBack = findViewById<View>(R.id.error_layout)?.findViewById<ImageView>(R.id.back)
                ivBack?.clickNoRepeat { exitWithReport() }
                ivBack?.visibility = View.VISIBLE
                Logger2.logDebug("show exception ${state.throwable}")
                val e1 = state.throwable
                if (e1 is RetrofitException.ResponseThrowable) {
                    val msg = e1.msg
                    makeToast(this@PlayletActivity, msg, Toast.LENGTH_SHORT).show()
                    if (e1.code == 607) {
                        viewModel.onBookOffline(bookId)
                        finish()
                    }
                }
                showError(e1)
                hideLoadingView()
            }
        }
        val view = binding.refreshLayout.pageView() as PlayletVideoPageView
        view.viewPager().registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Idle ends any scroll: swipes are turned back on and the select-dialog jump flag
                // is cleared.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    view.viewPager().isUserInputEnabled = true
                    Logger2.logDebug("Set User Input Enabled")
                    pageScrolling = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Landing on a locked chapter while a lock limit exists turns swipes off for 300
                // ms, so one fling can't carry past it. Jumps from the select dialog are exempt
                // through pageScrolling.
                if (chapterList[position].lock == 1 && !pageScrolling && minLockedOrder != 0) {
                    view.viewPager().isUserInputEnabled = false
                    Logger2.logDebug("Set User Input Disabled")
                    view.postDelayed({
                        view.viewPager().isUserInputEnabled = true
                    }, 300)
                }
                checkScrollStates(position)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Closes the reporting of the episode that was playing before this page starts,
                // then loads or preloads what the new page and the next one need.
                selectedEpisode = chapterList[position]
                chargeEpisode?.let {
                    Logger2.logDebug("sens debug ${isPlaying} ${manualSwitch}")
                    // isPlaying means onAutoPlayNext already sent the exit as EXIT_AUTO_NEXT.
                    // Otherwise a pick from the dialog reports EXIT_SELECT and a swipe reports
                    // EXIT_NORMAL.
                    if (isPlaying) {
                        isPlaying = false
                    } else {
                        val reason = if (manualSwitch) {
                            ExitReasonStrings.EXIT_SELECT
                        } else {
                            ExitReasonStrings.EXIT_NORMAL
                        }
                        reportPlayExit(it, reason)
                        if (manualSwitch) {
                            manualSwitch = false
                        }
                    }
                }
                // On a paid page the timers stop here and the previous episode's watch time and
                // record are flushed. Nulling chargeEpisode keeps a later onStart from reporting
                // that episode again.
                if (selectedEpisode?.needPay == true) {
                    timerTracker.pause()
                    followButtonTracker.pause()
                    speedHoldTracker.pause()
                    chargeEpisode?.let {
                        reportWatchTime(it)
                        uploadWatchRecord(it)
                        chargeEpisode = null
                    }
                }
                // Reaching the last page fetches the next book to recommend; onProgress and the
                // next-drama click use it.
                if (position == chapterList.size - 1) {
                    viewModel.loadNextRecommend(bookId.toString())
                }
                currentEpisode = selectedEpisode
                // Reloads the new page if its URL is empty, then preloads the page after it.
                updateUnlockStatus()
                skipToNextEpisode()
            }
        })
        view.getAdapter().setOnActionListener(object : WatchPlayletVideoAdapter.OnActionListener {
            // Turns global logging off and swaps the current page for a new item of the same
            // chapter. The new item is built from actualVideoUrl with recommendDetail's cover and
            // detail, at the same index.
            override fun onCodecFailed() {
                AppConfig.loggingEnabled = false
                Logger2.logDebug("codec failed")
                val playletVideoItem = view.currentVideoItem as PlayletVideoItem
                val playEpisodeBean = playletVideoItem.item
                if (playEpisodeBean != null) {
                    val playletVideoItem = PlayletVideoItem(playEpisodeBean.actualVideoUrl(), recommendDetail?.coverUrl ?: "")
                    playletVideoItem.item = playEpisodeBean
                    playletVideoItem.detail = recommendDetail
                    view.replaceItem(view.currentItem, playletVideoItem)
                }
            }

            override fun onSpeedHoldEnd(watchTime: Long) {
                val playletVideoItem = view.currentVideoItem
                // Speed events are reported only when the current page carries a detail. Each
                // event uses a cloned pageInfo with its own fourth level.
                if (playletVideoItem is PlayletVideoItem) {
                    val detail = playletVideoItem.detail
                    detail?.let {
                        val info = pageInfo.deepClone()
                        info.belongPage4thLevel = "Playback Speed Hold"
                        val buildVideoReportInfo = buildVideoReportInfo(it)
                        SensorEventReporter.trackSpeedHold(
                            info,
                            watchTime,
                            buildVideoReportInfo
                        )
                    }
                }
            }

            override fun onSpeedChanged(speed: Float) {
                val playletVideoItem = view.currentVideoItem
                if (playletVideoItem is PlayletVideoItem) {
                    val detail = playletVideoItem.detail
                    detail?.let {
                        val info = pageInfo.deepClone()
                        info.belongPage4thLevel = "Playback Speed Switch"
                        val buildVideoReportInfo = buildVideoReportInfo(it)
                        // Speed is sent as a whole percent: 1.5f becomes 150 and 0.75f becomes 75.
                        SensorEventReporter.trackSpeedSwitch(
                            info,
                            (speed * 100).toInt(),
                            buildVideoReportInfo
                        )
                    }
                }
            }

            override fun onSpeedHoldStart() {
                val playletVideoItem = view.currentVideoItem
                if (playletVideoItem is PlayletVideoItem) {
                    val detail = playletVideoItem.detail
                    detail?.let {
                        val info = pageInfo.deepClone()
                        info.belongPage4thLevel = "Playback Speed Hold"
                        val buildVideoReportInfo = buildVideoReportInfo(it)
                        SensorEventReporter.trackSpeedHoldStart(
                            info,
                            buildVideoReportInfo
                        )
                    }
                }
            }

            override fun onReload(status: Boolean) {
                // True forces a reload of the current page even when it already has a URL.
                updateUnlockStatus(status)
            }

            /**
             * 打开剧集列表
             * @param videoItem 视频实体类
             */
            override fun onShowEpisodes(videoItem: PlayletVideoItem) {
                showEpisodeSelectDialog()
            }

            /**
             * 返回按钮
             */
            override fun onGoLibrary() {
                // Pauses first, opens the library with this page as its source, flushes the play
                // position and closes.
                view.pause()
                TheRouter.build("/home/activity_library")
                    .withParcelable("sourcePageInfo", pageInfo)
                    .navigation()
                uploadPlayDuration()
                finish()
            }

            /**
             * 解锁按钮
             * @param chapterId 剧集id
             */
            override fun onUnlockClick(chapterId: Int) {
                val info = pageInfo.deepClone()
                info.button1stLevel = UiLabels.player
                info.button2ndLevel = UiLabels.historyBanner
                info.button3rdLevel = ""
                info.button4thLevel = UiLabels.unlock
                SensorEventReporter.trackButtonClick(info)

                // "1" goes in the argument position where other calls pass loginStatus, along with
                // hasCharged. hasCharged is cleared straight after so it travels with one request
                // only.
                val type = "1"
                viewModel.loadEpisodeDetail(bookId, chapterId, type, hasCharged)
                hasCharged = false
            }

            override fun onAutoUnlockChanged(wishA: Boolean) {
                // Keeps the local flag and the server setting in step. Each play start reads
                // isAutoUnlock.
                isAutoUnlock = wishA
                Logger2.logDebug("解锁状态-$wishA")
                viewModel.updateAutoUnlock(wishA)
            }

            override fun onFollow(videoItem: PlayletVideoItem) {
                followDrama(videoItem)
            }

            override fun onLike(videoItem: PlayletVideoItem) {
                likeChapter(videoItem)
            }
        })
        view.setOnPlayBackListener(
            object : PlayletVideoPageView.OnPlayBackListener {
                override fun onSeeking() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onSeeking")
                }

                // Keeps the latest position for uploadPlayDuration. Only on the last page, once
                // less than 6000 ms remain, the next-book recommendation is shown with the
                // remaining time. For example, duration 60000 and position 55000 give 5000.
                override fun onProgress(position: Long, duration: Long, chapterBean: EpisodeItemBean, videoDetail: EpisodeDetailBean) {
                    progressMs = position
                    lastChapter = chapterBean
                    lastDetail = videoDetail
                    if (binding.refreshLayout.pageView().currentItem != chapterList.size - 1) {
                        return
                    }
                    val remaining = duration - position
                    if (remaining < 6000) {
                        view.showNextRecommend(remaining)
                    }
                }

                override fun onAutoPlayNext() {
                    // These labels become sourceButton at the next onStart. isPlaying tells the
                    // coming onPageSelected that the exit is already reported.
                    belongPage4thLevel = "自动联播"
                    belongPage5thLevel = "自动联播"
                    val playletVideoItem = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
                    uploadWatchRecord(playletVideoItem)
                    isPlaying = true
                    reportPlayExit(playletVideoItem, ExitReasonStrings.EXIT_AUTO_NEXT)
                }

                override fun onComplete() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onComplete")
                }

                override fun onPause() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onPause")
                    // resumeNeeded lets the next onStart recognise a resume of the same episode.
                    // The timers stop and the watch record is uploaded if at least a second was
                    // counted.
                    resumeNeeded = true

                    timerTracker.pause()
                    followButtonTracker.pause()
                    speedHoldTracker.pause()

                    val playletVideoItem = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
                    uploadWatchRecord(playletVideoItem)
                }

                override fun onResume() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onResume")
                }

                // Runs at each play start. A resume of the same episode after a player pause only
                // restarts the timers and saves the record. A return from an activity pause skips
                // the watch-time report, since onPause already sent it. Otherwise the previous
                // episode's watch time is reported and its label sets sourceButton. Then the new
                // episode becomes chargeEpisode and a play start is reported.
                override fun onStart() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onStart")
                    // Flushes the previous episode's last position before the new episode starts
                    // overwriting progressMs.
                    if (progressMs > 0) {
                        uploadPlayDuration()
                    }
                    val videoItem = view.currentVideoItem as PlayletVideoItem
                    // Saved so reportPlayExit still has a total if the player reports 0 later.
                    lastDuration = view.getTotalDuration() ?: 0

                    // paused is the activity flag and resumeNeeded the player flag. Matching
                    // chapter orders mean the same episode continues, so no new play start is
                    // sent.
                    if (!paused && resumeNeeded) {
                        val chapterOrder = chargeEpisode?.item?.chapterOrder
                        if (videoItem.item?.chapterOrder == chapterOrder) {
                            timerTracker.resume()
                            followButtonTracker.resume()
                            speedHoldTracker.resume()
                            resumeNeeded = false
                            saveWatchRecord(videoItem, recommendDetail)
                            return
                        }
                    }

                    if (paused) {
                        paused = false
                    } else {
                        chargeEpisode?.let {
                            reportWatchTime(it)
                            if (resumeNeeded) {
                                resumeNeeded = false
                            } else {
                                // A resume keeps the old source. A fresh switch takes the label of
                                // how it was reached, defaulting to 切换剧集, and the label is then
                                // consumed.
                                sourceButton = belongPage4thLevel.ifEmpty { "切换剧集" }
                                belongPage4thLevel = ""
                            }
                        }
                    }

                    // From here on this episode is the one being timed and reported.
                    chargeEpisode = videoItem

                    timerTracker.resume()
                    followButtonTracker.resume()
                    speedHoldTracker.resume()

                    val videoReportInfo = VideoReportInfo()
                    videoReportInfo.playScene = playScene

                    videoReportInfo.sourceButton = sourceButton
                    videoItem.detail?.let { detail ->
                        videoReportInfo.coverUrl = detail.coverUrl
                        videoReportInfo.videoLanguage = detail.videoLanguage
                        videoReportInfo.videoId = detail.bookId
                        videoReportInfo.videoName = detail.bookName
                        videoReportInfo.episodeNum = videoItem.item?.chapterOrder ?: 0
                        videoReportInfo.belongChannel = detail.belongChannel
                        videoReportInfo.video1stCategory = detail.video1stCategory
                        videoReportInfo.video2ndCategory = detail.video2ndCategory
                        videoReportInfo.video3rdCategory = detail.video3rdCategory
                        // Only lock 0 counts as non-VIP; lock 1, lock 2 and a missing chapter all
                        // count as VIP.
                        videoReportInfo.isVIPEpisode = !(videoItem.item?.lock == 0)
                    }

                    // Both item and detail must be present, which the !! reads rely on. Auto
                    // unlock is requested when the user turned it on or is VIP.
                    if (videoItem.item != null && videoItem.detail != null) {
                        // 调用解锁
                        if (isAutoUnlock || isVip) {
                            viewModel.autoUnlock(mapOf("bookId" to videoItem.detail!!.bookId, "chapterId" to videoItem.item!!.id, "chapterOrder" to (videoItem.item!!.chapterOrder)))
                        }
                    }

                    SensorEventReporter.trackPageSource(sourcePageInfo, pageInfo)
                    val deepClonePageInfo = pageInfo.deepClone()

                    SensorEventReporter.trackVideoPlayStart(deepClonePageInfo.sourcePage1stLevel, deepClonePageInfo.sourcePage2ndLevel, deepClonePageInfo.sourcePage3rdLevel, videoReportInfo)
                    // Each play start also writes the local watch record, so history points at
                    // this chapter.
                    saveWatchRecord(videoItem, recommendDetail)
                }

                override fun onStopped() {
                    Logger2.logDebugTagged("WatchPlayletActivity", "onStopped")
                }
            }
        )
        // Does nothing until a recommendation has loaded, or when it carries bookId 0. Otherwise
        // it opens a new player for that book and chapter, and sets exitRechargeShown first so
        // exitWithReport leaves without the pending charge dialog.
        view.setOnNextDramaClick {
            val videoEpisodeBean = viewModel.nextRecommendData.value
            videoEpisodeBean?.let {
                val info = pageInfo.deepClone()
                info.belongPage1stLevel = MenuLabels.playerLabel
                info.belongPage2ndLevel = MenuLabels.historyLabel
                info.belongPage3rdLevel = ""
                info.belongPage4thLevel = ""
                Logger2.logErrorTagged("TAG", "initListener: bookId: " + bookId + " jump bookId: " + it.bookId)
                if (it.bookId == 0) {
                    return@setOnNextDramaClick
                }
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", it.bookId)
                    .withInt("chapterId", it.chapterId)
                    .withParcelable("sourcePageInfo", info)
                    .navigation()
                exitRechargeShown = true
                exitWithReport()
            }
        }
        view.setOnUnlockTipClick {
            showUnlockTips()
        }

    }

    /**
     * Registers the view model observers and bus events, all bound to this activity's lifecycle.
     */
    override fun setupData() {
        super.setupData()
        observeChapterDetail()
        observeChapterList()
        observeEpisodeDetail()
        // Closing the recommend dialog resumes playback.
        LiveEventBus.get<String>("hide_recommend_dialog").observe(this) { message ->
            binding.refreshLayout.pageView().resume()
        }
        LiveEventBus.get<AdUnlockResultData>("ad_unlock_result").observe(this) { result ->
            handleAdUnlock(result)
        }
        LiveEventBus.get<Boolean>("has_ad_rewarded").observe(this) { rewarded ->
            handleAdRewarded(rewarded)
        }
        // An expired video URL forces a reload of the current page.
        LiveEventBus.get("event_video_expire", String::class.java).observe(this) { message ->
            updateUnlockStatus(true)
        }
        LiveEventBus.get("normal_login_success", String::class.java).observe(this) { message ->
            viewModel.requestChargeProduct()
        }

        // Marks the unlocked chapter as lock 2 in chapterList. No page is reloaded here.
        viewModel.unlockedChapterData.observe(this) { respon ->
            if (chapterList.isNotEmpty()) {
                val episodeItemBean = chapterList.find { respon == it.id }
                episodeItemBean?.let {
                    it.lock = 2
                }
            }

        }

        // A refreshed list replaces chapterList while the pages keep their items. An empty result
        // keeps the old list. With hasLoaded set, the current page is reloaded and the next one
        // preloaded, once.
        viewModel.refreshChapterListData.observe(this) { respon ->
            if (respon.isNullOrEmpty()) {
                return@observe
            }
            chapterList.clear()
            chapterList.addAll(respon)
            if (hasLoaded) {
                updateUnlockStatus(true)
                skipToNextEpisode()
                hasLoaded = false
            }
        }

        // Only a successful follow (followFlag true) refreshes the follow state here.
        // followDrama's own callback has already flipped the item and the view.
        viewModel.followResultData.observe(this) {
            if (it && followFlag) {
                stopPlayer()
            }
        }

        // True unlocks every locked chapter locally; false refetches the list. See refreshUnlock.
        LiveEventBus.get("refresh_unlock_status", Boolean::class.java).observe(this) { message ->
            refreshUnlock(message)
        }
    }

    /**
     * Y of the last ACTION_DOWN. Moves are measured from it.
     */
    private var touchStartY = 0f
    /**
     * Drag length in pixels beyond which a blocked drag shows the unlock tip. Shorter blocked
     * drags are still swallowed.
     */
    private val scrollThreshold = 5
    /**
     * Page last passed to checkScrollStates. showRechargeDialog also matches charge product
     * replies against it.
     */
    private var currentPosition = 0
    private var scrollState = 0

    private fun checkScrollStates(position: Int) {
        Logger2.logError("WatchPlayletActivity checkScrollStates")
        currentPosition = position
        // Position 0, the last page, or no locked chapter (minLockedOrder 0) return here. That
        // keeps the neighbour reads below in range. With no locked chapter both directions are
        // allowed again; otherwise canScrollUp and canScrollDown keep their values.
        if ((position == 0) || (position == chapterList.size - 1) || minLockedOrder == 0) {
            if (minLockedOrder == 0) {
                canScrollUp = true
                canScrollDown = true
                scrollEnabled = true
            }
            scrollState = 0
            return
        }

        // Example with minLockedOrder 5 and only index 4 locked. At position 3 the next page is
        // locked, but 3 + 1 == 5 - 1, so canScrollDown stays true and the first locked episode can
        // be reached. At position 4 currentLock is 1, so canScrollDown is false. canScrollUp is
        // true there because index 3 is not locked.
        val upperLock: Int = chapterList[position - 1].lock
        canScrollUp = upperLock != 1
        val downLock: Int = chapterList[position + 1].lock
        val currentLock = chapterList[position].lock
        canScrollDown = (downLock != 1 || position + 1 == minLockedOrder - 1) && currentLock != 1
        // scrollEnabled sits in the companion object, so shouldSkipEndAction and getScrollEnabled
        // see this value.
        scrollEnabled = canScrollDown

        Logger2.logDebug("WatchPlayletActivity onScroll: position = $position minlock= ${minLockedOrder}"
                + "  upperLock= ${upperLock} downlock= ${downLock}currentlock= ${currentLock}" + "upper =  $canScrollUp  down =  $canScrollDown")
    }

    /**
     * Runs before the pager sees the touch. A positive diffY (finger moving down) asks for the
     * previous page; zero or negative asks for the next. When that side is blocked the move is
     * consumed by returning true, so ViewPager2 never scrolls. Other actions, including
     * ACTION_DOWN, pass through.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event!!.y
            }

            MotionEvent.ACTION_MOVE -> {
                val diffY = event!!.y - touchStartY
                if (diffY > 0) {
                    if (!canScrollUp) {
                        Logger2.logDebug("WatchPlayletActivity onScroll 上一集")
                        if (abs(diffY) > scrollThreshold) {
                            showUnlockTips()
                        }
                        return true
                    }
                } else {
                    Logger2.logError("WatchPlayletActivity onScroll" + diffY)
                    if (!canScrollDown) {
                        Logger2.logDebug("WatchPlayletActivity onScroll 下一集")
                        // On index minLockedOrder - 1 no tip is shown, though the drag is still
                        // swallowed.
                        if (currentPosition != minLockedOrder - 1) {
                            if (abs(diffY) > scrollThreshold) {
                                showUnlockTips()
                            }
                        }
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    @RequiresApi(Build.VERSION_CODES.R)
    override fun setupListeners() {
        // Sends the enter-page event with the bookId and the page tracking, keeps the screen on,
        // turns off pull to refresh and load more, and hands the lifecycle to the page view.
        super.setupListeners()

        val payloadMap = HashMap<String, String>()
        payloadMap["bookId"] = bookId.toString()
        ChargeDialogManager.sendEnterPageEvent(this@PlayletActivity, payloadMap)
        SensorEventReporter.trackPageSource(sourcePageInfo, pageInfo)
        SensorEventReporter.trackPageShow(pageInfo)

        pageInfo.sourcePageInfo = sourcePageInfo
        Logger2.logDebugTagged("trackPageInfo", "来源页面:$sourcePageInfo  \n 当前页面:$pageInfo")

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The secure window (ScreenSecurity.enableSecure) is used only when screenshots are
        // disallowed; IUserinfoService carries no such setting yet, so it stays off.
        binding.refreshLayout.apply {
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            pageView().setLifeCycle(this@PlayletActivity.lifecycle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Social login results arrive here and are passed to SocialLoginHelper before the base
        // class sees them.
        SocialLoginHelper.lazyInstance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back goes through exitWithReport, which may show a pending charge dialog instead of
        // leaving.
        exitWithReport()
    }

    override fun onDestroy() {
        // Removes the dialogs by their tags so none is left in the fragment manager, and drops the
        // held references.
        removeFragmentByTag("SelectEpisodeDialog")
        selectEpisodeDialog = null
        removeFragmentByTag("ExitRecommendDialog")
        removeFragmentByTag("RechargeDialog")
        rechargeDialog = null
        super.onDestroy()
    }

    /**
     * commit() throws IllegalStateException once the state has been saved. Any exception is
     * printed and ignored so onDestroy continues.
     */
    private fun removeFragmentByTag(tag: String) {
        try {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by the activity's onPause. The next player onStart clears it and skips the watch-time
     * report that onPause already sent.
     */
    var paused: Boolean = false
    /**
     * Set when an episode is picked in the select dialog, so onPageSelected reports EXIT_SELECT
     * and then clears it.
     */
    var manualSwitch: Boolean = false
    /**
     * Set by exitWithReport so the onStop that follows does not send a second exit as
     * EXIT_BACKGROUND.
     */
    private var exitReported: Boolean = false
    /**
     * Set by the player's onPause. When onStart sees it on the same episode, that start is treated
     * as a resume, not a new play.
     */
    var resumeNeeded: Boolean = false

    /**
     * Reports watch time and the watch record when the activity leaves the foreground. Nothing is
     * reported when there are no pages.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        val count = binding.refreshLayout.pageView().itemCount
        if (count == 0) return
        val item = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
        reportWatchTime(item)
        uploadWatchRecord(item)
    }


    override fun onResume() {
        super.onResume()
        Logger2.logDebug("watch playlet onResume")
    }

    /**
     * Leaving for the background reports an EXIT_BACKGROUND exit unless exitWithReport just
     * reported the exit; that flag is consumed here.
     */
    override fun onStop() {
        super.onStop()
        val count = binding.refreshLayout.pageView().itemCount
        if (count == 0) return
        val item = binding.refreshLayout.pageView().currentVideoItem as? PlayletVideoItem
        if (exitReported) {
            exitReported = false
        } else {
            if (item != null) {
                reportPlayExit(item, ExitReasonStrings.EXIT_BACKGROUND)
            }
        }
    }

    /**
     * Finishes at once if already finishing or if there are no pages. Otherwise it may show a
     * pending charge dialog first. Then it reports a normal exit, flushes the play position and
     * finishes.
     */
    fun exitWithReport() {
        if (isFinishing || isDestroyed) {
            finish()
            return
        }
        val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
        if (view == null || view.getAdapter().getItems()?.isEmpty() == true) {
            finish()
            return
        }
        // The first exit attempt can turn into the pending charge dialog. Once it has shown, the
        // next attempt leaves.
        if (!exitRechargeShown) {
            if (ChargeDialogManager.showPendingDialog(this)) {
                exitRechargeShown = true
                return
            }
        }

        if (binding.refreshLayout.pageView().itemCount > 0) {
            exitReported = true
            val item = binding.refreshLayout.pageView().currentVideoItem as? PlayletVideoItem
            item?.let {
                reportPlayExit(it, ExitReasonStrings.EXIT_NORMAL)
            }
            uploadPlayDuration()
        }
        finish()
    }

    /**
     * Sends the opposite of the current like state and updates the item and the view only on
     * success. Example: isAgree false with 10 likes sends isLike 1; success sets isAgree true and
     * 11 likes.
     */
    private fun likeChapter(playletVideoItem: PlayletVideoItem) {
        val view = binding.refreshLayout.pageView() as PlayletVideoPageView

        var isActive = playletVideoItem.item?.isAgree ?: false
        var likeNum = playletVideoItem.item?.totalAgreeNum ?: 0

        val map = HashMap<String, Any>()
        map["bookId"] = bookId
        map["chapterId"] = playletVideoItem.item?.id ?: 0

        if (playletVideoItem.item?.isAgree == true) {
            map["isLike"] = 0
        } else {
            map["isLike"] = 1
        }

        viewModel.like(map, {
            isActive = !isActive
            likeNum += if (isActive) 1 else -1
            playletVideoItem.item?.isAgree = isActive
            playletVideoItem.item?.totalAgreeNum = likeNum
            view.updateLikeState(isActive, likeNum)
        }) { throwable ->
            makeToast(this@PlayletActivity, throwable.message ?: "", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Sends the activity's chapterId, not the page's chapter id. isFollow is the opposite of
     * detail.isCollect and is flipped only on success. followFlag records which direction was
     * requested.
     */
    private fun followDrama(playletVideoItem: PlayletVideoItem) {
        val view = binding.refreshLayout.pageView() as PlayletVideoPageView
        var isFlowed = playletVideoItem.detail?.isCollect ?: false

        val map = HashMap<String, Any>()
        map["bookId"] = bookId
        map["chapterId"] = chapterId

        if (isFlowed) {
            map["isFollow"] = 0
            followFlag = false
        } else {
            map["isFollow"] = 1
            followFlag = true
        }
        viewModel.follow(map, {
            isFlowed = !isFlowed
            playletVideoItem.detail?.isCollect = isFlowed
            view.updateFollowState(isFlowed)
        }) { throwable ->
            makeToast(this@PlayletActivity, throwable.message ?: "", Toast.LENGTH_SHORT).show()
        }

    }

    private fun stopPlayer() {
        val view = binding.refreshLayout.pageView() as PlayletVideoPageView
        // Its only effect is refreshing the page view's follow state.
        view.refreshFollowState()
    }

    /**
     * Skipped while the activity is closing, while the dialog is already showing, or when there
     * are no pages.
     */
    private fun showRechargeDialog() {
        if (isDestroyed || isFinishing) {
            return
        }
        val dialogShowing = rechargeDialog?.dialog?.isShowing ?: false
        if (dialogShowing) {
            return
        }

        val itemCount = binding.refreshLayout.pageView().itemCount
        if (itemCount < 1) return
        val videoBean = binding.refreshLayout.pageView().currentVideoItem as? PlayletVideoItem
        setLoginStatus()
        Logger2.logDebugTagged("trackPageInfo", "To EpisodeRechargeDialog：$pageInfo")
        // The reply carries the position it was requested for and is dropped if the user has moved
        // on. Example: requested at 3 with currentPosition now 4, so no dialog is shown.
        viewModel.requestChargeProduct(currentPosition) { key: Int, _: Boolean, product: ChargeProductData? ->
            Logger2.logDebug("showRechargeDialog $key $currentPosition")
            if (key == currentPosition) {
                rechargeDialog = EpisodeRechargeDialog.newInstance(
                    product,
                    episodeDetail?.apply {
                        this.chapterId = (videoBean?.item?.id ?: 0).toString()
                        this.chapterOrder = videoBean?.item?.chapterOrder ?: 0
                        this.isVipEpisode = !(videoBean?.item?.lock == 0)
                        this.unlockMethod = videoBean?.item?.unlockMethod ?: ""
                    }, pageInfo.deepClone(), belongPage5thLevel)
                val info = VideoReportInfo()
                info.playScene = PlayModeLabels.BIG_SCREEN_PLAY
                val item: PlayletVideoItem? = videoBean
                if (item != null) {
                    info.coverUrl = item.detail?.coverUrl ?: ""
                    info.videoLanguage = item.detail?.videoLanguage ?: ""
                    info.videoId = item.detail?.bookId ?: ""
                    info.videoName = item.detail?.bookName ?: ""
                    info.episodeNum = item.item?.chapterOrder ?: 0
                    info.belongChannel = item.detail?.belongChannel ?: ""
                    info.isVIPEpisode = !(item.item?.lock == 0)
                    info.unlockMethod = item.item?.unlockMethod ?: ""
                    info.video1stCategory = item.detail?.video1stCategory ?: listOf()
                    info.video2ndCategory = item.detail?.video2ndCategory ?: listOf()
                    info.video3rdCategory = item.detail?.video3rdCategory ?: listOf()
                }

                SensorEventReporter.trackRechargePageIniReq(
                    ChargePageType.CHARGE_DIALOG,
                    info,
                    pageInfo.deepClone(),
                    SensorEventReporter.toPullupType(belongPage5thLevel)
                )
                // A pending request record from the view model is reported once and then cleared.
                viewModel.rechargePageReqData?.let {
                    SensorEventReporter.trackRechargePageReq(
                        it,
                        ChargePageType.CHARGE_DIALOG,
                        info, pageInfo.deepClone(),
                        SensorEventReporter.toPullupType(belongPage5thLevel)
                    )
                }
                viewModel.rechargePageReqData = null
                // Later dialogs default to this pull-up label until something sets another.
                belongPage5thLevel = "切换剧集"
                rechargeDialog?.setOnCloseListener {
                    binding.refreshLayout.pageView().resume()
                }
                rechargeDialog?.setOnUnlockListener {
                    updateUnlockStatus(true)
                }
                // the sheet's auto-unlock box: the user's flag here (isAutoPay), this page's
                // flag (isAutoUnlock) and on the server
                rechargeDialog?.setCheckedCallback { checked ->
                    userInfoService?.setAutoPay(checked)
                    isAutoUnlock = checked
                    viewModel.updateAutoUnlock(checked)
                }
                // An IllegalStateException from safeShow is logged and the dialog is skipped.
                try {
                    rechargeDialog?.safeShow(supportFragmentManager, "RechargeDialog")
                } catch (e: IllegalStateException) {
                    Logger2.logError("err-$e")
                }
            }
        }
    }

    /**
     * Before opening, the current chapter's flags are aligned with its loaded detail when that
     * detail belongs to it. A read, non-paid chapter marked locked becomes lock 2, and needPay
     * becomes the inverse of isRead.
     */
    private fun showEpisodeSelectDialog() {
        if (isFinishing || isDestroyed) return
        selectEpisodeIndex = binding.refreshLayout.pageView().currentItem
        val playletVideoItem = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
        val episodeItemBean = chapterList[selectEpisodeIndex]
        if (playletVideoItem.detail != null && playletVideoItem.detail!!.chapterId == episodeItemBean.id.toString()) {
            if (!chapterList[selectEpisodeIndex].needPay && playletVideoItem.detail!!.isRead && chapterList[selectEpisodeIndex].lock == 1) {
                chapterList[selectEpisodeIndex].lock = 2
            }
            chapterList[selectEpisodeIndex].needPay = !playletVideoItem.detail!!.isRead
        }
        Logger2.logDebug("firstChapterInfo " + chapterList.firstOrNull())
        selectEpisodeDialog = SelectEpisodeDialog.newInstance(playletVideoItem.detail, selectEpisodeIndex, chapterList)
        selectEpisodeDialog?.setEpisodeSelectedListener(object : SelectEpisodeDialog.OnEpisodeSelectedListener {
            override fun onEpisodeSelected(chapterBean: EpisodeItemBean?, index: Int) {
                pageScrolling = true
                // A locked chapter other than the first locked one is refused with a tip, and the
                // pick is not applied. The wording depends on whether the user is already past the
                // limit. Example: minLockedOrder 5, picking index 6 with lock 1 at currentPosition
                // 2 gives 3 > 5, which is false, so the plain tip is shown.
                if ((chapterBean?.lock == 1) && minLockedOrder != 0 && minLockedOrder != index + 1) {
                    if (currentPosition + 1 > minLockedOrder) {
                        ToastHelper.showLinesTips(
                            getString(
                                R.string.playlet_episode_unlock_tips_go,
                                minLockedOrder
                            )
                        )
                        pageInfo.belongPage4thLevel = "Skip Episode Tip Old"
                    } else {
                        ToastHelper.showLinesTips(getString(R.string.playlet_episode_unlock_tips))
                        pageInfo.belongPage4thLevel = "Skip Episode Tip"
                    }
                    SensorEventReporter.trackPageShow(pageInfo)
                    return
                }
                belongPage4thLevel = "点击剧集"
                // A different index switches pages without animation and marks the switch as
                // manual. The same index reloads its detail instead.
                if (selectEpisodeIndex != index) {
                    manualSwitch = true
                    binding.refreshLayout.pageView().setCurrentItem(index, false)
                } else {
                    setLoginStatus()
                    viewModel.loadEpisodeDetail(bookId, chapterBean?.id ?: 0, loginStatus)
                    selectEpisodeIndex = index
                }
                chapterBean ?: return
                if (chapterBean.needPay) {
                    belongPage5thLevel = "点击剧集"
                }
                currentEpisode = chapterBean
                selectEpisodeDialog?.dismiss()
                // After 800 ms the pick is reported for whatever page is then current. It is
                // skipped if the pager has emptied meanwhile.
                binding.refreshLayout.postDelayed({
                    if (binding.refreshLayout.pageView().itemCount < 1) {
                        return@postDelayed
                    }
                    val videoItem = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
                    reportPlayOperate(videoItem, PlayOperateType.SELECT_EPISODE)
                }, 800)
            }
        })

        // Closing the list restores full screen and resumes playback.
        selectEpisodeDialog?.setDismissCallback {
            immersionBar.fullScreen(false).init()
            binding.refreshLayout.pageView().resume()
        }

        selectEpisodeDialog?.show(supportFragmentManager, "SelectEpisodeDialog")
    }

    /**
     * Fills the video fields from the page item, then writes the template id, the ad info as Gson
     * JSON and its skuAdId into data before reporting. data is modified in place.
     */
    fun trackAdUnlock(
        templeId: String,
        videoItem: PlayletVideoItem,
        applovinInfoData: ApplovinInfoData,
        data: AdUnlockResultData
    ) {
        val info = pageInfo.deepClone()
        val detail = videoItem.detail
        val videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = detail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = detail?.videoLanguage ?: ""
        videoReportInfo.videoId = detail?.bookId ?: ""
        videoReportInfo.videoName = detail?.bookName ?: ""
        videoReportInfo.belongChannel = detail?.belongChannel ?: ""
        videoReportInfo.video1stCategory = detail?.video1stCategory ?: listOf()
        videoReportInfo.video2ndCategory = detail?.video2ndCategory ?: listOf()
        videoReportInfo.video3rdCategory = detail?.video3rdCategory ?: listOf()
        val item = videoItem.item
        videoReportInfo.episodeNum = item?.chapterOrder ?: 0
        videoReportInfo.isVIPEpisode = !(item != null && item.lock == 0)
        videoReportInfo.unlockMethod = item?.unlockMethod ?: ""
        data.templeId = templeId
        data.merchantAdDetail = Gson().toJson(applovinInfoData)
        data.merchantAdId = applovinInfoData.skuAdId.toString()
        SensorEventReporter.trackAdUnlockResult(videoReportInfo, info, data)
    }

    /**
     * Builds the usual video fields with the big-screen play scene and sends the given operation.
     */
    fun reportPlayOperate(videoItem: PlayletVideoItem, operateType: PlayOperateType) {
        val info = pageInfo.deepClone()
        val videoReportInfo = VideoReportInfo()
        videoReportInfo.playScene = PlayModeLabels.BIG_SCREEN_PLAY
        val detail = videoItem.detail
        videoReportInfo.videoId = detail?.bookId ?: ""
        videoReportInfo.videoName = detail?.bookName ?: ""
        videoReportInfo.coverUrl = detail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = detail?.videoLanguage ?: ""
        videoReportInfo.belongChannel = detail?.belongChannel ?: ""
        videoReportInfo.video1stCategory = detail?.video1stCategory ?: listOf()
        videoReportInfo.video2ndCategory = detail?.video2ndCategory ?: listOf()
        videoReportInfo.video3rdCategory = detail?.video3rdCategory ?: listOf()
        val item = videoItem.item
        videoReportInfo.episodeNum = item?.chapterOrder ?: 0
        videoReportInfo.isVIPEpisode = !(item != null && item.lock == 0)
        videoReportInfo.unlockMethod = item?.unlockMethod ?: ""
        SensorEventReporter.trackPlayOperate(operateType, videoReportInfo, info)
    }

    /**
     * Only chapters with needPay false are reported; a missing chapter is skipped too. The total
     * falls back to lastDuration when the view is missing or reports 0. A total of 0, or a
     * position past the total, sends nothing and leaves followButtonTracker running.
     */
    private fun reportPlayExit(playletVideoItem: PlayletVideoItem, type: String) {
        if ((playletVideoItem.item?.needPay == false)) {
            val info = pageInfo.deepClone()
            val watchTime = followButtonTracker.getWatchTime()
            val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
            val totalDuration = view?.getTotalDuration() ?: lastDuration
            val totalDurationFinal = if (totalDuration == 0L) lastDuration else totalDuration
            val duration = (binding.refreshLayout.pageView() as? PlayletVideoPageView)?.getDuration() ?: 0

            if (totalDurationFinal == 0L || duration > totalDurationFinal) {
                return
            }

            val videoReportInfo = VideoReportInfo()
            videoReportInfo.playScene = playScene
            playletVideoItem.detail?.let {
                videoReportInfo.coverUrl = it.coverUrl
                videoReportInfo.videoLanguage = it.videoLanguage ?: ""
                videoReportInfo.videoId = it.bookId
                videoReportInfo.videoName = it.bookName
                videoReportInfo.belongChannel = it.belongChannel
                videoReportInfo.video1stCategory = it.video1stCategory
                videoReportInfo.video2ndCategory = it.video2ndCategory
                videoReportInfo.video3rdCategory = it.video3rdCategory
                // Example: position 30000 of 120000 ms gives exitPercentageNode 0.25 and exitNode
                // 30, in rounded seconds.
                videoReportInfo.exitPercentageNode =
                    NumberFormatter.roundToFourDecimals(duration.toDouble() / totalDurationFinal).toString()
                videoReportInfo.exitNode = (duration.toDouble() / 1000).roundToInt().toString()
                videoReportInfo.exitType = type
            }

            playletVideoItem.item?.let {
                videoReportInfo.episodeNum = it.chapterOrder
                videoReportInfo.episodeId = it.id
                videoReportInfo.isVIPEpisode = it.lock != 0
                videoReportInfo.unlockMethod = it.unlockMethod
            }

            SensorEventReporter.trackVideoPlayExit(
                info.sourcePage1stLevel,
                info.sourcePage2ndLevel,
                info.sourcePage3rdLevel,
                watchTime,
                videoReportInfo
            )
            followButtonTracker.reset()
        }
    }

    /**
     * Sends the time timerTracker counted since its last reset, then resets it. Paid or missing
     * chapters send nothing and keep counting.
     */
    private fun reportWatchTime(playletVideoItem: PlayletVideoItem) {

        if ((playletVideoItem.item?.needPay == false)) {
            val info = pageInfo.deepClone()
            val watchTime = timerTracker.getWatchTime()

            val videoReportInfo = VideoReportInfo()
            videoReportInfo.playScene = playScene
            videoReportInfo.sourceButton = sourceButton
            playletVideoItem.detail?.let {
                videoReportInfo.coverUrl = it.coverUrl
                videoReportInfo.videoLanguage = it.videoLanguage
                videoReportInfo.videoId = it.bookId
                videoReportInfo.videoName = it.bookName
                videoReportInfo.episodeNum = playletVideoItem.item?.chapterOrder ?: 0
                videoReportInfo.belongChannel = it.belongChannel
                videoReportInfo.video1stCategory = it.video1stCategory
                videoReportInfo.video2ndCategory = it.video2ndCategory
                videoReportInfo.video3rdCategory = it.video3rdCategory

                videoReportInfo.isVIPEpisode = !(playletVideoItem.item?.lock == 0)
                videoReportInfo.unlockMethod = playletVideoItem.item?.unlockMethod ?: ""
            }
            Logger2.logInfoTagged("WatchPlayletActivity", "sens watchTime: ${playletVideoItem.item?.chapterName}")
            Logger2.logInfoTagged("WatchPlayletActivity", "sens watchTime: ${watchTime}")

            SensorEventReporter.trackVideoWatchTime(
                info.sourcePage1stLevel,
                info.sourcePage2ndLevel,
                info.sourcePage3rdLevel,
                watchTime,
                videoReportInfo
            )
            timerTracker.reset()
        }
    }

    /**
     * Edits the shared pageInfo rather than a clone, so the fourth level and the count stay set
     * for later page-show events.
     */
    private fun showUnlockTips() {
        ToastHelper.showLinesTips(getString(R.string.playlet_episode_unlock_tips_go, minLockedOrder))
        pageInfo.belongPage4thLevel = "Skip Episode Tip Old"
        pageInfo.numberStatistics = minLockedOrder
        SensorEventReporter.trackPageShow(pageInfo)
    }

    /**
     * Needs a positive position plus the chapter and detail from the same onProgress. Example:
     * progressMs 55400 sends progress 55.
     */
    private fun uploadPlayDuration() {
        if (progressMs <= 0) return
        val chapter = lastChapter ?: return
        lastDetail ?: return


        val data = linkedMapOf<String, Any>()
        data["bookId"] = bookId
        data["chapterId"] = chapter.id
        data["bookName"] = lastDetail?.bookName ?: ""
        data["progress"] = (progressMs.toDouble() / 1000).roundToInt()
        // A chapter without a name sends an empty string.
        data["chapterName"] = chapter.chapterName ?: ""
        data["chapterOrder"] = chapter.chapterOrder

        Logger2.logDebug("uploadVideoPlayDuration --->>>  $data")
        viewModel.uploadPlayDuration(data)
        // After clearing, a second call does nothing until onProgress runs again.
        progressMs = 0
        lastChapter = null
        lastDetail = null
    }

    /**
     * Without a detail, the episode number falls back to 1 and the text fields to empty.
     * playStatus comes from whether the view has started.
     */
    private fun buildVideoReportInfo(videoDetail: EpisodeDetailBean?): VideoReportInfo {
        val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
        val videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = videoDetail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = videoDetail?.videoLanguage ?: ""
        videoReportInfo.playStatus = if (view?.isStarted() == true) "开始播放" else "未开始播放"
        videoReportInfo.videoId = videoDetail?.bookId ?: ""
        videoReportInfo.videoName = videoDetail?.bookName ?: ""
        videoReportInfo.episodeNum = videoDetail?.chapterOrder ?: 1
        videoReportInfo.belongChannel = videoDetail?.belongChannel ?: ""
        videoReportInfo.video1stCategory = videoDetail?.video1stCategory ?: listOf()
        videoReportInfo.video2ndCategory = videoDetail?.video2ndCategory ?: listOf()
        videoReportInfo.video3rdCategory = videoDetail?.video3rdCategory ?: listOf()
        return videoReportInfo
    }

    private fun observeEpisodeDetail() {
        viewModel.episodeDetailData.observe(this) { episodeDetail ->
            if (episodeDetail == null) {
                return@observe
            }
            this.episodeDetail = episodeDetail
            // The server's auto-unlock switch overrides the local one with each new detail.
            isAutoUnlock = episodeDetail.isAuto == 1
            recommendDetail?.price = episodeDetail.price
            chapterId = episodeDetail.chapterId?.toInt() ?: 0
            currentEpisode?.apply {
                this.id = episodeDetail.chapterId?.toInt() ?: 0
                this.needPay = !episodeDetail.isFree
                this.unlockMethod = episodeDetail.unlockMethod
            }
            val item = PlayletVideoItem(episodeDetail.actualVideoUrl(), episodeDetail.coverUrl)
            item.item = currentEpisode
            item.detail = episodeDetail
            // If this is the episode being timed, chargeEpisode follows the new item so later
            // reports carry the new detail.
            if (item.item?.chapterOrder == chargeEpisode?.item?.chapterOrder) {
                chargeEpisode = item
            }

            val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
            view?.let {
                it.currentVideoItem
                it.replaceItem(it.currentItem, item)
            }
            // A non-free chapter stops here. The recharge dialog opens only when enablePayCoil is
            // false, and minLockedOrder keeps its old value.
            if (!episodeDetail.isFree) {
                if (!episodeDetail.enablePayCoil()) {
                    showRechargeDialog()
                }
                return@observe
            }
            if (chapterList.isNotEmpty()) {
                val chapterBean = chapterList.find { episodeDetail.chapterId == it.id.toString() }
                chapterBean?.let {
                    if (it.lock == 1) {
                        it.lock = 2
                    }
                }
            }
            // A free detail marks its chapter unlocked and resets the swipe limit from the
            // server's first locked order.
            setMinLockedOrder(episodeDetail.minLockedChapterOrder)
        }
    }

    private fun observeChapterDetail() {
        viewModel.firstEpisodeDetailData.observe(this) { episodeDetail ->
            if (episodeDetail != null) {
                // The first detail supplies the cover and detail for the pages built from the
                // chapter list, and the initial swipe limit.
                recommendDetail = episodeDetail
                setMinLockedOrder(episodeDetail.minLockedChapterOrder)
                this.chapterId = episodeDetail.chapterId?.toInt() ?: 0
            }
        }
    }

    private fun observeChapterList() {
        viewModel.chapterListData.observe(this) { chapterList ->
            if (chapterList.isNullOrEmpty()) {
                return@observe
            }

            // All pages are built at once with recommendDetail as their detail. The start page is
            // the chapter whose id equals chapterId, or id 1 when chapterId is 0; if no chapter
            // has that id, the pager stays where it is.
            Logger2.logDebug("firstChapterInfo " + chapterList.firstOrNull())
            this.chapterList.clear()
            this.chapterList.addAll(chapterList)
            val matchedChapter = this.chapterList.firstOrNull { chapterId == it.id }

            currentEpisode = matchedChapter

            val items = this.chapterList.map {
                val item = PlayletVideoItem(it.actualVideoUrl(), recommendDetail?.coverUrl ?: "")
                item.item = it
                item.detail = recommendDetail
                item
            }
            binding.refreshLayout.pageView().setItems(items)
            val id = if (chapterId != 0) chapterId else 1
            if (!isFinishing && !isDestroyed) {
                scrollToChapter(id)
                val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
                // The adapter is given pageInfo so its own events share this page's tracking
                // context.
                val adapter = view?.getAdapter() as WatchPlayletVideoAdapter
                adapter.pageInfo = pageInfo
                // isShowBottomEpisode opens the episode list as soon as the pages are set.
                if (isShowBottomEpisode) {
                    showEpisodeSelectDialog()
                }
            }
        }
    }

    private fun scrollToChapter(id: Int) {
        if (isFinishing || isDestroyed) return
        val index = chapterList.indexOfFirst { it.id == id }
        if (index != -1) {
            binding.refreshLayout.pageView().setCurrentItem(index, false)
        }
    }

    /**
     * Preloads the page after the current one when it has no URL or its URL has expired, unless
     * that chapter needs pay.
     */
    private fun skipToNextEpisode() {
        val nextItem = binding.refreshLayout.pageView().getNextVideoItem()
        if (nextItem == null) return
        if (nextItem.getUrl().isNotEmpty() && !(nextItem is PlayletVideoItem && nextItem.isUrlExpired())) return
        val pos: Int = binding.refreshLayout.pageView().currentItem + 1
        val episodeItemBean = chapterList[pos]
        if (episodeItemBean.needPay) {
            return
        }
        viewModel.preloadChapterList(bookId, episodeItemBean.id, { episodeItemList ->
            if (!isFinishing && !isDestroyed) {
                Logger2.logDebug("preloadChapterList  " + episodeItemList + "  ")
                // Results are placed from pos onward: result 0 replaces page pos, result 1 page
                // pos + 1. Chapters without a playUrl leave their page as it is.
                episodeItemList.forEachIndexed { index, chapterBean ->
                    if (chapterBean.playUrl.isNotEmpty()) {
                        episodeItemBean.needPay = false
                        val item = PlayletVideoItem(chapterBean.actualVideoUrl(), recommendDetail?.coverUrl ?: "")
                        item.item = chapterBean
                        item.detail = recommendDetail
                        item.updateUrlLoadTime()
                        binding.refreshLayout.pageView().replaceItem(index + pos, item)
                    }
                }
            }
        }, { })
    }

    /**
     * Without a service, loginStatus keeps its previous value.
     */
    private fun setLoginStatus() {
        userInfoService?.let {
            loginStatus = if (it.isLoggedIn()) {
                "1"
            } else {
                "0"
            }
        }
    }

    /**
     * Reloads the current chapter's detail when the page has no URL or a reload is forced. The
     * page is replaced with a fresh item, and chapterList and the swipe limit are updated from the
     * reply.
     */
    private fun updateUnlockStatus(needInterrupt: Boolean = false) {
        val view = binding.refreshLayout.pageView() as? PlayletVideoPageView
        view?.let { pageView ->
            val currentVideoItem = pageView.currentVideoItem
            if (TextUtils.isEmpty(currentVideoItem.url) || needInterrupt) {
                val position = pageView.currentItem
                val id = chapterList[position].id
                viewModel.reloadEpisodeDetail(bookId, id, loginStatus, onSuccess = { videoDetailBean ->
                    if (!isFinishing && !isDestroyed) {
                        val item2 = PlayletVideoItem(videoDetailBean.actualVideoUrl(), videoDetailBean.coverUrl)
                        val chapterItem = (currentVideoItem as PlayletVideoItem).item
                        chapterItem?.unlockMethod = videoDetailBean.unlockMethod
                        item2.item = chapterItem
                        item2.detail = videoDetailBean
                        item2.updateUrlLoadTime()
                        pageView.replaceItem(position, item2)
                        Logger2.logDebug("firstChapterInfo  reload $videoDetailBean")
                        // For a paid reply, an enabled pay coil keeps the detail and dismisses the
                        // loading layer after 1500 ms; otherwise the recharge dialog opens. A free
                        // reply clears needPay.
                        if (!videoDetailBean.isFree) {
                            if (videoDetailBean.enablePayCoil()) {
                                episodeDetail = videoDetailBean
                                val layer = pageView.getAdapter().currentViewHolder?.videoView?.layerHost()?.findLayer<LoadingLayer>("loading")
                                if (layer != null) {
                                    layer as LoadingLayer
                                    Logger2.logDebug("show loading  $layer ")
                                    binding.refreshLayout.postDelayed({
                                        Logger2.logDebug("show loading    hide $layer ")
                                        layer.dismiss()
                                    }, 1500)
                                }
                            } else {
                                episodeDetail = videoDetailBean
                                showRechargeDialog()
                            }
                        } else {
                            chapterList[position].needPay = false
                            // Only the unlock method 免费解锁 gives lock 0, which is not counted as
                            // VIP; other free replies give lock 2.
                            if (videoDetailBean.unlockMethod == "免费解锁") {
                                chapterList[position].lock = 0
                            } else {
                                chapterList[position].lock = 2
                            }
                        }
                        // A free chapter that came back without sdUrl shows the empty-URL toast.
                        if (videoDetailBean.sdUrl.isNullOrEmpty() && videoDetailBean.isFree) {
                            makeToast(this@PlayletActivity, getString(R.string.url_empty), Toast.LENGTH_SHORT).show()
                        }

                        if (chapterList.isNotEmpty()) {
                            val chapterBean = chapterList.find { videoDetailBean.chapterId == it.id.toString() }
                            chapterBean?.let { chapter ->
                                if (chapter.lock == 1 && videoDetailBean.isRead) {
                                    Logger2.logError("WatchPlayletActivity  onScroll lock == $videoDetailBean")
                                    chapter.lock = 2
                                }
                            }
                        }
                        // Every successful reload resets the swipe limit from the reply, paid or
                        // free.
                        setMinLockedOrder(videoDetailBean.minLockedChapterOrder)
                    }
                }, onError = { throwable ->
                    viewModel.onError(throwable)
                })
            }
        }
    }

    /**
     * Under 1000 ms nothing is sent and the count keeps growing. 2500 ms sends 2 seconds. A
     * non-numeric bookId skips the upload and keeps the count.
     */
    private fun uploadWatchRecord(playletVideoItem: PlayletVideoItem) {
        val watchTime = speedHoldTracker.getWatchTime()
        if (watchTime < 1000) {
            return
        }
        val recordBookId = playletVideoItem.detail?.bookId?.toIntOrNull()
        if (recordBookId != null && playletVideoItem.item != null) {
            viewModel.uploadWatchRecord(recordBookId, playletVideoItem.item!!.id, watchTime / 1000)
            speedHoldTracker.reset()
        }
    }

    /**
     * Writes one WatchRecordBean with the time as yyyy-MM-dd HH:mm:ss in the US locale and the
     * three category lists as JSON. The book id is the activity's bookId. Any exception is printed
     * and dropped.
     */
    fun saveWatchRecord(videoItem: PlayletVideoItem, bookDetailBean: EpisodeDetailBean?) {
        try {
            val category1List: String = gson.toJson(bookDetailBean?.video1stCategory)
            val category2List: String = gson.toJson(bookDetailBean?.video2ndCategory)
            val category3List: String = gson.toJson(bookDetailBean?.video3rdCategory)
            Logger2.logDebug("trackVideoInfo:->save $bookDetailBean $category1List $category2List $category3List")
            val watchRecordBean = WatchRecordBean(
                bookId,
                videoItem.detail?.bookName,
                videoItem.item?.id ?: 0,
                videoItem.item?.chapterOrder ?: 0,
                videoItem.item?.chapterName ?: "",
                videoItem.coverUrl,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                bookDetailBean?.videoLanguage ?: "",
                bookDetailBean?.belongChannel ?: "",
                category1List,
                category2List,
                category3List
            )
            RoomDataBaseManager.instance.getWatchRecordDao().insertWatchRecord(watchRecordBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Refreshes the user, stores the VIP result and marks hasCharged for the next unlock click. It
     * then reloads the chapter detail with the charged flag; empty ids become 0.
     */
    private fun reloadAfterCharge(isVip: Boolean?, bookId: String?, chapId: String?) {
        userInfoService?.refreshUserInfo()
        this.isVip = isVip ?: false
        hasCharged = true
        val bookIdValue: Int? = if (TextUtils.isEmpty(bookId)) 0 else bookId?.toInt()
        val chapIdValue: Int? = if (TextUtils.isEmpty(chapId)) 0 else chapId?.toInt()
        setLoginStatus()
        viewModel.loadEpisodeDetail(bookIdValue ?: 0, chapIdValue ?: 0, loginStatus, true)
    }

    /**
     * scrollEnabled lives in the companion object, so one value is shared by every instance of
     * this activity and is not reset when a new one is created.
     */
    companion object {
        private var scrollEnabled: Boolean = true
        fun getScrollEnabled(): Boolean = scrollEnabled
        fun setScrollEnabled(value: Boolean) {
            scrollEnabled = value
        }

        /**
         * The player lets an episode run to its end (and page on) only while the next episode
         * can be reached; otherwise it stops just before the end.
         */
        fun shouldSkipEndAction(): Boolean = scrollEnabled
    }

    /**
     * Only acts when a page has been selected; the selected chapter is the one reloaded.
     */
    private fun handleChargeSuccess() {
        if (selectedEpisode != null) {
            selectedEpisode?.id?.let {
                reloadAfterCharge(ChargeDialogManager.lastChargeVip, bookId.toString(), it.toString())
            }
        }
    }

    /**
     * Reports the ad unlock result only when the loaded charge product carries ad info.
     */
    private fun handleAdUnlock(payload: AdUnlockResultData) {
        if (binding.refreshLayout.pageView().itemCount < 1) return
        val item = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
        val product = viewModel.chargeProductData.value
        if (product?.applovinInfo != null) {
            trackAdUnlock(product.tempId.toString(), item, product.applovinInfo!!, payload)
        }
    }

    /**
     * A granted reward first records the current chapter as chapterId. It then asks the server to
     * unlock it with the product's skuAdId and reloads the page when that call returns.
     */
    private fun handleAdRewarded(rewarded: Boolean) {
        if (rewarded) {
            if (binding.refreshLayout.pageView().itemCount < 1) return
            val item = binding.refreshLayout.pageView().currentVideoItem as PlayletVideoItem
            chapterId = item.item?.id ?: 0
            val product = viewModel.chargeProductData.value
            if (product != null) {
                viewModel.adUnlock(
                    bookId,
                    item.item?.id ?: 0,
                    item.item?.chapterOrder ?: 0,
                    product.skuAdId
                ) {
                    updateUnlockStatus(true)
                }
            }
        }
    }

    /**
     * True marks every locked chapter as lock 2 locally; false refetches the chapter list, whose
     * result refreshChapterListData handles.
     */
    private fun refreshUnlock(message: Boolean) {
        if (message) {
            for (chapter in chapterList) {
                if (chapter.lock == 1) {
                    chapter.lock = 2
                }
            }
        } else {
            viewModel.refreshChapterList(bookId)
        }
        setLoginStatus()
    }
}
