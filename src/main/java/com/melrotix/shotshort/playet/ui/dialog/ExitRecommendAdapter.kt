/*
 * Supplies the pages of a banner that recommends episodes. Each page shows a cover image and a
 * video view that takes no input. Each bind records the holder under its position, so callers can
 * reach a page's views through getHolderCache. It also gives the video view a new VideoLayerHost,
 * fixed display settings and rounded corners. Every bind then reports a video-show event for that
 * episode under the player and short-popup labels.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.draledor.base.ext.android.setRoundedCorners
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playlet.R
import com.youth.banner.adapter.BannerAdapter

class ExitRecommendAdapter(data: MutableList<EpisodeDetailBean>) :
    BannerAdapter<EpisodeDetailBean, ExitRecommendViewHolder>(data) {
    /**
     * Entries are only added or overwritten, never removed, so a holder rebound at a new position
     * can remain under its old key as well.
     */
    private val holderCache = HashMap<Int, ExitRecommendViewHolder?>()

    /**
     * Returns the live map itself, so callers see later binds and any changes they make affect the
     * adapter.
     */
    fun getHolderCache(): java.util.HashMap<Int, ExitRecommendViewHolder?> {
        return holderCache
    }

    override fun onBindView(
        holder: ExitRecommendViewHolder?,
        bean: EpisodeDetailBean?,
        position: Int,
        size: Int
    ) {
        holderCache[position] = holder
        Logger2.instance.logDebug("cache holder $holderCache")
        holder?.binding?.let { b ->
            b.ivCover.visibility = View.VISIBLE
            ImageLoader.loadWithRadius(b.ivCover, bean?.coverUrl, 24)
            // 播放器初始化（绑定 VideoLayerHost）
            val rootView = b.root
            // A fresh layer host is created and attached on each bind, including rebinds of a
            // reused holder.
            val lh = VideoLayerHost(rootView.context)
            lh.attachToVideoView(b.videoView)
            b.videoView.isEnabled = false
            b.videoView.isClickable = false

            //初始化视图
            b.videoView.displayMode = 4
            b.videoView.selectDisplayView(0)
            b.videoView.playScene = 1
            //视图设置圆角
            b.videoView.setRoundedCorners(BaseApplication.instanceHolder.dpToPx(24))
        }

        // Runs on every bind, so a page bound twice is reported twice.
        bean?.let {
            val trackButton1stLevel = MenuLabels.playerLabel
            val trackButton2ndLevel = MenuLabels.shortPopupLabel
            SensorEventReporter.instance.trackVideoShow(
                VideoShowBean.Builder()
                    .setVideoShow1stLevel(trackButton1stLevel)
                    .setVideoShow2ndLevel(trackButton2ndLevel)
                    .setVideoShow3rdLevel("")
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel(trackButton1stLevel)
                    .setBelongPage2ndLevel(trackButton2ndLevel)
                    .setBelongPage3rdLevel("")
                    .setBelongPage4thLevel("")
                    .setCoverUrl(bean.coverUrl)
                    .setVideoLanguage(bean.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId(bean.bookId.toString())
                    .setVideoName(bean.bookName)
                    .setEpisodeNum(bean.chapterOrder)
                    .setBelongChannel(bean.belongChannel)
                    .setFirstCategory(bean.video1stCategory)
                    .setSecondCategory(bean.video2ndCategory)
                    .setThirdCategory(bean.video3rdCategory)
                    .build()
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ExitRecommendViewHolder {
        // attachToRoot is false because the banner adds the item view to the parent itself.
        return ExitRecommendViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.playlet_item_exit_recommend, parent, false)
        )
    }
}
