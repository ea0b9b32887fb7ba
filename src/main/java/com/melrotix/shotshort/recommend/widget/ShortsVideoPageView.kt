/*
 * Extends the player library's short video pager so that its controller's playback events reach
 * one PlaybackListener2, and a finished video moves the pager forward. The init block registers
 * one controller listener that maps each handled event code to a listener call. On the completion
 * code it also calls playNextPage unless the player loops. On the progress code it pairs the
 * player position with the adapter item at the pager's current index.
 */
package com.melrotix.shotshort.recommend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.VideoLayer
import com.bytedance.playerkit.player.playback.VideoView
import com.draledor.player.view.R
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.recommend.adapter.ShortsVideoAdapter
import com.melrotix.shotshort.recommend.layer.RecommendVideoInfoLayer
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem

class ShortsVideoPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShortVideoPageView(context, attrs, defStyleAttr) {
    /**
     * Null until set, so every callback is skipped through the safe call until a listener is
     * assigned here or through setOnPlayBackListener; only one listener is kept, and a new one
     * replaces the old.
     */
    var listener: PlaybackListener2? = null

    private var useDefaultCompletedAction: Boolean = false

    /**
     * Receives the controller events handled in init, one method per event code, plus a progress
     * callback that carries the item being shown.
     */
    interface PlaybackListener2 {
        fun onStart()

        fun onPause()

        fun onResume()

        fun onComplete()

        fun onFirstFrameRendered()

        fun onStopped()

        fun onProgressUpdate(position: Int, item: RecommendVideoItem)
    }

    init {
        // Forwards player events to the listener; on completion moves to the next page unless the player loops
        getMController().addPlaybackListener { event ->
            when (event.code()) {
                2004 -> {
                    val player = event.owner(Player::class.java)
                    listener?.onStart()
                    Logger2.logError("current codec --->>>" + if (player.codec == 1) "h265" else "h264")
                }
                2005 -> {
                    listener?.onPause()
                }
                2006 -> {
                    listener?.onStopped()
                }
                // The listener is told first; the page then advances only when the event's player
                // is known and not looping, so a looping video replays in place instead of moving
                // on.
                2008 -> {
                    listener?.onComplete()
                    val player = event.owner(Player::class.java)
                    if (player != null && !player.isLooping) {
                        playNextPage()
                    }
                }
                3011 -> {
                    listener?.onFirstFrameRendered()
                }

                3012 -> {
                    val player = event.owner(Player::class.java)
                    val progress = player.currentPosition
                    val viewPager = this.viewPager()
                    val index = viewPager.getCurrentItem()
                    val adapter = getAdapter()
                    // Keeps the item lookup inside the list: with 5 items and the pager on index
                    // 5, no progress is reported; the Long position is narrowed with toInt before
                    // it is passed on.
                    if (adapter.getItems() != null && index < adapter.itemCount) {
                        val item = adapter.getItems()?.get(index) as RecommendVideoItem
                        listener?.onProgressUpdate(progress.toInt(), item)
                    }
                }
            }

        }
    }

    /**
     * Advances one page with smooth scrolling but stays on the last page: with 10 items and
     * current item 9, next is 10, which fails the check, so finishing the final video leaves the
     * pager where it is.
     */
    private fun playNextPage() {
        val next = getCurrentItem() + 1
        val adapter = getMShortVideoAdapter()
        if(next < adapter.itemCount){
            setCurrentItem(next, true)
        }
    }

    override fun createCustomAdapter(): ShortVideoBaseAdapter {
        return ShortsVideoAdapter()
    }

    fun getAdapter(): ShortVideoBaseAdapter{
        return getMShortVideoAdapter()
    }

    /**
     * Returns the current playback position, not the length, or null when the controller has no
     * player.
     */
    fun getDuration(): Long?{
        return this.getMController().player()?.currentPosition
    }

    /**
     * Total length of the loaded media, or null when the controller has no player.
     */
    fun getTotalDuration(): Long?{
        return this.getMController().player()?.duration
    }

    fun setOnPlayBackListener(listener: PlaybackListener2) {
        this.listener = listener
    }

    /**
     * Only stores and returns the flag, which stays false until set; the completion branch in init
     * does not read it.
     */
    override fun isUseDefaultCompletedAction(): Boolean {
        return useDefaultCompletedAction
    }

    override fun setUseDefaultCompletedAction(useDefaultCompletedAction: Boolean) {
        this.useDefaultCompletedAction = useDefaultCompletedAction
    }

    // Hands the touch event to the info layer of the current page; a zero down time pauses playback
    fun forwardTouchEvent(ev: MotionEvent){
        // The layer is found by its string key on the current page's VideoView. If the page, the
        // view or the layer is missing, nothing happens, and the pause does not happen either. The
        // cast expects the layer under that key to be a RecommendVideoInfoLayer.
        getCurrentItemView()?.findViewById<VideoView>(R.id.video_view)?.layerHost()
            ?.findLayer<VideoLayer>("recommend_video_info_layer")
            ?.let { layer ->
                (layer as RecommendVideoInfoLayer).forwardTouchEvent(ev)
                if(ev.downTime == 0L){
                    pause()
                }
            }
    }



}
