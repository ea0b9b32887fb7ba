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
import com.melrotix.shotshort.playet.ui.layer.PlayErrorLayer
import com.melrotix.shotshort.playet.ui.layer.PlayletUnlockLayer
import com.melrotix.shotshort.playet.ui.layer.PlayletVideoInfoLayer
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletItemPlayletVideoBinding
import viewext.clickWithDebounce

class WatchPlayletVideoAdapter : ShortVideoBaseAdapter() {

    var pageInfo: PageInfo? = null

    /**
     * The holder bound most recently, which is reassigned on every bind.
     */
    var currentViewHolder: WatchPlayletVideoAdapter.ViewHolder? = null

    public var listener: PlayletActionListener? = null


    override fun customCreateViewHolder(view: View): ShortVideoBaseAdapter.ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.playlet_item_playlet_video
    }

    override fun reloadCurrentItem() {
        listener?.onPanelVisibilityChanged(true)
    }

    override fun onBindViewHolder(
        holder: ShortVideoBaseAdapter.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // This cast holds because customCreateViewHolder always creates this ViewHolder.
        val viewHolder = holder as WatchPlayletVideoAdapter.ViewHolder
        // Set on every bind, so a new adapter listener reaches a holder the next time it is bound.
        viewHolder.listener = listener
        // Each holder gets its own copy, so later changes to the adapter's pageInfo do not reach
        // holders that are already bound.
        viewHolder.pageInfo = pageInfo?.deepClone()
        currentViewHolder = viewHolder
    }


    class ViewHolder(itemView: View) :
        ShortVideoBaseAdapter.ViewHolder(itemView) {

        private val binding =
            DataBindingUtil.bind<PlayletItemPlayletVideoBinding>(itemView) as PlayletItemPlayletVideoBinding
        var pageInfo: PageInfo? = null
        var listener: PlayletActionListener? = null

        init {
            // The layers are added once per holder. bind finds them again by name, and a name that
            // does not match skips its block without error.
            getVideoView().layerHost()?.addLayer(PlayletVideoInfoLayer(pageInfo))
            getVideoView().layerHost()?.addLayer(LoadingLayer())
            getVideoView().layerHost()?.addLayer(PlayErrorLayer())
            getVideoView().layerHost()?.addLayer(PlayletUnlockLayer(pageInfo))
        }

        override fun bind(
            position: Int,
            videoItem: VideoItem
        ) {
            super.bind(position, videoItem)
            val item = videoItem as PlayletVideoItem
            binding.item = item
            val detail = item.detail
            binding.chapterName.text = detail?.chapterName
            getVideoView().setDisplayMode(3)
            // The listeners are set again on every bind so that they capture the current item.
            getVideoView().layerHost()?.findLayer<PlayletVideoInfoLayer?>(
                "playlet_video_info_layer"
            )?.apply {
                bindTouchView(binding.rlInfoRoot)
                bindVideoItem(videoItem)
                setFavouriteListener {
                    // The event is reported before the listener runs, so it reflects the state
                    // before the click: an item already liked reports an unlike.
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
                    listener?.onLikeClick(item)
                }
                setFollowListener {
                    // Same order as the like flow: an item already collected reports an unfollow.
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
                    listener?.onFollowClick(item)
                }
                setEpisodeListener {
                    reportOperate(
                        videoItem,
                        PlayOperateType.SELECT_EPISODE
                    )
                    listener?.onEpisodeSelect(item)
                }
                setVideoClickCallback {
                    listener?.onPanelVisibilityChanged(false)
                }
                setDismissListener {
                    reportOperate(videoItem, PlayOperateType.BTN_BACK)
                }
                setCollectTipListener {
                    listener?.onBackPressed()
                }
                setSpeedListener(object : PlayletVideoInfoLayer.PlaybackSpeedListener {
                    override fun onSpeedHoldEnd(progress: Long) {
                        listener?.onSeek(progress)
                    }

                    override fun onSpeedChanged(speed: Float) {
                        listener?.onSpeedChanged(speed)
                    }

                    override fun onSpeedHoldStart() {
                        listener?.onPlayCompleted()
                    }

                })
            }
            getVideoView().layerHost()?.findLayer<PlayletUnlockLayer?>(
                "playlet_unlock"
            )?.apply {
                setItem(item)
                setOnUnlockChosenListener {
                    // A null index from the layer is dropped.
                    it?.let { it1 -> listener?.onUnlockChosen(it1) }
                }
                setOnUnlockPanelToggledListener {
                    listener?.onUnlockPanelToggled(it)
                }
            }
            getVideoView().layerHost()?.findLayer<PlayErrorLayer?>(
                "play_error"
            )?.apply {
                setOnShowPanelListener {
                    listener?.onPanelVisibilityChanged(true)
                }
                setOnRetryListener {
                    listener?.onRetry()
                }
            }

            // Opens the episode picker like the layer's episode button, but sends no
            // SELECT_EPISODE event.
            binding.rlInfo.clickWithDebounce {
                listener?.onEpisodeSelect(item)
            }
        }
/**
 * 上报剧集操作事件
 * @param item 剧集数据
 * @param operateType 操作类型枚举类
 * */

fun reportOperate(item: PlayletVideoItem?, operateType: PlayOperateType) {
    // Cloned so the event gets a copy that does not share state with this holder's pageInfo.
    val pageInfo = this.pageInfo?.deepClone()

    val bookInfo = VideoReportInfo().apply {
        // Missing values fall back to "", empty lists or 0, so the report never gets nulls.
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
        // With no episode, lock is null, and null != 0 marks the episode as VIP.
        VIPEpisode = episode?.lock != 0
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
     * Callbacks from the playback layers and the row, forwarded by each ViewHolder to its host.
     */
    interface PlayletActionListener {
        // 退出
        fun onBackPressed()

        // 重试
        fun onRetry()

        // 点击分集
        fun onEpisodeSelect(item: PlayletVideoItem)

        // 长按倍速
        fun onSpeedChanged(speed: Float)

        // 切换面板
        fun onPanelVisibilityChanged(show: Boolean)

        // 单集解锁
        fun onUnlockChosen(index: Int)

        // 点击喜欢
        fun onLikeClick(item: PlayletVideoItem)

        // 点击收藏
        fun onFollowClick(item: PlayletVideoItem)

        // 长按事件结束
        fun onSeek(progress: Long)

        // 长按事件开始
        fun onPlayCompleted()

        // '单集解锁'面板点击事件
        fun onUnlockPanelToggled(isVisible: Boolean)
    }
}
