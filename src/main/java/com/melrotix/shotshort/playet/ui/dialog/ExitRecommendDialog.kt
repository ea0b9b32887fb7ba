/*
 * Shows a centred, non-cancelable dialog with a swipeable gallery of recommended episodes,
 * previewing the selected page in one shared PlaybackController and sending analytics as the user
 * swipes, taps or leaves. newInstance packs a PageInfo and the episode list into arguments, and
 * initView reads them back, builds the banner with ExitRecommendAdapter and schedules
 * playItemDelayed. playItemDelayed binds the controller to the page's cached VideoView after 800
 * ms. Player events resume and pause two WatchTimers: watchTimer feeds reportPlayEnd and playTimer
 * feeds reportExitPlayback, and each timer is reset after its report. currentIndex links the
 * previewing page to those reports, callback gets true on a jump to the player route and false on
 * close, and bindLifecycle lets a host lifecycle pause, resume or stop the preview.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.player.view.ui.video.ShortVideoStrategy
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.NumberFormatter
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.ExitReasonStrings
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.util.WatchTimer
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogExitRecommendLayoutBinding
import com.therouter.TheRouter
import com.youth.banner.listener.OnPageChangeListener
import click.clickNoRepeat
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Dialog fragment that also observes a host Lifecycle, so playback follows both its own callbacks
 * and the host's events.
 */
class ExitRecommendDialog : BaseBindDialog<WatchplayletDialogExitRecommendLayoutBinding>(), LifecycleEventObserver {

    /**
     * Created once in initPlayback and reused for every page; playItemDelayed rebinds it to the
     * VideoView of the page being previewed.
     */
    private var playbackController: PlaybackController? = null

    /**
     * Read from the "detailList" argument; banner positions and currentIndex are used directly as
     * indexes into it.
     */
    private var episodes: ArrayList<EpisodeDetailBean>? = null
    private var pageInfo: PageInfo = PageInfo()
    /**
     * The single host lifecycle currently observed; bindLifecycle swaps it and ON_DESTROY clears
     * it.
     */
    private var hostLifecycle: Lifecycle? = null
    /**
     * Views of the page last started by playItemDelayed, kept so the render event can show the
     * video and hide the cover.
     */
    private var videoView: VideoView? = null
    private var coverView: ImageView? = null
    private var adapter: ExitRecommendAdapter? = null
    /**
     * Position of the page being previewed; exit and play-end reports read the episode at this
     * index, so it must change only after the old page's exit report.
     */
    var currentIndex: Int = 0

    // watchTimer 用于播放结束上报，playTimer 用于退出上报
    private var watchTimer: WatchTimer = WatchTimer()
    private var playTimer: WatchTimer = WatchTimer()

    /**
     * Receives true after a banner tap or Play Now jump, and false from closeDialog.
     */
    var callback: ((Boolean) -> Unit)? = null
    override fun getLayoutId() = R.layout.watchplaylet_dialog_exit_recommend_layout
    override fun initView() {
        super.initView()
        // Back is consumed here because configureWindow makes the dialog non-cancelable;
        // closeDialog then pauses playback and reports false to the callback.
        getDialog()?.setOnKeyListener { dialogInterface, keyCode, event ->
            Logger2.instance.logDebug("onKey " + keyCode)
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //返回按钮
                closeDialog()
                return@setOnKeyListener true
            }
            false
        }

        // API 33 and later use the typed getter; older releases fall back to the untyped overload.
        episodes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("detailList", EpisodeDetailBean::class.java)
        } else {
            arguments?.getParcelableArrayList("detailList")
        }
        val value2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("pageInfo", PageInfo::class.java)
        } else {
            arguments?.getParcelable<PageInfo>("pageInfo")
        }
        // A missing "pageInfo" argument leaves the default PageInfo in place.
        value2?.let {
            pageInfo = it
        }

        // A present but empty list stops setup here, so no controller, adapter or banner
        // configuration is created.
        if (episodes!=null&&episodes!!.isEmpty()) {
            return
        }
        initPlayback()
        val instance = TextStyleUtils.instance
        instance.applyFutura(binding.tvTitle)
        instance.applyFutura(binding.llPlayNow)
        adapter = ExitRecommendAdapter(episodes!!.toMutableList())

        // Auto-loop is off, so pages change only by swiping or by the completion event advancing
        // currentItem.
        binding.banner.setBannerGalleryEffect(30, 30, 16, 0.75f)
            .isAutoLoop(false)
            .setAdapter(adapter)
            .addBannerLifecycleObserver(this@ExitRecommendDialog)
            .setOnBannerListener { data, position ->
                Logger2.instance.logDebug(
                    "setOnBannerListener " + binding.banner.currentItem + "  " + data + " "
                )
                // Only episode data reports and navigates, but every click still dismisses and
                // invokes the callback with true.
                if (data is EpisodeDetailBean) {
                    // Labels are set on a deep clone so the dialog's own pageInfo keeps its
                    // original levels for later reports.
                    val instance = pageInfo.deepClone()
                    instance.button1stLevel = UiLabels.player
                    instance.button2ndLevel = UiLabels.shortPopup
                    instance.button3rdLevel = ""
                    instance.button4thLevel = UiLabels.playNow
                    SensorEventReporter.instance
                        .trackButtonClick(instance)
                    // Reports describe the episode at currentIndex, the one previewing, while
                    // navigation below uses the tapped item's bookId.
                    val data2 = episodes?.get(currentIndex)
                    reportShow(data2)
                    if (data2 != null) {

                        reportExitPlayback(
                            data2,
                            ExitReasonStrings.instance.clickJumpExitReason
                        )
                    }
                    TheRouter.build( "/watchplaylet/main")
                        .withInt("bookId", data.bookId.toInt())
                        .withString(
                            "playScene",
                            PlayModeLabels.popupJumpPlay
                        )
                        .withObject(
                            "sourcePageInfo", instance.deepClone().apply {
                                // A second clone carries the popup label as the source page,
                                // leaving the reported button clone unchanged.
                                this.belongPage2ndLevel = MenuLabels.shortPopupLabel
                            }
                        )
                        .navigation()

                }
                dismiss()
                callback?.invoke(true)
            }
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Logger2.instance
                        .logDebug("onPageScrolled " + position + "  " + positionOffset + "  " + positionOffsetPixels)

                }

                // The exit report runs first, while currentIndex and the controller still refer to
                // the page being left, so its position and duration are read before any teardown.
                override fun onPageSelected(position: Int) {

                    val data2 = episodes?.get(currentIndex)
                    if (data2 != null) {
                        reportExitPlayback(
                            data2,
                            ExitReasonStrings.instance.manualEpisodeSwitchExitReason
                        )
                    }
                    currentIndex = position
                    // Teardown happens only while playing; a paused controller stays bound until
                    // playItemDelayed rebinds it to the new page.
                    if (playbackController?.player()?.isPlaying == true) {
                        playbackController?.pausePlayback()
                        playbackController?.player()?.release()
                        playbackController?.player()?.reset()
                        playbackController?.unbind()
                    }
                    binding.watchPlatFirst.text = episodes?.get(position)?.bookName

                    adapter?.notifyDataSetChanged()
                    // Playing is delayed so the selected page's holder can be looked up in the
                    // adapter cache after the refresh above.
                    playItemDelayed(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }).start()
        // Starts the first preview and title for page 0, matching the initial currentIndex.
        if (episodes!=null&&episodes!!.isNotEmpty()){
            playItemDelayed(0)
            binding.watchPlatFirst.text = episodes?.get(0)?.bookName
        }

        binding.ivClose.clickNoRepeat { closeDialog() }
        binding.llPlayNow.clickNoRepeat {
            if (episodes.isNullOrEmpty()){
                return@clickNoRepeat
            }

            val instance = pageInfo.deepClone()
            instance.button1stLevel = UiLabels.player
            instance.button2ndLevel = UiLabels.shortPopup
            instance.button3rdLevel = ""
            instance.button4thLevel = UiLabels.playNow
            SensorEventReporter.instance
                .trackButtonClick(instance)
            // Playback is paused before navigating, but the controller stays bound so
            // reportExitPlayback can still read position and duration.
            if (playbackController?.player()?.isPlaying == true) {
                playbackController?.pausePlayback()
            }
            // An index past the end falls back to the first episode; with 3 episodes and
            // currentIndex 3 it becomes 0.
            if (currentIndex>= episodes!!.size) currentIndex = 0
            val data2 = episodes?.get(currentIndex)
            reportShow(data2)
            if (data2 != null) {
                reportExitPlayback(
                    data2,
                    ExitReasonStrings.instance.clickJumpExitReason
                )
            }
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", data2?.bookId?.toInt() ?: 0)
                .withString(
                    "playScene",
                    PlayModeLabels.popupJumpPlay
                )
                .withObject(
                    "sourcePageInfo", instance.deepClone().apply {
                        this.belongPage2ndLevel = MenuLabels.shortPopupLabel
                    }
                )
                .navigation()
            dismiss()
            callback?.invoke(true)
        }
    }

    /**
     * Posts on the banner with an 800 ms delay and returns early if the fragment is detached or
     * the dialog is not showing. It binds the controller to the holder's VideoView for index,
     * stops any current playback, then binds a new one-track MediaSource and starts it, and
     * finally sends a start-play report for that episode.
     */
    fun playItemDelayed(index: Int){
        binding.banner.postDelayed({
            if (!isAdded || getDialog()?.isShowing != true) return@postDelayed
            Logger2.instance.logDebug("playVideoUrl "+ episodes?.get(index)?.sdUrl)
            val holder = adapter?.getHolderCache()?.get(index)
            Logger2.instance.logDebug("playVideoUrl "+ holder)
            val itemBinding = holder?.binding
            itemBinding?.videoView?.setVisibility(View.VISIBLE)
            playbackController?.bind(itemBinding?.videoView)
            playbackController?.stopPlayback()

            // A random UUID gives each call a new source id, even when the same episode is
            // replayed.
            val mediaSource = MediaSource(UUID.randomUUID().toString(), 0)
            mediaSource.setCoverUrl(episodes?.get(index)?.coverUrl)
            val track = Track()
            track.setTrackType(1)
            track.setUrl(episodes?.get(index)?.actualVideoUrl())
            mediaSource.setTracks(mutableListOf(track))

            itemBinding?.videoView?.bindDataSource(mediaSource)
            playbackController?.startPlayback()
            // These references are what the render event handler in initPlayback toggles.
            videoView = itemBinding?.videoView
            coverView = itemBinding?.ivCover

            val videoShow1stLevel = MenuLabels.playerLabel
            val videoShow2ndLevel = MenuLabels.shortPopupLabel
            val item = episodes?.get(index)
            if (item != null) {
                val VideoShowBean = VideoShowBean.Builder()
                    .setVideoShow1stLevel(videoShow1stLevel)
                    .setVideoShow2ndLevel(videoShow2ndLevel)
                    .setVideoShow3rdLevel("")
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel(videoShow1stLevel)
                    .setBelongPage2ndLevel(videoShow2ndLevel)
                    .setBelongPage3rdLevel("")
                    .setBelongPage4thLevel("")
                    .setCoverUrl(item.coverUrl)
                    .setVideoLanguage(item.videoLanguage)
                    .setVideoId(item.bookId)
                    .setVideoName(item.bookName)
                    .setEpisodeNum(item.chapterOrder)
                    .setBelongChannel(item.belongChannel)
                    .setFirstCategory(item.video1stCategory)
                    .setSecondCategory(item.video2ndCategory)
                    .setThirdCategory(item.video3rdCategory)
                    .build()

                // Sent each time a preview is started, under the floating-window play scene.
                SensorEventReporter.instance
                    .trackStartPlay(
                        PlayModeLabels.floatingWindowPlay,
                        "",
                        item.isVipEpisode,
                        VideoShowBean
                    )
            }
        }, 800)
    }

    /**
     * Registers one listener that maps player event codes to banner movement, view toggling, timer
     * control and play-end reporting.
     */
    private fun initPlayback() {

        playbackController = PlaybackController()
        playbackController?.addPlaybackListener { event: Event ->
            Logger2.instance.logDebug("playVideoCode " + event.code() + "  ")
            when (event.code()) {
                // Moving the banner fires onPageSelected, which sends the exit report and
                // schedules the next preview.
                2008 -> {
                    // 切换到下一个推荐
                    if (!episodes.isNullOrEmpty()){
                        val index = binding.banner.currentItem + 1
                        binding.banner.setCurrentItem(index)
                    }
                }
                2009 -> {
                    Logger2.instance.logDebug("playVideo error  ")

                }

                3004 -> {
                    // 显示视频，隐藏封面
                    videoView?.setVisibility(View.VISIBLE)
                    coverView?.setVisibility(View.GONE)
                }

                // Both timers resume and pause together, so each counts only time between these
                // two events.
                2004->{
                    watchTimer.resume()
                    playTimer.resume()
                }

                2005->{
                    watchTimer.pause()
                    playTimer.pause()
                }

                // The play-end report uses the episode at currentIndex and resets watchTimer.
                2006->{
                    // 上报播放结束
                    val item = episodes?.get(currentIndex)
                    if (item !=null){
                        reportPlayEnd(item)
                    }
                }
            }
        }
    }

    /**
     * Sends an episode exit report using playTimer's watch time and the player's position. With
     * position 45300 ms of 90000 ms, the ratio 0.50333… goes to roundToFourDecimals and exitNode
     * is 45300 / 1000.0 = 45.3, rounded to "45".
     */
    private fun reportExitPlayback(
        item: EpisodeDetailBean,
        exitType: String
    ) {
        val watchTime = playTimer.getWatchTime()
        val duration = playbackController?.player()?.duration
        // With no known duration nothing is sent and playTimer is not reset, so its time carries
        // into the next exit report.
        if (duration == null || duration == 0L) return
        val currentPosition = playbackController?.player()?.currentPosition ?: 0L

        val videoReportInfo = VideoReportInfo()
        videoReportInfo.playScene = PlayModeLabels.floatingWindowPlay
        videoReportInfo.coverUrl = item.coverUrl
        videoReportInfo.videoLanguage = item.videoLanguage
        videoReportInfo.videoId = item.bookId.toString()
        videoReportInfo.videoName = item.bookName
        videoReportInfo.episodeNum = item.chapterOrder
        // A null or non-numeric chapterId is reported as episode 0.
        val episodeId = item.chapterId?.toIntOrNull() ?: 0
        videoReportInfo.episodeId = episodeId
        videoReportInfo.belongChannel = item.belongChannel
        videoReportInfo.video1stCategory = item.video1stCategory
        videoReportInfo.video2ndCategory = item.video2ndCategory
        videoReportInfo.video3rdCategory = item.video3rdCategory
        videoReportInfo.isVIPEpisode = item.isVipEpisode
        videoReportInfo.exitPercentageNode =
            NumberFormatter.roundToFourDecimals(
                currentPosition.toDouble() / duration
            ).toString()
        videoReportInfo.exitNode = (currentPosition.toDouble() / 1000.0).roundToInt().toString()
        videoReportInfo.exitType = exitType
        SensorEventReporter.instance
            .trackEpisodeExit(
                MenuLabels.playerLabel,
                MenuLabels.shortPopupLabel,
                "",
                watchTime,
                videoReportInfo
            )
        // Resetting here makes the next page's exit report count from zero.
        playTimer.reset()
    }

    /**
     * Sends a watch report with watchTimer's time; it is called on the completion event and on
     * every onPause, and each call resets the timer.
     */
    private fun reportPlayEnd(item: EpisodeDetailBean) {
        val watchTime = watchTimer.getWatchTime()



        val videoReportInfo = VideoReportInfo()
        videoReportInfo.playScene = PlayModeLabels.floatingWindowPlay
        videoReportInfo.coverUrl = item.coverUrl
        videoReportInfo.videoLanguage = item.videoLanguage
        videoReportInfo.videoId = item.bookId.toString()
        videoReportInfo.videoName = item.bookName
        videoReportInfo.episodeNum = item.chapterOrder

        videoReportInfo.belongChannel = item.belongChannel
        videoReportInfo.video1stCategory = item.video1stCategory
        videoReportInfo.video2ndCategory = item.video2ndCategory
        videoReportInfo.video3rdCategory = item.video3rdCategory
        videoReportInfo.isVIPEpisode = item.isVipEpisode


        SensorEventReporter.instance
            .trackEpisodeWatch(
                MenuLabels.playerLabel,
                MenuLabels.shortPopupLabel,
                "",
                watchTime,
                videoReportInfo
            )
        watchTimer.reset()
    }

    /**
     * Sends a video click report for an episode with a fixed play-status text; it is called only
     * on the two jump paths, and a null item sends nothing.
     */
    private fun reportShow(item: EpisodeDetailBean?) {
        if (item == null) return
        val videoShow1stLevel = MenuLabels.playerLabel

        val videoShow1stLevel1 = MenuLabels.playerLabel
        val videoShow2ndLevel = MenuLabels.shortPopupLabel


        val builder = VideoShowBean.Builder()
            .setVideoShow1stLevel(videoShow1stLevel1)
            .setVideoShow2ndLevel(videoShow2ndLevel)
            .setVideoShow3rdLevel("")
            .setVideoShow4thLevel("")
            .setBelongPage1stLevel(videoShow1stLevel)
            .setBelongPage2ndLevel(videoShow2ndLevel)
            .setBelongPage3rdLevel("")
            .setBelongPage4thLevel("")
            .setCoverUrl(item.coverUrl)
            .setVideoLanguage(item.videoLanguage)
            .setPlayStatus("\u672a\u5f00\u59cb\u64ad\u653e")
            .setVideoId(item.bookId.toString())
            .setVideoName(item.bookName)
            .setEpisodeNum(item.chapterOrder)
            .setBelongChannel(item.belongChannel)
            .setFirstCategory(item.video1stCategory)
            .setSecondCategory(item.video2ndCategory)
            .setThirdCategory(item.video3rdCategory)
            .build()

        SensorEventReporter.instance.trackVideoClick(builder)
    }

    /**
     * Pauses the preview, tells the callback false, then dismisses allowing state loss so closing
     * after state is saved does not throw.
     */
    private fun closeDialog() {
        if (playbackController?.player()?.isPlaying == true) {
            playbackController?.pausePlayback()
        }
        callback?.invoke(false)
        dismissAllowingStateLoss()
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Non-cancelable means outside taps do nothing and Back reaches the key listener in
        // initView.
        this@ExitRecommendDialog.setCancelable(false)
        window.setGravity(Gravity.CENTER)

        // A transparent background with full width and wrap-content height lets the layout draw
        // its own centred card.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    /**
     * Moves the observer to a new lifecycle. Re-adding an observer already registered with a
     * LifecycleRegistry has no effect, so repeated calls with the same lifecycle are harmless.
     */
    fun bindLifecycle(lifeCycle: Lifecycle) {
        if (hostLifecycle != lifeCycle) {
            hostLifecycle?.removeObserver(this)
            hostLifecycle = lifeCycle
        }
        hostLifecycle?.addObserver(this)
    }

    override fun onPause() {
        super.onPause()

        // Every pause of the dialog sends a play-end report for the current episode, so watch time
        // is split per pause.
        val item = episodes?.get(currentIndex)
        if (item !=null){
            reportPlayEnd(item)
        }
    }
    override fun onResume() {
        super.onResume()

        // Sends a page show report on each resume from a clone labelled as the popup page, then
        // restarts whatever source is bound.
        val instance = pageInfo.deepClone()
        instance .belongPage1stLevel = MenuLabels.playerLabel
        instance .belongPage2ndLevel = MenuLabels.shortPopupLabel
        SensorEventReporter.instance
            .trackPageShow(instance)

        playbackController?.startPlayback()
    }

    /**
     * Host lifecycle events from bindLifecycle: resume restarts playback only if the dialog is
     * resumed, pause pauses, and destroy detaches and stops.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The short-video strategy is enabled when the host reaches ON_CREATE.
                ShortVideoStrategy.setEnabled(true)
            }

            Lifecycle.Event.ON_RESUME -> {
                resumePlayback()
            }

            Lifecycle.Event.ON_PAUSE -> {
                playbackController?.pausePlayback()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Detaching here keeps a destroyed host from holding this dialog as an observer.
                hostLifecycle?.removeObserver(this)
                hostLifecycle = null
                playbackController?.stopPlayback()
            }

            else -> {}
        }
    }

    /**
     * Checks isResumed so a host resume cannot start playback while the dialog itself is paused or
     * stopped.
     */
    private fun resumePlayback() {
        if (isResumed) {
            playbackController?.startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        val item = episodes?.get(currentIndex)
        // A missing or finishing activity reports the gesture exit reason; otherwise the stop is
        // reported with the close-app reason.
        if ((activity == null) || (activity!!.isFinishing)) {
            if (item != null) {
                reportExitPlayback(
                    item,
                    ExitReasonStrings.instance.gestureExitReason
                )
            }
        } else {
            if (item != null) {
                reportExitPlayback(
                    item,
                    ExitReasonStrings.instance.closeAppExitReason
                )
            }
        }
    }


    companion object {
        /**
         * Argument keys must match the "pageInfo" and "detailList" keys read in initView.
         */
        fun newInstance(
            pageInfo: PageInfo,
            episodes: ArrayList<EpisodeDetailBean>
        ): ExitRecommendDialog {

            val dialog = ExitRecommendDialog()
            val args = Bundle()
            args.putParcelable("pageInfo", pageInfo)
            args.putParcelableArrayList("detailList", episodes)
            dialog.setArguments(args)
            return dialog
        }
    }

}
