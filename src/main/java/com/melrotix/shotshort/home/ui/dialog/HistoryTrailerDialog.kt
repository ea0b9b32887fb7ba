/*
 * Shows a centered dialog with a non-looping banner of the episodes passed to newInstance, plays
 * one episode at a time inside the banner item's VideoView through a single shared
 * PlaybackController, and sends page, show, click, play, episode-enter and episode-exit reports.
 * setupViews reads the list from the arguments, creates the controller, builds the adapter and
 * starts the banner, then starts position 0 after a 500 ms delay; the adapter's holderMap is how
 * the dialog finds the views of a position. Player events from the controller listener drive two
 * DurationTimers and the cover, video and play-icon visibility, while playingIndex remembers which
 * episode the enter and exit reports describe. The back key and the close button both end in
 * closeAndReport, which pauses, runs the dismiss callback, dismisses, posts on an event bus
 * channel and reports the page exit.
 */
package com.melrotix.shotshort.home.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.setRoundedCorners
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.EpisodeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.ButtonLevelHelper
import com.melrotix.shotshort.common.util.DurationTimer
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.ExitTypeHolder
import com.melrotix.shotshort.common.util.PercentageFormatter
import com.melrotix.shotshort.common.util.PlayScene
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeHistoryTrailerItemLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeHistoryTrailerLayoutBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Acts as both the dialog and the lifecycle observer handed to the banner through
 * addBannerLifecycleObserver(this).
 */
class HistoryTrailerDialog : BaseBindDialog<HomeHistoryTrailerLayoutBinding>(),
    LifecycleEventObserver {

    /**
     * The list travels in the arguments Bundle under "episodeBeanList", the same key setupViews
     * reads back, so the two strings must change together.
     */
    companion object Factory {
        /**
         * 创建弹窗实例
         * @param episodeBeanList 剧集信息
         */
        fun newInstance(episodeBeanList: ArrayList<EpisodeBean>): HistoryTrailerDialog =
            HistoryTrailerDialog()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("episodeBeanList", episodeBeanList)
                    }
                }
    }

    /**
     * 当前选中的剧集位置
     */
    var currentIndex = 0

    /**
     * 页面埋点信息
     */
    private var pageInfo = PageInfo().apply {
        belongPage1stLevel = "History"
    }
    /**
     * Empty until setupViews fills it from the arguments; the same list is then passed to the
     * adapter.
     */
    private var episodeList = mutableListOf<EpisodeBean>()

    /**
     * 播放器控制器
     */
    private var playbackController: PlaybackController? = null

    /**
     * 视频视图
     */
    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null
    /**
     * Position of the page last started, used for the enter and exit reports.
     */
    private var playingIndex = 0

    /**
     * 适配器
     */
    private var adapter: EpisodeRecommendAdapter? = null


    /**
     * 状态相关
     */
    private val playingText = "开始播放"
    private val notStartedText = "未开始播放"
    /**
     * enterTimer feeds reportEnter and exitTimer feeds reportExit; both are started and paused
     * together on player events, but each is reset only after its own report.
     */
    private var enterTimer = DurationTimer()
    private var exitTimer = DurationTimer()
    private val belongPage = "History"

    /**
     * 关闭弹窗时的回调
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * 关闭和埋点
     */
    private fun closeAndReport() {
        if (playbackController?.player()?.isPlaying == true) {
            playbackController?.pausePlayback()
        }
        onDismissCallback?.invoke()
        dismissAllowingStateLoss()
        // Posts an empty string on the "hide_recommend_dialog" channel, so any observer of that
        // key is told the dialog is closing.
        LiveEventBus.get("hide_recommend_dialog").post("")
        val historyPageInfo = pageInfo.deepClone()
        historyPageInfo.belongPage2ndLevel = ""
        historyPageInfo.belongPage3rdLevel = ""
        historyPageInfo.belongPage4thLevel = ButtonLevelHelper.currentLevel()
        EventTracker.reportPageExit(historyPageInfo)
        dismissAllowingStateLoss()
    }

    /**
     * 设置布局资源
     */
    override fun getLayoutId(): Int {
        return R.layout.home_history_trailer_layout
    }

    /**
     * 设置视图并启动
     */
    override fun setupViews() {
        super.setupViews()
        episodeList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "episodeBeanList",
                    EpisodeBean::class.java
                )?.toMutableList() ?: arrayListOf()
            } else {
                arguments?.getParcelableArrayList<EpisodeBean>(
                    "episodeBeanList"
                )?.toMutableList() ?: arrayListOf()
            }
        // With an empty list only the close button is wired up; this returns before the back key,
        // banner and page-enter report.
        if (episodeList.isEmpty()) {
            // 剧集为空，不再初始化
            binding.ivClose.clickNoRepeat {
                onDismissCallback?.invoke()
                dismissAllowingStateLoss()
            }
            return
        }
        // setCancelable(false) in configureWindow stops the dialog from cancelling itself on back,
        // so this listener routes the back key through closeAndReport and returns true to consume
        // it; other keys return false and keep their default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            AppLogger.log("onKey $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeAndReport()
                true
            } else {
                false
            }
        }
        initPlayback()
        adapter = EpisodeRecommendAdapter(episodeList)
        // The banner does not auto loop, uses this dialog as its lifecycle observer, sends item
        // clicks to onBannerClick, and only records the selected page; start() begins the banner
        // once it is configured.
        binding.banner.isAutoLoop(false)
            .setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { data, position ->
                onBannerClick(data, position)
            }.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    AppLogger.log("onPageScrolled $position  $positionOffset  $positionOffsetPixels")
                }

                // Only records the index; playback stays bound to the page that playEpisode
                // started.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            }).start()

        if (episodeList.isNotEmpty()) {
            // Playback of position 0 starts only after the delay inside playEpisode, so its show
            // report is sent with the not-started status.
            playEpisode(0)
            EventTracker.reportVideoShow(
                buildShowBean(
                    episodeList[0], notStartedText
                )
            )
        }
        val btnClose = binding.ivClose
        btnClose.clickNoRepeat {
            closeAndReport()
        }

        // The page-enter report names "History" as the 1st level and leaves the other three levels
        // blank.
        val historyPageInfo = pageInfo.deepClone()
        historyPageInfo.belongPage1stLevel = belongPage
        historyPageInfo.belongPage2ndLevel = ""
        historyPageInfo.belongPage3rdLevel = ""
        historyPageInfo.belongPage4thLevel = ""
        EventTracker.reportPageEnter(
            historyPageInfo
        )

    }

    /**
     * 配置弹窗样式
     * @param window 窗口
     */
    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        setCancelable(false)
        window.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            // 视窗的宽度，可以根据需要设置成match_parent,
            // 推荐使用屏幕的宽度 * 0.xx倍
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 视窗的高度 可以根据需要设置成 wrap_content
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            // 调整遮罩的透明度，数值越大遮罩越深,0~1
            setDimAmount(0.8f)
        }
    }

    /**
     * 生命周期恢复
     */
    override fun onResume() {
        super.onResume()
        // 恢复播放
        playbackController?.startPlayback()
    }

    /**
     * 生命周期暂停
     */
    override fun onPause() {
        super.onPause()
        // 暂停播放
        playbackController?.pausePlayback()
    }

    /**
     * 生命周期停止
     */
    override fun onStop() {
        super.onStop()
        val episodeBean = episodeList.getOrNull(playingIndex) ?: return
        // 上报退出时长和退出类型
        
        val isActivityFinish = activity?.isFinishing ?: true
        if (isActivityFinish) {
            reportExit(episodeBean, ExitTypeHolder.finishType())
        } else {
            reportExit(episodeBean, ExitTypeHolder.backgroundType())
        }
    }

    /**
     * 构造上报信息
     * @param videoItem 当前剧集信息
     * @param isEpisodeExit 是否以剧集退出
     * @param exitPercentageNode 退出百分比
     * @param exitNode 退出节点
     * @param exitType 退出类型
     * @return [VideoReportInfo] 拷贝的章节上报信息
     */
    private fun buildReportInfo(
        videoItem: EpisodeBean,
        isEpisodeExit: Boolean = false,
        exitPercentageNode: String = "",
        exitNode: String = "",
        exitType: String = ""
    ): VideoReportInfo = VideoReportInfo().apply {
        playScene = PlayScene.current()
        coverUrl = videoItem.coverKey
        videoLanguage = videoItem.videoLanguage
        videoId = videoItem.bookId
        videoName = videoItem.bookName
        episodeNum = videoItem.chapterOrder
        episodeId = videoItem.chapterId.toInt()
        belongChannel = videoItem.belongChannel
        video1stCategory = videoItem.video1stCategory
        video2ndCategory = videoItem.video2ndCategory
        video3rdCategory = videoItem.video3rdCategory
        isVIPEpisode = videoItem.isVipEpisode
        if (isEpisodeExit) {
            this.exitPercentageNode = exitPercentageNode
            this.exitNode = exitNode
            this.exitType = exitType
        }
    }

    /**
     * 构造上报信息
     * @param episodeBean 当前剧集信息
     * @param playStatus 播放状态
     * @return [VideoShowBean]
     */
    private fun buildShowBean(episodeBean: EpisodeBean, playStatus: String): VideoShowBean =
        VideoShowBean.Builder()
            .setVideoShow1stLevel(belongPage)
            .setVideoShow2ndLevel("")
            .setVideoShow3rdLevel("")
            .setVideoShow4thLevel("")
            .setBelongPage1stLevel(belongPage)
            .setBelongPage2ndLevel("")
            .setBelongPage3rdLevel("")
            .setBelongPage4thLevel("")
            .setCoverUrl(
                episodeBean.coverKey
            )
            .setVideoLanguage(episodeBean.videoLanguage)
            .setPlayStatus(playStatus)
            .setVideoId(episodeBean.bookId)
            .setVideoName(episodeBean.bookName)
            .setEpisodeNum(episodeBean.chapterOrder)
            .setBelongChannel(episodeBean.belongChannel)
            .setFirstCategory(episodeBean.video1stCategory)
            .setSecondCategory(episodeBean.video2ndCategory)
            .setThirdCategory(episodeBean.video3rdCategory)
            .build()

    /**
     * 播放视频
     * @param episodeBean 剧集信息
     * @param position 位置
     */
    private fun startEpisodePlayback(position: Int, episodeBean: EpisodeBean) {
        val item = adapter?.holderMap?.get(position)
        AppLogger.log("playVideoUrl $item")
        val binding = item?.binding
        binding?.videoView?.visibility = View.VISIBLE
        playbackController?.bind(binding?.videoView)
        playbackController?.stopPlayback()
        // A random UUID gives each start its own media source id; the source carries one track
        // whose url comes from actualVideoUrl(), with the episode's coverKey as its cover.
        val videoSource = MediaSource(UUID.randomUUID().toString(), 0).apply {
            coverUrl = episodeBean.coverKey
            setTracks(
                listOf(
                    Track().apply {
                        trackType = 1
                        url = episodeBean.actualVideoUrl()
                    }
                )
            )
        }
        binding?.videoView?.bindDataSource(videoSource)
        // 恢复播放
        playbackController?.startPlayback()

        videoView = binding?.videoView
        coverImage = binding?.ivCover
        playingIndex = position

    }

    /**
     * 初始化播放器及事件回调
     */
    private fun initPlayback() {
        // A single listener sends every controller event to playVideoCode for the rest of the
        // dialog's life.
        playbackController = PlaybackController()
        playbackController?.addPlaybackListener { event ->
            playVideoCode(event)
        }
    }

    /**
     * 视频播放回调
     * @param event 视频事件回调
     */
    private fun playVideoCode(event: Event) {
        AppLogger.log("playVideoCode ${event.code()}  ")
        when (event.code()) {
            // 视频加载错误
            2009 -> {
                AppLogger.log("playVideo error  ")
            }
            2004 -> {
                enterTimer.start()
                exitTimer.start()
            }

            2005 -> {
                enterTimer.pause()
                exitTimer.pause()
            }

            // 显示视频画面并隐藏封面
            3004 -> {
                videoView?.visibility = View.VISIBLE
                coverImage?.visibility = View.GONE
            }
            2008 -> {
                val item = adapter?.holderMap?.get(currentIndex)
                item?.binding?.ivPlay?.visibility = View.VISIBLE
            }

            2006 -> {
                // The enter report uses the episode of the page last started.
                reportEnter(episodeList[playingIndex])
            }

            else -> {
            }
        }
    }

    /**
     * 以章节形式上报进入
     * @param episodeBean 章节剧集
     */
    private fun reportEnter(episodeBean: EpisodeBean) {
        val duration = enterTimer.elapsed()
        val reportInfo = buildReportInfo(
            episodeBean
        )
        EventTracker.reportEpisodeEnter(
            belongPage, "", "",
            duration,
            reportInfo
        )
        enterTimer.reset()
    }

    /**
     * 以章节形式上报退出
     * @param bean 章节剧集
     * @param exitType 退出类型
     */
    private fun reportExit(bean: EpisodeBean, exitType: String) {
        val duration = exitTimer.elapsed()
        val videoTotalLenMS = playbackController?.player()?.duration ?: 0

        if (videoTotalLenMS == 0L) {
            return
        }
        val currentPosition = playbackController?.player()?.currentPosition ?: 0
        val exitPercentage: Double = currentPosition
            .toDouble() / videoTotalLenMS
        val reportInfo = buildReportInfo(
            bean,
            true,
            PercentageFormatter.format(exitPercentage).toString(),
            (currentPosition.toDouble() / 1000).roundToInt().toString(),
            exitType
        )
        EventTracker.reportEpisodeExit(
            belongPage, "", "",
            duration,
            reportInfo
        )
        exitTimer.reset()
    }

    /**
     * 当前是否正在播放视频
     * @return [Boolean] 是否正在播放视频
     */
    private fun isVideoPlaying(): Boolean {
        return playbackController?.player()?.isPlaying == true

    }

    /**
     * Tapping a page toggles play and pause and shows or hides the play icon to match. The click
     * report reads the play state after the toggle, so a pause is reported with the not-started
     * text.
     */
    private fun onBannerClick(data: Any?, position: Int) {
        val cacheBinding = adapter?.holderMap?.get(position)?.binding
        cacheBinding?.run {
            val isVideoPlaying = isVideoPlaying()
            if (isVideoPlaying) {
                playbackController?.pausePlayback()
                ivPlay.visibility = View.VISIBLE
            } else {
                playbackController?.startPlayback()
                ivPlay.visibility = View.GONE
            }
        }
        if (data is EpisodeBean) {
            EventTracker.reportVideoClick(
                buildShowBean(data, if (isVideoPlaying()) playingText else notStartedText)
            )
        }
    }

    /**
     * 播放剧集
     * @param position 位置
     */
    private fun playEpisode(position: Int) {
        val episodeBean = episodeList[position]
        binding.banner.postDelayed({
            startEpisodePlayback(position, episodeBean)
        }, 500)
        EventTracker.reportVideoPlay(
            PlayScene.current(), "", episodeBean.isVipEpisode,
            buildShowBean(
                episodeBean,
                playStatus = if (isVideoPlaying()) playingText else notStartedText
            )
        )
    }

    /**
     * 推荐视频适配器
     * @param data 视频列表
     */
    class EpisodeRecommendAdapter(data: MutableList<EpisodeBean>) :
        BannerAdapter<EpisodeBean, ExitRecommendViewHolder>(
            data
        ) {
        val holderMap = hashMapOf<Int, ExitRecommendViewHolder?>()

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ExitRecommendViewHolder {
            return ExitRecommendViewHolder(
                LayoutInflater.from(parent?.context).inflate(
                    R.layout.home_history_trailer_item_layout, parent, false
                )
            )
        }

        override fun onBindView(
            holder: ExitRecommendViewHolder?,
            bean: EpisodeBean?,
            position: Int,
            size: Int
        ) {

            holderMap[position] = holder
            AppLogger.log("cache holder $holderMap")
            val binding = holder?.binding
            binding?.run {
                //加载封面
                ivCover.isVisible = true
                ImageLoader.loadWithRadius(
                    ivCover,
                    bean?.coverKey ?: "",
                    12
                )
                // A new VideoLayerHost is attached on every bind. The video view is disabled and
                // not clickable, so touches fall through to the item view and its banner click
                // listener.
                VideoLayerHost(root.context).attachToVideoView(videoView)
                root.setRoundedCorners(
                    appContext.dpToPx(12)
                )
                videoView.isEnabled = false
                videoView.isClickable = false
                videoView.setDisplayMode(4)
                videoView.selectDisplayView(0)
                videoView.setPlayScene(1)
            }
        }
    }

    /** 视图持有者 */
    class ExitRecommendViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns a nullable binding, which is why every caller reaches it
         * through ?. calls.
         */
        var binding = DataBindingUtil.bind<HomeHistoryTrailerItemLayoutBinding>(view)
    }
}
