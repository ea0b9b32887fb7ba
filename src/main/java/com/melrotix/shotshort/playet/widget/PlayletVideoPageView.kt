/*
 * A paged short-drama player that turns its controller's playback events into calls on an optional
 * OnPlayBackListener, into page changes and into end-of-play callbacks. It also reaches into the
 * info layer of the current page to update likes, follow state, progress and controls. The shared
 * lastPosition field is written by seek and progress events and read when playback ends, to choose
 * between moving to the next item and reloading the current one. The click handlers are stored on
 * the adapter for pages bound later, and pushed into the layers of pages already laid out.
 */
package com.melrotix.shotshort.playet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.VideoView
import com.draledor.player.view.R
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.draledor.player.view.ui.video.ShortVideoPageView
import app.config.AppConfig
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playet.ui.adapter.WatchPlayletVideoAdapter
import com.melrotix.shotshort.playet.ui.layer.PlayletVideoInfoLayer

/**
 * 片单
 */
class PlayletVideoPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortVideoPageView(context, attrs, defStyleAttr) {

    /**
     * Position noted at seek events, and at progress ticks that moved forward by no more than 1000
     * from it. The end branch measures the remaining time from here.
     */
    private var lastPosition = 0L

    /**
     * completedAction runs when playback ends on the last item. endAction runs when a progress
     * tick lands within 500 of the end.
     */
    private var completedAction: (() -> Unit)? = null
    private var endAction: (() -> Unit)? = null
    /**
     * Only stored and returned by the two overrides below; nothing in this view acts on it.
     */
    private var useDefaultCompletedAction: Boolean = false
    /**
     * Both are written only by the end branch when it reloads the current item. restartPending is
     * set only if the saved position exceeds 3000.
     */
    private var loopPosition = 0L
    private var restartPending = false
    var listener: OnPlayBackListener? = null
    // set on the first start of a player on this view
    private var started = false

    /**
     * On a start event, onResume fires first and then onStart.
     */
    interface OnPlayBackListener {
        fun onStart()
        fun onStopped()
        fun onSeeking()
        fun onPause()
        fun onResume()
        fun onProgress(
            currentPosition: Long,
            totalDuration: Long,
            episodeItemBean: EpisodeItemBean,
            episodeDetailBean: EpisodeDetailBean
        )

        fun onComplete()
        fun onAutoPlayNext()
    }


    override fun setUseDefaultCompletedAction(enable: Boolean) {
        useDefaultCompletedAction = enable
    }

    override fun isUseDefaultCompletedAction(): Boolean {
        return useDefaultCompletedAction
    }

    fun setCompletedAction(block: () -> Unit) {
        completedAction = block
    }

    fun setEndAction(block: () -> Unit) {
        endAction = block
    }

    fun setOnPlayBackListener(listener: OnPlayBackListener) {
        this.listener = listener
    }

    /** Runs when the next-drama card of an info layer is tapped. */
    fun setOnNextDramaClick(block: () -> Unit) {
        // The adapter copy reaches pages bound later. Pages already laid out were bound before, so
        // their layers get the block directly.
        getAdapter().nextDramaClick = block
        forEachInfoLayer { it.nextDramaListener = block }
    }

    /** Runs when a locked episode is tapped. */
    fun setOnUnlockTipClick(block: () -> Unit) {
        getAdapter().unlockTipClick = block
        forEachInfoLayer { it.unlockTipListener = block }
    }

    /** Whether a player has started on this view. */
    fun isStarted(): Boolean = started

    /** Shows the next-drama card on the current page with the time left. */
    fun showNextRecommend(remaining: Long) {
        currentInfoLayer()?.showNextRecommend(remaining)
    }

    fun updateLikeState(isActive: Boolean, likeNum: Int) {
        currentInfoLayer()?.updateLikeState(isActive, likeNum)
    }

    fun updateFollowState(isFollow: Boolean) {
        currentInfoLayer()?.updateFollowState(isFollow)
    }

    /** Shows the follow state of the current item again, as its detail now says. */
    fun refreshFollowState() {
        // Returns silently when the current item isn't a PlayletVideoItem. A null detail or null
        // isCollect shows as not followed.
        val item = currentVideoItem as? PlayletVideoItem ?: return
        currentInfoLayer()?.updateFollowState(item.detail?.isCollect == true)
    }

    private fun currentInfoLayer(): PlayletVideoInfoLayer? {
        // The path runs from the current item view to its video_view, then to its layer host, then
        // to the layer keyed "playlet_video_info_layer". A null at any step yields null, so every
        // caller does nothing.
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view) ?: return null
        return videoView.layerHost()?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")
    }

    // every info layer of the pages laid out now
    private fun forEachInfoLayer(block: (PlayletVideoInfoLayer) -> Unit) {
        // The pager's first child is taken as the container of page views. Only its attached
        // children are visited, and if it isn't a ViewGroup nothing runs.
        val recycler = viewPager().getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until recycler.childCount) {
            recycler.getChildAt(i).findViewById<VideoView>(R.id.video_view)?.layerHost()
                ?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")?.let(block)
        }
    }

    fun isPlaying(): Boolean {
        // Reports false when the controller has no player.
        return mController.player()?.isPlaying ?: false
    }

    /**
     * 获取当前播放进度
     */
    fun getDuration(): Long? {
        // Returns the current playback position rather than the length, or null when there is no
        // player.
        return mController.player()?.currentPosition ?: null
    }

    /**
     * 获取总时长
     */
    fun getTotalDuration(): Long? {
        return mController.player()?.duration ?: null
    }


    // 切换信息层控件的显示
    fun setInfoLayerVisible(visible: Boolean) {
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)
        if (videoView == null) {
            return
        }
        videoView.layerHost()?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")
            ?.let { (it as PlayletVideoInfoLayer).updateControls(visible) }
    }

    // 刷新当前信息层
    fun refreshInfoLayer() {
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)
        if (videoView == null) {
            return
        }
        videoView.layerHost()?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")
            ?.let { (it as PlayletVideoInfoLayer).refresh() }
    }

    // 更新当前信息层的进度
    fun updateInfoLayerProgress(progress: Long) {
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)
        if (videoView == null) {
            return
        }
        videoView.layerHost()?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")
            ?.let { (it as PlayletVideoInfoLayer).updateProgress(progress) }
    }

    // 将视频条目绑定到当前信息层
    fun bindInfoLayer(item: PlayletVideoItem) {
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)
        if (videoView == null) {
            return
        }
        videoView.layerHost()?.findLayer<PlayletVideoInfoLayer>("playlet_video_info_layer")
            ?.let { (it as PlayletVideoInfoLayer).bindVideoItemWithPulse(item) }
    }

    // 更新当前信息层的视频条目
    fun updateInfoLayerItem(item: PlayletVideoItem) {
        // Unlike bindInfoLayer, this binds through the collect-pulse variant.
        val videoView = getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)
        if (videoView != null) {
            (videoView.layerHost()?.findLayer("playlet_video_info_layer") as PlayletVideoInfoLayer?)
                ?.bindVideoItemWithCollectPulse(item)
        }
    }

    /**
     * 监听播放事件
     */
    init {
        // Registered in init, so every event from this view's controller passes through this
        // dispatch by code.
        mController.addPlaybackListener { event ->
            when (event.code()) {
                3011 -> {
                    listener?.onSeeking()
                    // After a seek, the end branch measures from the position at which this event
                    // fired.
                    lastPosition = event.owner(Player::class.java).currentPosition
                }

                2008 -> {
                    val player = event.owner(Player::class.java)
                    val loopCount = player.isLooping
                    // Take a 60000 duration. With lastPosition 58500 the gap is 1500, so a
                    // non-looping player advances or runs completedAction. With lastPosition 20000
                    // the gap is 40000, so the item reloads with loopPosition 20000. A looping
                    // player with a gap of 3000 or less does nothing.
                    val isRestartRequired = player.duration - lastPosition > 3_000L
                    if (!loopCount && !isRestartRequired) {
                        val nextItem = currentItem + 1
                        // The next index must fall inside the adapter. onAutoPlayNext fires before
                        // the smooth scroll starts.
                        if (nextItem < mShortVideoAdapter.itemCount) {
                            listener?.onAutoPlayNext()
                            setCurrentItem(nextItem, true)
                        } else {
                            // 执行结束自定义行为
                            completedAction?.invoke()
                        }
                    } else if (isRestartRequired) {
                        // 未播放到结尾即结束，记录当前播放进度
                        loopPosition = lastPosition
                        // 进度超过3秒时标记为待重启
                        if (loopPosition > 3_000L) {
                            restartPending = true
                        }
                        // 重新加载当前视频项
                        mShortVideoAdapter.reloadCurrentItem()
                    }
                }

                1007 -> {
                    // Resumes after a 500 ms delay, posted through this view's message queue.
                    postDelayed({
                        resume()
                    }, 500)
                }

                2005 -> {
                    listener?.onPause()
                }

                2006 -> {
                    listener?.onStopped()
                }

                2004 -> {
                    val player = event.owner(Player::class.java)
                    // The global speed is applied on every start, so it carries across episodes.
                    player?.setSpeed(AppConfig.playbackSpeed)
                    // Set before the callbacks, so isStarted() already returns true inside
                    // onStart.
                    started = true
                    listener?.onResume()
                    listener?.onStart()
                    // A codec value of 1 is logged as h265; any other value is logged as h264.
                    val currentCodecName = if (player.codec == 1){
                        "h265"
                    }else{
                        "h264"
                    }
                    Logger2.logError("current codec --->>>$currentCodecName")

                }

                3012 -> {
                    // 监听进度变化
                    val player = event.owner(Player::class.java)
                    val position = player.getCurrentPosition()
                    val duration = player.getDuration()
                    // 距结尾不足 500ms 时执行结束行为并停止播放
                    if ((player.duration - player.currentPosition) <= 500 && !PlayletActivity.shouldSkipEndAction()) {
                        setInfoLayerVisible(false)
                        if (endAction != null) endAction?.invoke()
                        player.stop()
                    }
                    val p = viewPager().getCurrentItem()
                    val items = getAdapter().getItems()
                    // Stops if there are no items or the pager index falls outside the adapter.
                    if (items == null || p >= getAdapter().getItemCount()) {
                        return@addPlaybackListener
                    }
                    // The cast requires every adapter item to be a PlayletVideoItem.
                    val item = items.get(p) as PlayletVideoItem
                    val episodeItemBean = item.item
                    val episodeDetailBean = item.detail

                    // Progress reaches the listener only when both the episode item and the detail
                    // are present.
                    if (episodeItemBean != null && episodeDetailBean != null) {
                        listener?.onProgress(
                            position,
                            duration,
                            episodeItemBean,
                            episodeDetailBean
                        )
                    }
                    // A jump from 10000 to 30000 leaves lastPosition at 10000 until a seek event
                    // rewrites it. A backward step always passes the check.
                    if (player.currentPosition - lastPosition <= 1000) {
                        lastPosition = player.currentPosition
                    }
                }
            }
        }
    }

    override fun createCustomAdapter(): ShortVideoBaseAdapter {
        // Providing this adapter is what keeps the cast in getAdapter valid.
        return WatchPlayletVideoAdapter()
    }

    fun getAdapter(): WatchPlayletVideoAdapter {
        return mShortVideoAdapter as WatchPlayletVideoAdapter
    }

}
