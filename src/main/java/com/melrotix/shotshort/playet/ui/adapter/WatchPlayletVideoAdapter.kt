/*
 * Feeds playlet episodes into the short video pager. The base adapter inflates the item layout and
 * creates holders, and each holder attaches info, loading, error and unlock layers once, at
 * construction. On every bind the adapter copies its listener and pageInfo into the holder and
 * passes the page's next-drama and unlock-tip callbacks to the info layer. The holder then wires
 * the layers' clicks to OnActionListener and reports like, follow, episode and back actions
 * through SensorEventReporter. Set listener, pageInfo and the two callbacks before binding, since
 * holders pick them up only in onBindViewHolder.
 */
package com.melrotix.shotshort.playet.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.PlayOperateType
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.ui.layer.LoadingLayer
import com.melrotix.shotshort.recommend.layer.PlayErrorLayer
import com.melrotix.shotshort.playet.ui.layer.PlayletUnlockLayer
import com.melrotix.shotshort.playet.ui.layer.PlayletVideoInfoLayer
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletItemPlayletVideoBinding
import click.clickNoRepeat

class WatchPlayletVideoAdapter : ShortVideoBaseAdapter() {

    var pageInfo: PageInfo? = null

    /**
     * The holder most recently bound, which need not be the one on screen.
     */
    var currentViewHolder: WatchPlayletVideoAdapter.ViewHolder? = null

    public var listener: OnActionListener? = null

    // the page view's next-drama and unlock-tip actions, handed to each bound info layer
    var nextDramaClick: (() -> Unit)? = null
    var unlockTipClick: (() -> Unit)? = null

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }


    override fun customCreateViewHolder(view: View): ShortVideoBaseAdapter.ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.playlet_item_playlet_video
    }

    /**
     * Asks the host to reload the current episode, passing true as the status.
     */
    override fun reloadCurrentItem() {
        listener?.onReload(true)
    }

    override fun onBindViewHolder(
        holder: ShortVideoBaseAdapter.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The cast holds because customCreateViewHolder always builds this ViewHolder type.
        val viewHolder = holder as WatchPlayletVideoAdapter.ViewHolder
        // Copied on each bind, so a listener swapped in later reaches a holder only when that
        // holder is rebound.
        viewHolder.listener = listener
        // Null when the adapter has no pageInfo; reportOperate reads this field.
        viewHolder.pageInfo = pageInfo?.deepClone()
        // The info layer is looked up by its tag; if it is absent, the callbacks are not passed
        // on.
        viewHolder.videoView.layerHost()?.findLayer<PlayletVideoInfoLayer?>("playlet_video_info_layer")?.apply {
            nextDramaListener = nextDramaClick
            unlockTipListener = unlockTipClick
        }
        currentViewHolder = viewHolder
    }


    class ViewHolder(itemView: View) :
        ShortVideoBaseAdapter.ViewHolder(itemView) {

        /**
         * Binds the item layout once; a null result from bind fails the cast with an exception.
         */
        private val binding =
            DataBindingUtil.bind<PlayletItemPlayletVideoBinding>(itemView) as PlayletItemPlayletVideoBinding
        var pageInfo: PageInfo? = null
        var listener: OnActionListener? = null

        init {
            // Layers are added once per holder here, so each bind below looks them up by tag
            // instead of adding them again.
            videoView.layerHost()?.addLayer(PlayletVideoInfoLayer(pageInfo))
            videoView.layerHost()?.addLayer(LoadingLayer())
            videoView.layerHost()?.addLayer(PlayErrorLayer())
            videoView.layerHost()?.addLayer(PlayletUnlockLayer(pageInfo))
        }

        override fun bind(
            position: Int,
            videoItem: VideoItem
        ) {
            super.bind(position, videoItem)
            // Every item in this pager is expected to be a PlayletVideoItem; any other type throws
            // here.
            val item = videoItem as PlayletVideoItem
            binding.item = item
            val detail = item.detail
            binding.chapterName.text = detail?.chapterName
            videoView.setDisplayMode(3)
            videoView.layerHost()?.findLayer<PlayletVideoInfoLayer?>(
                "playlet_video_info_layer"
            )?.apply {
                bindTouchView(binding.rlInfoRoot)
                bindVideoItem(videoItem)
                // The report reads isAgree as it stands when tapped: true reports UN_LIKE_VIDEO,
                // while false or null reports LIKE_VIDEO, and then the host is told.
                setFavouriteListener {
                    if (item.item?.isAgree == true)
                        reportOperate(
                            videoItem,
                            PlayOperateType.UN_LIKE_VIDEO
                        )
                    else
                        reportOperate(
                            videoItem,
                            PlayOperateType.LIKE_VIDEO
                        )
                    listener?.onLike(item)
                }
                setFollowListener {
                    // Follows the same pattern with detail.isCollect: true reports UN_FOLLOW_VIDEO
                    // and anything else reports FOLLOW_VIDEO. The detail used is the one captured
                    // at bind time.
                    if (detail?.isCollect == true)
                        reportOperate(
                            videoItem,
                            PlayOperateType.UN_FOLLOW_VIDEO
                        )
                    else
                        reportOperate(
                            videoItem,
                            PlayOperateType.FOLLOW_VIDEO
                        )
                    listener?.onFollow(item)
                }
                setEpisodeListener {
                    reportOperate(
                        videoItem,
                        PlayOperateType.SELECT_EPISODE
                    )
                    listener?.onShowEpisodes(item)
                }
                // Back presses are only reported; no host callback follows.
                setDismissListener {
                    reportOperate(videoItem, PlayOperateType.BTN_BACK)
                }
                setCollectTipListener {
                    listener?.onGoLibrary()
                }
                setSpeedListener(object : PlayletVideoInfoLayer.PlaybackSpeedListener {
                    override fun onSpeedHoldEnd(progress: Long) {
                        listener?.onSpeedHoldEnd(progress)
                    }

                    override fun onSpeedChanged(speed: Float) {
                        listener?.onSpeedChanged(speed)
                    }

                    override fun onSpeedHoldStart() {
                        listener?.onSpeedHoldStart()
                    }

                })
            }
            videoView.layerHost()?.findLayer<PlayletUnlockLayer?>(
                "playlet_unlock"
            )?.apply {
                bindVideoItem(item)
                onUnlockClick = {
                    // A null chapter id from the layer is dropped.
                    it?.let { it1 -> listener?.onUnlockClick(it1) }
                }
                // Forwards the auto-unlock switch state to the host unchanged.
                onCheckChanged = {
                    listener?.onAutoUnlockChanged(it)
                }
            }
            videoView.layerHost()?.findLayer<PlayErrorLayer?>(
                "play_error"
            )?.apply {
                // a decoder failure gets a new player; an unplayable url is fetched again
                setRetryAction {
                    listener?.onCodecFailed()
                }
                setSkipAction {
                    listener?.onReload(true)
                }
            }

            // The info area also opens the episode list, through clickNoRepeat.
            binding.rlInfo.clickNoRepeat {
                listener?.onShowEpisodes(item)
            }
        }
/**
 * 上报剧集操作事件
 * @param item 剧集数据
 * @param operateType 操作类型枚举类
 * */

fun reportOperate(item: PlayletVideoItem?, operateType: PlayOperateType) {
    // Each report takes its own deepClone of the holder's pageInfo, and null stays null.
    val pageInfo = this.pageInfo?.deepClone()

    val bookInfo = VideoReportInfo().apply {
        // Missing strings become empty and missing category lists become empty lists, so a null
        // item yields a report of blanks with episode 0.
        playScene = PlayModeLabels.bigScreenPlay ?: ""
        val detail = item?.detail
        videoId = detail?.bookId ?: ""
        videoName = detail?.bookName ?: ""
        coverUrl = detail?.coverUrl ?: ""
        videoLanguage = detail?.videoLanguage ?: ""
        belongChannel = detail?.belongChannel ?: ""
        video1stCategory = detail?.video1stCategory ?: emptyList()
        video2ndCategory = detail?.video2ndCategory ?: emptyList()
        video3rdCategory = detail?.video3rdCategory ?: emptyList()
        val episode = item?.item
        episodeNum = episode?.chapterOrder ?: 0
        // True unless lock is exactly 0: lock 1 or 2 gives true, and a null episode also gives
        // true because null != 0.
        isVIPEpisode = episode?.lock != 0
        unlockMethod = episode?.unlockMethod ?: ""
    }
    SensorEventReporter.instance.trackEpisodeOperate(
        operateType,
        bookInfo,
        pageInfo
    )
}
    }

    /**
     * Callbacks the host implements; holders call them from layer actions. onReload(true) is used
     * both by reloadCurrentItem and by the error layer's skip action.
     */
    interface OnActionListener {
        // 解码失败，换新播放器
        fun onCodecFailed()

        // 长按倍速结束
        fun onSpeedHoldEnd(watchTime: Long)

        // 切换倍速
        fun onSpeedChanged(speed: Float)

        // 长按倍速开始
        fun onSpeedHoldStart()

        // 重新加载当前剧集
        fun onReload(status: Boolean)

        // 点击分集
        fun onShowEpisodes(videoItem: PlayletVideoItem)

        // 返回
        fun onGoLibrary()

        // 单集解锁
        fun onUnlockClick(chapterId: Int)

        // 自动解锁开关
        fun onAutoUnlockChanged(wishA: Boolean)

        // 点击收藏
        fun onFollow(videoItem: PlayletVideoItem)

        // 点击喜欢
        fun onLike(videoItem: PlayletVideoItem)
    }
}
