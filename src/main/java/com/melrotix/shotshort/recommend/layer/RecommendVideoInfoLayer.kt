/*
 * Shows a video's info overlay on top of a player: title, a tap-to-expand intro, the episode
 * selector text and a seek bar that follows playback. Events from the bound PlaybackController go
 * through playbackListener into onPlaybackEvent, which syncs progress, shows the layer or
 * dismisses it, and setProgress feeds the seek bar only while the user is not dragging it.
 * Horizontal drags on the control panel are turned into seek-bar touches by touchListener, while
 * touches on the root go to LayerGestureHelper for tap-to-click and long-press double speed. All
 * view work goes through the nullable binding, so episode data set before createView is only drawn
 * once createView calls bindData.
 */
package com.melrotix.shotshort.recommend.layer

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import click.clickNoRepeat
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.event.InfoBufferingUpdate
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.layer.base.AnimateLayer
import com.draledor.player.view.utils.GestureHelper
import com.draledor.player.view.utils.TimeUtils
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.PlayOperateType
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem
import com.melrotix.shotshort.shorts.R
import com.melrotix.shotshort.shorts.databinding.ShortsVideoInfoBinding
import java.lang.ref.WeakReference
import kotlin.math.abs

class RecommendVideoInfoLayer
constructor(val pageInfo: PageInfo?) : AnimateLayer() {
    // Null until createView inflates the layout; every access uses ?. so calls made before that do
    // nothing to the views.
    private var binding: ShortsVideoInfoBinding? = null
    private var episode: EpisodeBean? = null
    private var layoutClickListener: View.OnClickListener? = null
    private var episodeSelectListener: View.OnClickListener? = null //剧集选择点击事件

    // Registering here is what routes player events into onPlaybackEvent; the matching removal
    // happens in onUnbindPlaybackController.
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(playbackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playbackListener)
        // Dismissed after unbinding so the overlay does not stay up for a controller it no longer
        // listens to.
        this.dismiss()
    }

    fun setEpisodeSelectListener(listener: View.OnClickListener) {
        this.episodeSelectListener = listener
    }

    fun setLayoutClickListener(listener: View.OnClickListener) {
        this.layoutClickListener = listener
    }

    override fun createView(parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.shorts_video_info,
            parent,
            false
        )
        // Listeners are bound before data, so the gesture helper captures whatever episode is set
        // at this moment; a later setEpisode updates the views but not the helper's copy.
        bindListeners()
        bindData()
        return binding?.root
    }

    fun setEpisode(videoItem: VideoItem) {
        // The cast throws ClassCastException for any VideoItem that is not a RecommendVideoItem.
        episode = (videoItem as RecommendVideoItem).item
        bindData()
    }

    private fun bindListeners() {
        binding?.controlPanelLayout?.setOnTouchListener(touchListener)
        val gestureHelper = LayerGestureHelper(context(), episode, this)
        binding?.root?.setOnTouchListener(gestureHelper::onTouchEvent)
        binding?.seekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Runs for user drags and for programmatic updates from setProgress alike, and max
                // is reread each time so the total label follows the duration last set.
                binding?.currentProgressView?.text =
                    TimeUtils.time2String(progress)
                binding?.totalView?.text =
                    TimeUtils.time2String(seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While true, setProgress drops player updates so the thumb does not jump back
                // under the user's finger.
                progressLocked = true
                val context = context() ?: return
                seekBar.thumb =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.playlet_seekbar_thumb_tracking
                    )
                seekBar.progressDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.playlet_seekbar_progress_style_tracking
                )
                binding?.videoTitleView?.visibility = View.GONE
                binding?.clIntroRoot?.visibility = View.GONE
                binding?.seekInfoLayout?.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val player = player() ?: return
                val pos: Long = seekBar.progress.toLong()
                // Seeking only happens in playback state; a completed video is started first and
                // then sought, e.g. dragging to 30000 after the end restarts playback at 30000.
                if (player.isInPlaybackState) {
                    if (player.isCompleted) {
                        player.start()
                        player.seekTo(pos)
                    } else {
                        player.seekTo(pos)
                    }
                }
                binding?.videoTitleView?.visibility = View.VISIBLE
                binding?.clIntroRoot?.visibility = View.VISIBLE
                binding?.seekInfoLayout?.visibility = View.GONE
                val context = context()
                if (context != null) {
                    seekBar.thumb =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.playlet_seekbar_thumb_normal
                        )
                    seekBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.playlet_seekbar_progress_style_normal
                    )
                }
                // Unlocked only after the seek call has been issued, so later progress events
                // reflect the new position.
                progressLocked = false
            }
        })
        binding?.apply {
            // Forwards to layoutClickListener, which stays null until setLayoutClickListener is
            // called; LayerGestureHelper's single tap also lands here through performClick.
            clickLayout.clickNoRepeat {
                layoutClickListener?.onClick(it)
            }
            ImageLoader.loadWithDefaultCache(
                ivPlaying,
                R.mipmap.shorts_playing
            )
            episodeView.typeface = TextStyleUtils.futuraTypeface
            this.clEpisodeBottomSel.clickNoRepeat{
                episodeSelectListener?.onClick(it)
            }
        }
    }

    private fun bindData() {
        binding?.let {
            it.episode = episode
        }
        // The episode bar is set wherever the episode is bound, so it reads this page's numbers.
        context()?.let {
            // Kotlin's toString on a null Int gives "null", so with no episode both placeholders
            // read "null".
            binding?.episodeView?.text =
                it.getString(
                    R.string.shorts_select_episode_text,
                    episode?.chapterOrder.toString(),
                    episode?.chapters.toString()
                )
        }
        binding?.let {
            it.videoTitleView.typeface = TextStyleUtils.futuraTypeface
            it.videoTitleView.text = episode?.bookName
            it.introView.typeface = TextStyleUtils.futuraTypeface
            it.introView.text = episode?.recommendIntro
            it.introView.maxLines = 1
            // This is a local captured by the click lambda, so every bindData call starts over
            // with fresh expand state: true while the next tap expands the intro.
            var isExpand = true
            // The intro counts as one line when its measured pixel width is below the value that
            // dpToPx returns for 240; then the arrow is hidden and taps on the intro do nothing.
            val isSingleLine =
                it.introView.paint.measureText(it.introView.text.toString()) < AppContextHolder.appContext.dpToPx(240)

            if (isSingleLine.not()) {
                it.statusIconView.visibility = View.VISIBLE
                it.statusIconView.setImageResource(R.mipmap.ic_arrow_down)
            } else {
                it.statusIconView.visibility = View.GONE
            }
            it.clIntroRoot.clickNoRepeat { _ ->
                if (isSingleLine.not()) {
                    if (isExpand) {
                        // 100 lines is used as an effectively unlimited height for the expanded
                        // intro.
                        it.introView.maxLines = 100
                        // Only expanding is reported; collapsing sends no event.
                        reportEpisodeClick(episode, PlayOperateType.EXPAND_INTRO)
                        it.statusIconView.setImageResource(R.mipmap.ic_arrow_up)
                        isExpand = false
                    } else {
                        it.introView.maxLines = 1
                        it.statusIconView.setImageResource(R.mipmap.ic_arrow_down)
                        isExpand = true
                    }
                }
            }
        }
    }

    // Codes 3012 and 3009 carry progress and buffering payloads, cast to their types; -1 is passed
    // for whatever a given event does not carry so setProgress leaves those fields alone.
    private fun onPlaybackEvent(layer: RecommendVideoInfoLayer, event: Event) {
        when (event.code()) {
            2004 -> layer.syncProgress()

            2007,
            2009 -> layer.dismiss()

            // Progress is synced first so the bar shows the final position; the layer is dismissed
            // only when the player is not looping, so looping videos keep the overlay.
            2008 -> {
                layer.syncProgress()
                val player: Player? = layer.player()
                if (player != null && player.isLooping.not()) {
                    layer.dismiss()
                }
            }

            // Reacts only when the owning Player reports it is paused.
            1003 -> if (event.owner(Player::class.java).isPaused) {
                layer.animateShow(false)
            }

            3004 -> layer.animateShow(false)

            3012 -> {
                val progressUpdate: InfoProgressUpdate = event.cast(
                    InfoProgressUpdate::class.java
                )
                layer.setProgress(
                    progressUpdate.currentPosition,
                    progressUpdate.duration,
                    -1
                )
            }

            3009 -> {
                val bufferingUpdate: InfoBufferingUpdate = event.cast(
                    InfoBufferingUpdate::class.java
                )
                layer.setProgress(-1, -1, bufferingUpdate.percent)
            }
        }
    }

    override fun show() {
        player()
        super.show()
        // Synced after showing so the bar shows the current position at once instead of waiting
        // for the next progress event.
        syncProgress()
    }

    // Drag state for touchListener: where and when the press began, and whether movement has
    // passed the drag threshold.
    private var touchDownX = 0f
    private var touchDownTime: Long = 0
    private var dragging = false
    private val touchListener = View.OnTouchListener { v: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            Logger2.logDebug("ACTION_DOWN")
            touchDownX = event.x
            touchDownTime = System.currentTimeMillis()
            dragging = false
            //让下一步ACTION_MOVE可以生效
            return@OnTouchListener true
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (dragging) {
                Logger2.logDebug("ACTION_UP")
                // The seek bar never receives the ACTION_DOWN; it gets the first qualifying MOVE
                // and, if dragging began, the UP.
                return@OnTouchListener binding?.seekBar?.onTouchEvent(
                    MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        event.x + v.x,
                        event.y,
                        event.metaState
                    )
                ) == true
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // A move counts as a drag only when at least 1 ms has passed and x moved more than 10
            // px: down at 100 and move to 108 is ignored, while a move to 115 starts dragging.
            if (System.currentTimeMillis() - touchDownTime > 0
                && abs(event.x - touchDownX) > 10
            ) {
                Logger2.logDebug("ACTION_MOVE")
                dragging = true
                // The forwarded event's x is shifted by the panel's own x offset so the position
                // is measured in the panel parent's frame rather than the panel's.
                return@OnTouchListener binding?.seekBar?.onTouchEvent(
                    MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        event.x + v.x,
                        event.y,
                        event.metaState
                    )
                ) == true
            }
        }
        // Reached for small moves, a non-dragging UP and every other action, letting those touches
        // pass on.
        return@OnTouchListener false
    }

    // Holds a reference to this layer so events can reach it; registered and removed through the
    // controller bind hooks.
    private val playbackListener: Dispatcher.EventListener = Dispatcher.EventListener { event ->
        onPlaybackEvent(this@RecommendVideoInfoLayer, event)
    }

    private var progressLocked = false
    // Negative arguments mean "leave unchanged". Buffering is a percentage of max: max 60000 and
    // percent 40 give secondary progress 24000, with the product done in Long so a large max times
    // 100 cannot overflow Int.
    private fun setProgress(position: Long, duration: Long, percent: Int) {
        if (progressLocked) {
            return
        }
        if (duration >= 0) {
            binding?.seekBar?.max = duration.toInt()
        }
        if (position >= 0) {
            binding?.seekBar?.progress = position.toInt()
        }
        if (percent >= 0) {
            binding?.seekBar?.let { it.secondaryProgress = (it.max.toLong() * percent / 100).toInt() }
        }
    }

    private fun syncProgress() {
        // Does nothing without a controller, or when its player is missing or not in playback
        // state.
        val controller = controller() ?: return
        val player = controller.player()
        if (player?.isInPlaybackState == true) {
            setProgress(
                player.currentPosition, player.duration, player.bufferedPercentage
            )
        }
    }

    override fun tag(): String {
        return "recommend_video_info_layer"
    }

    //转发事件给播放进度
    fun forwardTouchEvent(motionEvent: MotionEvent) {
        // The event is passed as is, with no coordinate shift, unlike touchListener's forwarding.
        binding?.seekBar?.onTouchEvent(motionEvent)
    }

    // Gesture handlers read the layer through weakLayer and bail out when it is cleared or no
    // player is in playback state.
    private class LayerGestureHelper(
        context: Context?,
        val episode: EpisodeBean?,
        val layer: RecommendVideoInfoLayer
    ) :
        GestureHelper(context) {
        private val weakLayer: WeakReference<RecommendVideoInfoLayer> = WeakReference(layer)

        private val isPlaybackActive: Boolean
            get() {
                val layer = weakLayer.get()
                if (layer != null) {
                    val player: Player? = layer.player()
                    return player != null && player.isInPlaybackState
                }
                return false
            }

        /**
         * Returns whether playback is active, so presses outside playback are not claimed.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            return isPlaybackActive
        }

        override fun onCancel(motionEvent: MotionEvent?): Boolean {
            if (!isPlaybackActive) {
                return false
            }
            val layer = weakLayer.get()
            if (layer != null) {
                // Undoes onLongPress: shows the bottom bar again and returns to normal speed;
                // returns false so the event keeps being dispatched.
                layer.binding?.episodeBottomLayout?.visibility = View.VISIBLE
                layer.player()?.setSpeed(1f)
            }
            //让touch事件能够继续分发出去
            return false
        }

        override fun onUp(motionEvent: MotionEvent): Boolean {
            if (!isPlaybackActive) {
                return false
            }
            val layer = weakLayer.get()
            if (layer != null) {
                // Same restore as onCancel, so releasing a long press ends double-speed playback.
                layer.binding?.episodeBottomLayout?.visibility = View.VISIBLE
                layer.player()?.setSpeed(1f)
            }
            return false
        }

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            if (!isPlaybackActive) {
                return false
            }
            val layer = weakLayer.get() ?: return false
            val player = layer.player()
            if (player == null || !player.isInPlaybackState) {
                return false
            }
            // Uses the episode captured when the helper was built, not the layer's current one.
            if (episode != null) {
                this.layer.binding?.clickLayout?.performClick()
            }
            return true
        }

        override fun onLongPress(motionEvent: MotionEvent) {
            super.onLongPress(motionEvent)
            if (!isPlaybackActive) {
                return
            }
            val layer = weakLayer.get() ?: return
            layer.binding?.episodeBottomLayout?.visibility = View.GONE
            // Double speed lasts until onUp or onCancel restores 1x and the bottom bar.
            layer.player()?.setSpeed(2F)
        }
    }

    // Builds a VideoReportInfo from the episode, filling empty strings, empty lists, 0 or false
    // for any null field, and passes it with a deepClone of pageInfo (null when pageInfo is null)
    // to SensorEventReporter.
    fun reportEpisodeClick(bean: EpisodeBean?, operateType: PlayOperateType) {
        val newPageInfo = pageInfo?.deepClone()
        val videoInfo = VideoReportInfo()
        videoInfo.apply {
            // Falls back to an empty string when bigScreenPlay is null.
            playScene = PlayModeLabels.bigScreenPlay ?: ""
            videoId = bean?.bookId ?: ""
            videoName = bean?.bookName ?: ""
            coverUrl = bean?.coverUrl ?: ""
            videoLanguage = bean?.videoLanguage ?: ""
            episodeNum = bean?.chapterOrder ?: 0
            belongChannel = bean?.belongChannel ?: ""
            video1stCategory = bean?.video1stCategory ?: listOf()
            video2ndCategory = bean?.video2ndCategory ?: listOf()
            video3rdCategory = bean?.video3rdCategory ?: listOf()
            isVIPEpisode = bean?.isVipEpisode ?: false
            unlockMethod = bean?.unlockMethod ?: ""
        }

        SensorEventReporter.trackEpisodeOperate(
            operateType,
            videoInfo,
            newPageInfo
        )
    }
}
