/*
 * Shows a centered, non-cancelable dialog with a gallery banner of recommended episodes, built
 * from the DialogControlBean passed in the fragment arguments. Selecting a card updates the name
 * and intro text, then plays that card's video after a 500 ms delay through one shared
 * PlaybackController that is rebound to each card's VideoView. Player events switch the card from
 * cover to video, auto-advance the banner and run two WatchTimers. Page changes, stops and clicks
 * report playback progress through SensorEventReporter. Card clicks, "play now" and close route
 * away or dismiss, and ChargeDialogManager.popupFlag stays true from initView until onDestroyView.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.setRoundedCorners
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.ExitReasonStrings
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.NumberFormatter
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.util.WatchTimer
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogEpisodeRecommendLayoutBinding
import com.melrotix.shotshort.main.databinding.MainEpisodeItemRecommendBinding
import com.melrotix.shotshort.main.ui.MainActivity
import com.therouter.TheRouter
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.UUID
import kotlin.math.roundToLong
import click.clickNoRepeat

/**
 * Implements LifecycleEventObserver so the fragment can be handed to the banner's
 * addBannerLifecycleObserver; its own onStateChanged does nothing.
 */
class EpisodeRecommendDialogFragment :
    BaseBindDialog<MainDialogEpisodeRecommendLayoutBinding>(),
    LifecycleEventObserver {
    /**
     * Invoked before dismissal by the play-now button and by closeDialog.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Read from the arguments in initView with a non-null assertion, so the fragment must be
     * created through newInstance.
     */
    private var dialogControl: DialogControlBean? = null
    private var adapter: EpisodeRecommendAdapter? = null
    /**
     * Filled once in initView before the adapter is built; currentPosition indexes into it for
     * every report and play action.
     */
    private var episodes = ArrayList<EpisodeBean>()
    /**
     * Used as a template: every report and navigation deep-clones it first, so its own fields are
     * never changed here.
     */
    private var pageInfo: PageInfo = PageInfo()
    private var page: String? = ""
    /**
     * Set by playEpisodeAt to the card currently bound to the player, so the cover/video swap on
     * player events touches only that card.
     */
    private var videoView: VideoView? = null
    private var coverView: ImageView? = null
    private var playbackController: PlaybackController? = null
    private var enterTrigger = true
    /**
     * Holds the delayed play task so that a newer selection, or onDestroyView, can cancel it
     * before it runs.
     */
    private var pendingPlay: Runnable? = null

    // 未开始播放/开始播放
    private val notPlayingRecommend = "未开始播放"
    /**
     * These two labels are passed to buildVideoShowBean as the play status, depending on whether
     * the player is playing at report time.
     */
    private val playRecommend = "开始播放"
    /**
     * Both timers resume and pause on player events; exitTimer is reset by reportPlayEnd and
     * playTimer by reportPlayProgress, so each measures time since its own last report.
     */
    private var exitTimer = WatchTimer()
    private var playTimer = WatchTimer()

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_episode_recommend_layout
    }

    /**
     * Index of the selected banner page; onPageSelected updates it only after the page being left
     * has been reported.
     */
    var currentPosition = 0
    /**
     * Derived from the dialog's page through ChargeDialogManager.mapSceneToPage, with an empty
     * string when the page is null; used as the first level of every report.
     */
    var firstPageLevel = ""

    override fun initView() {
        super.initView()
        // Raised for the lifetime of this dialog and lowered in onDestroyView.
        ChargeDialogManager.popupFlag = true
        dialogControl =
            arguments?.getParcelable<DialogControlBean>(KEY_DIALOG_CONTROL)!!
        firstPageLevel =
            ChargeDialogManager.mapSceneToPage(
                dialogControl?.page
                    ?: "",
            )

        enterTrigger = dialogControl?.trigger == "enter"
        val list = dialogControl?.short?.shortList
        page = dialogControl?.page
        // The dialog is non-cancelable, so the back key is routed here to closeDialog to run the
        // normal close path.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener onDialogKey(dialog, keyCode, event)
        }
        // Must run before the banner starts and showEpisodeAt(0) schedules playback, since those
        // paths read playbackController.
        initPlaybackController()
        TextStyleUtils.applyFutura(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.llPlayNow)
        TextStyleUtils.applyFutura(binding.tvBookName)
        TextStyleUtils.applyFutura(binding.tvBookIntro)
        // Falls back to the string resource when the configured title is null or empty.
        if (dialogControl?.text?.title?.isNotEmpty() == true) {
            binding.tvTitle.setText(dialogControl?.text?.title)
        } else {
            binding.tvTitle.setText(requireActivity().getString(R.string.main_may_like))
        }
        // Visibility is only changed when showElement is present; otherwise the layout's own
        // visibility stays.
        dialogControl?.short?.showElement?.let {
            if (dialogControl?.short?.showElement?.isShowTitle == 1) {
                binding.tvBookName.visibility = View.VISIBLE
                binding.tvBookIntro.visibility = View.VISIBLE
            } else {
                binding.tvBookName.visibility = View.GONE
                binding.tvBookIntro.visibility = View.GONE
            }
        }

        episodes.addAll(list as MutableList<EpisodeBean>)
        adapter = EpisodeRecommendAdapter(episodes)
        // Gallery mode shows neighbouring cards, and with auto-loop off the page changes only by
        // swipe or by the player's auto-advance event.
        binding.banner.setBannerGalleryEffect(30, 30, 16, 0.75f)
            .isAutoLoop(false)
            .setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener(
                OnBannerListener<Any?> { data, position ->

                    onBannerClick(data, position)
                },
            ).addOnPageChangeListener(
                object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        Logger2.logDebug("onPageScrolled " + position + "  " + positionOffset + "  " + positionOffsetPixels)
                    }

                    // Order matters: the card being left is reported while the player still holds
                    // its position, then the index moves and the new card is shown.
                    override fun onPageSelected(position: Int) {
                        // The card being left is reported before the player is torn down.
                        episodes.getOrNull(currentPosition)?.let {
                            reportPlayProgress(it, ExitReasonStrings.manualEpisodeSwitchExitReason)
                        }
                        currentPosition = position
                        // The player is torn down only when it is playing; a paused player stays
                        // bound until playEpisodeAt rebinds it.
                        if (playbackController?.player()?.isPlaying == true) {
                            playbackController?.pausePlayback()
                            playbackController?.player()?.release()
                            playbackController?.player()?.reset()
                            playbackController?.unbind()
                        }
                        // Rebinding every card restores the covers and refreshes the adapter's
                        // holder cache before the new card is played.
                        adapter?.notifyDataSetChanged()
                        showEpisodeAt(position)

                        // The show event uses the not-started label because the newly selected
                        // card has not played yet.
                        val episodeBean = episodes[position]
                        val shotVideoBean = buildVideoShowBean(episodeBean, notPlayingRecommend)
                        SensorEventReporter.trackVideoShow(shotVideoBean)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                },
            ).start()
        // Page 0 is shown and reported here; with an empty list nothing is scheduled and the
        // play-now button does nothing.
        if (episodes.isNotEmpty()) {
            showEpisodeAt(0)
            val episodeBean = episodes[0]
            val shotVideoBean = buildVideoShowBean(episodeBean, notPlayingRecommend)
            SensorEventReporter.trackVideoShow(shotVideoBean)
        }

        binding.ivClose.clickNoRepeat {
            closeDialog()
        }
        binding.llPlayNow.clickNoRepeat {
            if (episodes.isEmpty()) {
                return@clickNoRepeat
            }
            if (isPlayingNow()) {
                playbackController?.pausePlayback()
            }
            // Clamps a stale index back to the first card before indexing the list.
            if (currentPosition >= episodes.size) {
                currentPosition = 0
            }
            val episode = episodes[currentPosition]
            // Clones the template so navigation gets its own page levels, with the video page
            // levels set for the destination.
            val pageInfoClone = pageInfo.deepClone()
            pageInfoClone.belongPage1stLevel = firstPageLevel
            pageInfoClone.belongPage2ndLevel = dialogControl?.popName?:""
            pageInfoClone.videoPage1stLevel = firstPageLevel
            pageInfoClone.videoPage2ndLevel = dialogControl?.popName?:""

            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", episode.bookId.toInt())
                .withString("playScene", PlayModeLabels.BigScreenSwitchContinuous)
                .withParcelable("sourcePageInfo", pageInfoClone)
                .navigation()
            dismissCallback?.invoke()
            dismiss()

            // When the host is not MainActivity it is finished as well, so the user lands on the
            // watch page.
            if (requireActivity() !is MainActivity) {
                requireActivity().finish()
            }

            // 埋点上报
            val pageInfoClone2 = pageInfo.deepClone()
            pageInfoClone2.belongPage1stLevel = firstPageLevel
            pageInfoClone2.belongPage2ndLevel = dialogControl?.popName ?: ""
            pageInfoClone2.belongPage3rdLevel = ""
            pageInfoClone2.belongPage4thLevel = UiLabels.watchNow
            pageInfoClone2.button1stLevel = firstPageLevel
            pageInfoClone2.button2ndLevel = dialogControl?.popName ?: ""
            pageInfoClone2.button3rdLevel = ""
            pageInfoClone2.button4thLevel = UiLabels.watchNow
            SensorEventReporter.trackButtonClick(pageInfoClone2)

            // Reports how far the current episode got, with the click-jump reason; nothing is sent
            // when the player has no known duration.
            reportPlayProgress(episode, ExitReasonStrings.clickJumpExitReason)
        }

        // The page-show event is sent once for each initView.
        val pageInfo2 = pageInfo.deepClone()
        pageInfo2.belongPage1stLevel = firstPageLevel
        pageInfo2.belongPage2ndLevel = dialogControl?.popName ?: ""
        pageInfo2.belongPage3rdLevel = ""
        pageInfo2.belongPage4thLevel = ""
        SensorEventReporter.trackPageShow(pageInfo2)
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Outside touches and the default back handling cannot dismiss the dialog; back is handled
        // by onDialogKey instead.
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setDimAmount(0.8f)
    }

    companion object {
        private const val KEY_DIALOG_CONTROL = "dialogControlBean"

        /**
         * The only factory: it stores the DialogControlBean under KEY_DIALOG_CONTROL, where
         * initView expects to find it.
         */
        fun newInstance(dialogControl: DialogControlBean): EpisodeRecommendDialogFragment {
            val fragment = EpisodeRecommendDialogFragment()

            Bundle().run {
                putParcelable(KEY_DIALOG_CONTROL, dialogControl)
                fragment.arguments = this
            }

            return fragment
        }
    }

    /**
     * Every playback event from the controller is forwarded to onPlaybackEvent.
     */
    private fun initPlaybackController() {
        playbackController =
            PlaybackController().apply {
                addPlaybackListener { event ->
                    onPlaybackEvent(event)
                }
            }
    }

    /**
     * Reacts to the player's event codes; codes not listed are only logged.
     */
    private fun onPlaybackEvent(event: Event) {
        Logger2.logDebug("playVideoCode " + event.code() + "  ")
        // 按播放器事件码处理
        when (event.code()) {
            // Reveals the video surface of the playing card and hides its cover image.
            3004 -> {
                videoView?.visibility = View.VISIBLE
                coverView?.visibility = View.GONE
            }

            // Moves the banner one page forward, which goes through onPageSelected and so reports,
            // tears down and schedules the next card.
            2008 -> {
                if (episodes.isNotEmpty()) {
                    binding.banner.setCurrentItem(binding.banner.currentItem + 1)
                }
            }

            2009 -> {
                Logger2.logDebug("playVideo error  ")
            }

            // The watch timers run only between this resume event and the matching pause event
            // below.
            2004 -> {
                exitTimer.resume()
                playTimer.resume()
            }

            2005 -> {
                exitTimer.pause()
                playTimer.pause()
            }

            // Sends the not-playing exit report for the current card using exitTimer, without exit
            // percentage fields.
            2006 -> {
                reportPlayEnd(episodes[currentPosition])
            }
        }
    }

    /**
     * Consumes the back key, returning true after closeDialog; all other keys return false and
     * keep their default handling.
     */
    private fun onDialogKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        Logger2.logDebug("onKey " + keyCode)
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                closeDialog()
                return true
            }
        }
        return false
    }

    /**
     * Acts only when the clicked item is an EpisodeBean: it navigates to the watch page, reports
     * the click with the current play status and the progress, then dismisses.
     */
    private fun onBannerClick(
        data: Any?,
        position: Int,
    ) {
        if (data is EpisodeBean) {
            val pageInfoClone = pageInfo.deepClone()
            pageInfoClone.belongPage1stLevel = firstPageLevel
            pageInfoClone.belongPage2ndLevel = dialogControl?.popName?:""
            pageInfoClone.videoPage1stLevel = firstPageLevel
            pageInfoClone.videoPage2ndLevel = dialogControl?.popName?:""
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", data.bookId.toInt())
                .withString("playScene", PlayModeLabels.BigScreenSwitchContinuous)
                .withParcelable("sourcePageInfo", pageInfoClone)
                .navigation()

            val shotVideoBean =
                buildVideoShowBean(data, if (isPlayingNow()) playRecommend else notPlayingRecommend)
            SensorEventReporter.trackVideoClick(shotVideoBean)
            reportPlayProgress(data, ExitReasonStrings.clickJumpExitReason)
            dismiss()
            if (requireActivity() !is MainActivity) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Binds the shared controller to the card's cached VideoView, stops any previous playback and
     * starts a fresh single-track source for the episode.
     */
    private fun playEpisodeAt(
        position: Int,
        episodeBean: EpisodeBean,
    ) {
        // Looks up the holder the adapter cached for this position in onBindView.
        val holder = adapter?.holders?.get(position)
        Logger2.logDebug("playVideoUrl " + holder)
        val binding = holder?.binding
        binding?.videoView?.visibility = View.VISIBLE

        playbackController?.bind(binding?.videoView)

        playbackController?.stopPlayback()
        // A new random id is used on every call, so replaying the same card builds a new media
        // source.
        val videoId = UUID.randomUUID().toString()
        val mediaSource = MediaSource(videoId, 0)
        mediaSource.coverUrl = episodeBean.coverUrl

        val track = Track()
        track.trackType = 1
        track.url = episodeBean.actualVideoUrl()
        val tracks = listOf(track)
        mediaSource.tracks = tracks

        binding?.videoView?.bindDataSource(mediaSource)
        playbackController?.startPlayback()

        // Remembered so the reveal event can swap cover and video on this card.
        videoView = binding?.videoView
        coverView = binding?.ivCover
    }

    // 关闭弹窗，退出类触发时按 closeType 决定是否返回
    private fun closeDialog() {
        if (isPlayingNow()) {
            playbackController?.pausePlayback()
        }
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
        val eventContent = ""
        // Posts an empty string on the "hide_recommend_dialog" channel for any observers of that
        // key.
        LiveEventBus.get<String>("hide_recommend_dialog").post(eventContent)

        // 埋点上报
        val pageInfoClone2 = pageInfo.deepClone()
        pageInfoClone2.belongPage1stLevel = firstPageLevel
        pageInfoClone2.belongPage2ndLevel = dialogControl?.popName ?: ""
        pageInfoClone2.belongPage3rdLevel = ""
        pageInfoClone2.belongPage4thLevel = UiLabels.dialogClose
        SensorEventReporter.trackButtonClick(pageInfoClone2)

        when (dialogControl?.trigger) {
            "exit", "exitApp" -> {
                if (dialogControl?.closeType == 1) {
                    // The activity is captured before dismiss so onBackPressed can still be called
                    // on it afterwards.
                    val activity = requireActivity()
                    dismiss()
                    activity.onBackPressed()
                } else {
                    dismiss()
                }
            }

            else -> {
                dismiss()
            }
        }
    }

    /**
     * Cancels the pending delayed play so it cannot start after the view is gone, and stops and
     * unbinds the player before the views are destroyed.
     */
    override fun onDestroyView() {
        pendingPlay?.let { binding.banner.removeCallbacks(it) }
        pendingPlay = null
        playbackController?.stopPlayback()
        playbackController?.unbind()
        super.onDestroyView()
        ChargeDialogManager.popupFlag = false
    }

    /**
     * Required by LifecycleEventObserver; no lifecycle event is handled here.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
    }

    /**
     * Maps an episode to a report record; the exit fields are only filled when isEpisodeExit is
     * true, so reportPlayEnd leaves them at their defaults.
     */
    private fun buildVideoReportInfo(
        videoItem: EpisodeBean,
        isEpisodeExit: Boolean = false,
        exitPercentageNode: String = "",
        exitNode: String = "",
        exitType: String = "",
    ): VideoReportInfo {
        return VideoReportInfo().apply {
            playScene = PlayModeLabels.FloatingWindowPlay
            coverUrl = videoItem.coverUrl
            videoLanguage = videoItem.videoLanguage ?: ""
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
    }

    /**
     * Only the first two show and belong-page levels are filled, from firstPageLevel and popName;
     * levels three and four are empty.
     */
    private fun buildVideoShowBean(
        episodeBean: EpisodeBean,
        playRecommendStatus: String,
    ): VideoShowBean {
        return VideoShowBean.Builder()
            .setVideoShow1stLevel(firstPageLevel)
            .setVideoShow2ndLevel(dialogControl?.popName ?: "")
            .setVideoShow3rdLevel("")
            .setVideoShow4thLevel("")
            .setBelongPage1stLevel(firstPageLevel)
            .setBelongPage2ndLevel(dialogControl?.popName ?: "")
            .setBelongPage3rdLevel("")
            .setBelongPage4thLevel("")
            .setCoverUrl(episodeBean.coverUrl)
            .setVideoLanguage(episodeBean.videoLanguage ?: "")
            .setPlayStatus(playRecommendStatus)
            .setVideoId(episodeBean.bookId)
            .setVideoName(episodeBean.bookName)
            .setEpisodeNum(episodeBean.chapterOrder)
            .setBelongChannel(episodeBean.belongChannel)
            .setFirstCategory(episodeBean.video1stCategory)
            .setSecondCategory(episodeBean.video2ndCategory)
            .setThirdCategory(episodeBean.video3rdCategory)
            .build()
    }

    /**
     * Sends an exit report for the episode with its watch time and the player's progress. For
     * example, a 60000 duration at position 15600 gives a percentage of 0.26 and an exit node of
     * 15.6 rounded to "16". The local currentPosition here is the player position, not the page
     * index.
     */
    private fun reportPlayProgress(
        episodeBean: EpisodeBean,
        reason: String,
    ) {
        val watchTime = playTimer.getWatchTime()
        val duration = playbackController?.player()?.duration
        // Returns early when the duration is null or zero, which also skips the playTimer reset,
        // so that watch time carries into the next report.
        if (duration == null || duration == 0L) return
        val currentPosition = playbackController?.player()?.currentPosition ?: 0L
        val percentage = currentPosition.toDouble() / duration.toDouble()
        val videoReportInfo =
            buildVideoReportInfo(
                episodeBean,
                true,
                NumberFormatter.roundToFourDecimals(percentage).toString(),
                (currentPosition / 1000.0).roundToLong().toString(),
                reason,
            )
        SensorEventReporter.trackEpisodeExit(
            firstPageLevel,
            dialogControl?.popName ?: "",
            "",
            watchTime,
            videoReportInfo,
        )
        playTimer.reset()
    }

    /**
     * Sends the not-playing exit report with exitTimer's time, then resets that timer.
     */
    private fun reportPlayEnd(episodeBean: EpisodeBean) {
        val watchTime = exitTimer.getWatchTime()
        val videoReportInfo = buildVideoReportInfo(episodeBean)
        SensorEventReporter.trackEpisodeExitNotPlaying(
            firstPageLevel,
            dialogControl?.popName ?: "",
            "",
            watchTime,
            videoReportInfo,
        )
        exitTimer.reset()
    }

    /**
     * 展示指定位置的短剧信息，延迟播放并上报开始播放埋点。
     */
    fun showEpisodeAt(position: Int) {
        val episode = episodes[position]
        binding.tvBookName.text = episode.bookName
        binding.tvBookIntro.text = episode.recommendIntro
        pendingPlay?.let { binding.banner.removeCallbacks(it) }
        val playRunnable = Runnable {
            // 延迟播放
            playEpisodeAt(position, episode)
        }
        pendingPlay = playRunnable
        binding.banner.postDelayed(
            playRunnable,
            500,
        )

        val shotVideoBean =
            buildVideoShowBean(episode, if (isPlayingNow()) playRecommend else notPlayingRecommend)
        SensorEventReporter.trackStartPlay(
            PlayModeLabels.FloatingWindowPlay,
            "",
            episode.isVipEpisode,
            shotVideoBean,
        )
    }

    /**
     * True only when a player exists and reports that it is playing.
     */
    private fun isPlayingNow(): Boolean =
        playbackController?.player()?.isPlaying == true

    /**
     * Reports the current card on stop, choosing the gesture reason when the activity is gone or
     * finishing and the close-app reason otherwise; an empty list skips the report.
     */
    override fun onStop() {
        super.onStop()
        val episode = episodes.getOrNull(currentPosition) ?: return

        // 判断退出类型
        val activity = activity
        if (activity == null || activity.isFinishing) {
            reportPlayProgress(episode, ExitReasonStrings.gestureExitReason)
        } else {
            reportPlayProgress(episode, ExitReasonStrings.closeAppExitReason)
        }
    }

    /**
     * Playback is paused when the fragment pauses and restarted when it resumes.
     */
    override fun onPause() {
        super.onPause()
        playbackController?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        playbackController?.startPlayback()
    }

    /**
     * Banner adapter that also caches the holder bound at each position, so playEpisodeAt can find
     * a card's VideoView by page index.
     */
    class EpisodeRecommendAdapter(data: List<EpisodeBean>) :
        BannerAdapter<EpisodeBean, ExitRecommendViewHolder>(data) {
        private val holdersByPosition = HashMap<Int, ExitRecommendViewHolder?>()

        val holders: HashMap<Int, ExitRecommendViewHolder?>
            get() = this.holdersByPosition

        override fun onBindView(
            holder: ExitRecommendViewHolder?,
            data1: EpisodeBean?,
            position: Int,
            size: Int,
        ) {
            // A holder is cached even when its binding is null, and a later bind at the same
            // position replaces the entry.
            holdersByPosition[position] = holder
            Logger2.logDebug("cache holder " + holdersByPosition)

            val binding = holder?.binding ?: return
            binding.ivCover.visibility = View.VISIBLE
            val cover: String = data1?.coverUrl ?: ""
            com.draledor.base.util.ImageLoader
                .loadWithRadius(
                    binding.ivCover,
                    cover,
                    24,
                )
            // A new layer host is attached on each bind; the VideoView is disabled and not
            // clickable so taps reach the banner's click listener.
            val videoLayerHost = VideoLayerHost(binding.root.context)
            videoLayerHost.attachToVideoView(binding.videoView)
            binding.videoView.isEnabled = false
            binding.videoView.isClickable = false
            binding.videoView.setDisplayMode(4)
            binding.videoView.selectDisplayView(0)
            binding.videoView.setPlayScene(1)
            // 卡片圆角
            binding.videoView.setRoundedCorners(
                BaseApplication.instanceHolder.dpToPx(24),
            )
        }

        override fun onCreateHolder(
            parent: ViewGroup?,
            viewType: Int,
        ): ExitRecommendViewHolder {
            val inflate =
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.main_episode_item_recommend, parent, false)
            return ExitRecommendViewHolder(inflate)
        }
    }

    /**
     * Binds the inflated item layout through DataBindingUtil so the adapter and playEpisodeAt can
     * reach the cover and VideoView.
     */
    class ExitRecommendViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        var binding: MainEpisodeItemRecommendBinding? = null

        init {
            binding = DataBindingUtil.bind(view)
        }
    }
}
