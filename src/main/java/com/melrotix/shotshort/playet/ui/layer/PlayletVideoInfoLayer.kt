/*
 * Builds the control overlay from the data-binding layout. Each button is wired to a callback that
 * the host sets through the setters, so the layer itself only changes speed, seeks and pauses or
 * starts playback. Binding a PlaybackController registers a listener that feeds position and
 * duration into the seek bar and time text; unbinding removes the listener and hides the
 * next-drama card. refresh() copies the bound PlayletVideoItem into the texts, and it runs after
 * the view is built, after a controller binds and after each bindVideoItem, so these calls may
 * come in any order. Touches on the root go to TouchGestures, which shares speedHoldStart with the
 * hold logic.
 */
package com.melrotix.shotshort.playet.ui.layer

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.config.AppConfig
import click.clickNoRepeat
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.ui.layer.base.AnimateLayer
import com.draledor.player.view.utils.GestureHelper
import com.draledor.player.view.utils.TimeUtils
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDetailVideoInfoBinding

/**
 * The controls over an episode: back, title, like, follow, episodes, playback speed, the progress
 * bar and the next-drama card. A tap pauses or plays (or, on a locked episode, asks for the
 * unlock tip); a long press plays at 2x until released.
 */
class PlayletVideoInfoLayer(val pageInfo: PageInfo?) : AnimateLayer() {

    interface PlaybackSpeedListener {
        // 长按倍速结束，带长按时长（毫秒）
        fun onSpeedHoldEnd(progress: Long)

        // 切换倍速
        fun onSpeedChanged(speed: Float)

        // 长按倍速开始
        fun onSpeedHoldStart()
    }

    /**
     * Null until createView runs. Every access uses ?., so bind and setter calls made earlier only
     * store state, and refresh() fills the views later.
     */
    private var binding: PlayletDetailVideoInfoBinding? = null
    /**
     * Set by bindVideoItem and read by refresh() and isLocked().
     */
    private var videoItem: PlayletVideoItem? = null

    private var favouriteListener: (() -> Unit)? = null
    private var followListener: (() -> Unit)? = null
    private var episodeListener: (() -> Unit)? = null
    private var videoClickCallback: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var collectTipListener: (() -> Unit)? = null
    private var speedListener: PlaybackSpeedListener? = null
    var nextDramaListener: (() -> Unit)? = null
    var unlockTipListener: (() -> Unit)? = null

    // while the user drags the bar, progress events leave it alone
    private var progressLocked = false
    // uptime the current 2x hold began, 0 when not holding
    private var speedHoldStart = 0L

    private val playbackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            // These events carry no position, so the values are read from the player itself.
            STATE_STARTED, STATE_COMPLETED -> syncProgress()
            INFO_PROGRESS_UPDATE -> {
                val update = event.cast(InfoProgressUpdate::class.java)
                setProgress(update.currentPosition, update.duration)
            }
        }
    }

    override fun tag(): String = "playlet_video_info_layer"

    override fun createView(parent: ViewGroup): View? {
        // attachToRoot is false: the parent only supplies layout params, and the view is returned
        // instead of being added.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.playlet_detail_video_info,
            parent,
            false
        )
        binding?.apply {
            // taps and long presses anywhere on the layer outside its buttons
            bindTouchView(root)
            ivBack.clickNoRepeat {
                // The dismiss callback runs before the collect-tip callback.
                dismissListener?.invoke()
                collectTipListener?.invoke()
            }
            tvLike.clickNoRepeat { favouriteListener?.invoke() }
            tvFollow.clickNoRepeat { followListener?.invoke() }
            tvEpisodes.clickNoRepeat { episodeListener?.invoke() }
            tvSpeed.clickNoRepeat { nextSpeed() }
            tvNextDrama.clickNoRepeat { nextDramaListener?.invoke() }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // This fires for user drags and also for setProgress, so the time text follows
                    // both the thumb and playback.
                    showTime(progress.toLong(), seekBar.max.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Until the drag ends, setProgress returns early and leaves the thumb where
                    // the finger is.
                    progressLocked = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val player = player()
                    if (player != null && player.isInPlaybackState) {
                        // Seeks only on a player in a playback state. A completed player gets
                        // start() before seekTo.
                        if (player.isCompleted) player.start()
                        player.seekTo(seekBar.progress.toLong())
                    }
                    // Cleared whether or not the seek happened, so the next progress event moves
                    // the thumb again.
                    progressLocked = false
                }
            })
        }
        // Covers an item that was bound before the view existed.
        refresh()
        return binding?.root
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(playbackListener)
        show()
        refresh()
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(playbackListener)
        // Hides the card so a countdown from the previous episode does not show on the next one.
        binding?.tvNextDrama?.visibility = View.GONE
    }

    /** Shows or hides the buttons and the progress bar. */
    fun updateControls(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding?.llActions?.visibility = visibility
        binding?.llBottom?.visibility = visibility
    }

    /** Fills the controls from the bound item. */
    fun refresh() {
        val item = videoItem
        binding?.apply {
            tvBookName.text = item?.detail?.bookName ?: ""
            val episode = item?.item
            val likes = episode?.totalAgreeNum ?: 0
            val liked = episode?.isAgree == true
            tvLike.text = likeText(liked, likes)
            tvFollow.text = followText(item?.detail?.isCollect == true)
            // Shows the chapterOrder through playlet_item_index, or the select-episode string when
            // no item is bound.
            tvEpisodes.text = if (episode != null) {
                tvEpisodes.context.getString(R.string.playlet_item_index, episode.chapterOrder)
            } else {
                tvEpisodes.context.getString(R.string.playlet_select_episode)
            }
            // Reads the speed from AppConfig.playbackSpeed, so the label matches the value that
            // nextSpeed and the hold logic use.
            tvSpeed.text = speedText(AppConfig.playbackSpeed)
        }
    }

    fun updateProgress(progress: Long) {
        // Unlike setProgress, this ignores progressLocked, keeps the max, and sets the time text
        // only through the seek bar listener.
        binding?.seekBar?.progress = progress.toInt()
    }

    fun bindVideoItem(item: PlayletVideoItem) {
        videoItem = item
        // Each new item hides the next-drama card until showNextRecommend is called again.
        binding?.tvNextDrama?.visibility = View.GONE
        refresh()
    }

    /** Binds the item and gives the like button a short pulse. */
    fun bindVideoItemWithPulse(item: PlayletVideoItem) {
        bindVideoItem(item)
        binding?.tvLike?.let { pulse(it) }
    }

    /** Binds the item and gives the follow button a short pulse. */
    fun bindVideoItemWithCollectPulse(item: PlayletVideoItem) {
        bindVideoItem(item)
        binding?.tvFollow?.let { pulse(it) }
    }

    /** Taps and long presses on this view drive the layer's gestures. */
    fun bindTouchView(view: View) {
        // Each call makes its own helper, but all helpers share this layer's speedHoldStart and
        // player.
        val helper = TouchGestures(view.context)
        view.setOnTouchListener(helper::onTouchEvent)
    }

    fun setFavouriteListener(listener: () -> Unit) {
        favouriteListener = listener
    }

    fun setFollowListener(listener: () -> Unit) {
        followListener = listener
    }

    fun setEpisodeListener(listener: () -> Unit) {
        episodeListener = listener
    }

    fun setVideoClickCallback(callback: () -> Unit) {
        videoClickCallback = callback
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setCollectTipListener(listener: () -> Unit) {
        collectTipListener = listener
    }

    fun setSpeedListener(listener: PlaybackSpeedListener) {
        speedListener = listener
    }

    /** Shows the next-drama card with the seconds left of this episode. */
    fun showNextRecommend(remaining: Long) {
        binding?.tvNextDrama?.apply {
            // The division rounds up to whole seconds. For example, 1500 ms gives (1500 + 999) /
            // 1000 = 2, shown as "(2s)"; 1000 ms gives 1, and 0 ms gives 0.
            text = "${context.getString(R.string.playlet_next_drama)} (${(remaining + 999) / 1000}s)"
            visibility = View.VISIBLE
        }
    }

    fun updateLikeState(isActive: Boolean, likeNum: Int) {
        binding?.tvLike?.let {
            it.text = likeText(isActive, likeNum)
            pulse(it)
        }
    }

    fun updateFollowState(isFollow: Boolean) {
        binding?.tvFollow?.let {
            it.text = followText(isFollow)
            pulse(it)
        }
    }

    private fun likeText(liked: Boolean, likes: Int): String {
        return (if (liked) "♥ " else "♡ ") + likes
    }

    private fun followText(followed: Boolean): String {
        // Returns an empty string before the view exists, because the string resource needs a
        // context.
        val context = binding?.root?.context ?: return ""
        return (if (followed) "★ " else "☆ ") + context.getString(R.string.playlet_follow)
    }

    private fun speedText(speed: Float): String = "${speed}x"

    // 1x → 1.25x → 1.5x → 2x → 1x
    private fun nextSpeed() {
        // Uses exact float equality. A stored speed that is not in SPEEDS, such as 0.75f, gives an
        // index of -1, so (-1 + 1) % 4 = 0 picks 1.0x; from 2.0f, index 3 wraps to 0.
        val index = SPEEDS.indexOfFirst { it == AppConfig.playbackSpeed }
        val speed = SPEEDS[(index + 1) % SPEEDS.size]
        // Stored in AppConfig so that endSpeedHold restores this speed rather than 1x.
        AppConfig.playbackSpeed = speed
        player()?.setSpeed(speed)
        binding?.tvSpeed?.text = speedText(speed)
        speedListener?.onSpeedChanged(speed)
    }

    private fun pulse(view: View) {
        // Cancelling first lets a quick repeat restart from 1.3 instead of running alongside the
        // running animation.
        view.animate().cancel()
        view.scaleX = 1.3f
        view.scaleY = 1.3f
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    private fun syncProgress() {
        val player = player() ?: return
        // Nothing is read unless the player is in a playback state.
        if (player.isInPlaybackState) {
            setProgress(player.currentPosition, player.duration)
        }
    }

    private fun setProgress(position: Long, duration: Long) {
        if (progressLocked) return
        binding?.seekBar?.let {
            // A duration of 0 or less leaves the previous max in place. Positions and durations
            // are milliseconds narrowed to Int.
            if (duration > 0) it.max = duration.toInt()
            it.progress = position.toInt()
        }
        showTime(position, duration)
    }

    private fun showTime(position: Long, duration: Long) {
        binding?.tvTime?.text = "${TimeUtils.time2String(position)} / ${TimeUtils.time2String(duration)}"
    }

    private fun isLocked(): Boolean {
        val item = videoItem ?: return false
        // With no item bound, the episode is never locked. Otherwise, a detail marked not free or
        // an item with lock == 1 locks it.
        return item.detail?.isFree == false || item.item?.lock == 1
    }

    private inner class TouchGestures(context: Context?) : GestureHelper(context) {

        override fun onDown(motionEvent: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            // On a locked episode a tap only asks for the unlock tip and leaves playback alone.
            if (isLocked()) {
                unlockTipListener?.invoke()
                return true
            }
            val player = player()
            if (player != null && player.isPlaying) {
                controller()?.pausePlayback()
                // videoClickCallback fires only when the tap pauses, not when it starts playback.
                videoClickCallback?.invoke()
            } else {
                startPlayback()
            }
            return true
        }

        override fun onLongPress(motionEvent: MotionEvent) {
            val player = player() ?: return
            // A long press while paused or stopped leaves speedHoldStart at 0, so the matching up
            // event returns false.
            if (!player.isPlaying) return
            speedHoldStart = SystemClock.uptimeMillis()
            player.setSpeed(2f)
            speedListener?.onSpeedHoldStart()
        }

        /**
         * Both release and cancel end the hold, so a gesture interrupted mid-hold still restores
         * the speed.
         */
        override fun onUp(motionEvent: MotionEvent): Boolean = endSpeedHold()

        override fun onCancel(motionEvent: MotionEvent?): Boolean = endSpeedHold()

        private fun endSpeedHold(): Boolean {
            // A value of 0 means no hold is running. For example, a hold that starts at uptime
            // 10000 and ends at 12500 reports 2500 ms.
            if (speedHoldStart == 0L) return false
            val held = SystemClock.uptimeMillis() - speedHoldStart
            speedHoldStart = 0L
            player()?.setSpeed(AppConfig.playbackSpeed)
            speedListener?.onSpeedHoldEnd(held)
            return true
        }
    }

    private companion object {
        const val STATE_STARTED = 2004
        const val STATE_COMPLETED = 2008
        const val INFO_PROGRESS_UPDATE = 3012
        /**
         * The order of SPEEDS sets the cycle that nextSpeed follows.
         */
        val SPEEDS = floatArrayOf(1.0f, 1.25f, 1.5f, 2.0f)
    }
}
