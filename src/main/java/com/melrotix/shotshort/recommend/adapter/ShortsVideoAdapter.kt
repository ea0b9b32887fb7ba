/*
 * Shows short videos in a list where each item's video view gets four overlay layers when its
 * holder is built. On each bind, the holder finds the info layer and the error layer by tag and
 * points their callbacks at the FavouriteOrFollowListener it holds. The adapter hands its pageInfo
 * and listener to each holder after the base binding.
 */
package com.melrotix.shotshort.recommend.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.layer.PauseLayer
import com.draledor.player.view.ui.video.ShortVideoBaseAdapter
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.recommend.layer.Event2
import com.melrotix.shotshort.recommend.layer.PlayErrorLayer
import com.melrotix.shotshort.recommend.layer.RecommendVideoInfoLayer
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.shorts.R
import com.melrotix.shotshort.shorts.databinding.ShortItemVideoBinding

class ShortsVideoAdapter : ShortVideoBaseAdapter() {

    var pageInfo: PageInfo? = null
    private var listener: FavouriteOrFollowListener? = null
    fun setListener(listener: FavouriteOrFollowListener) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.short_item_video

    override fun reloadCurrentItem() = Unit

    class ViewHolder(itemView: View) : ShortVideoBaseAdapter.ViewHolder(itemView) {
        /**
         * The init block below reads this field, so RecommendVideoInfoLayer is built with this
         * default, before the adapter assigns its own pageInfo.
         */
        var pageInfo: PageInfo? = PageInfo(belongPage1stLevel = "For You")


        /**
         * Throws while the holder is being built if the item layout is not a data-binding layout,
         * since bind returns null then.
         */
        private val binding = DataBindingUtil.bind<ShortItemVideoBinding>(itemView)!!
        private var listener: FavouriteOrFollowListener? = null


        private fun onFollowClick(view: View?) {
            listener?.onFollowClicked()

        }

        private fun onShareClick(view: View?) {
            listener?.onInfoClicked()
        }


        init {
            videoView.layerHost()?.addLayer(RecommendVideoInfoLayer(pageInfo))
            videoView.layerHost()?.addLayer(PauseLayer())
            videoView.layerHost()?.addLayer(Event2())
            videoView.layerHost()?.addLayer(PlayErrorLayer())
        }

        /**
         * Each layer is looked up by its tag string, and a null lookup leaves that callback unset.
         * The lambdas read the listener field only when they run, so a listener assigned after
         * this bind still gets the calls.
         */
        override fun bind(position: Int, item: VideoItem) {
            super.bind(position, item)

            videoView.layerHost()?.findLayer<RecommendVideoInfoLayer>("recommend_video_info_layer")
                ?.let {
                    it.setEpisode(item)
                    it!!.setLayoutClickListener{
                        onFollowClick(it)
                    }
                }

            videoView.layerHost()?.findLayer<RecommendVideoInfoLayer>("recommend_video_info_layer")
                ?.let {
                    it!!.setEpisodeSelectListener {
                        onShareClick(it)
                    }

                }

            videoView.layerHost()?.findLayer<PlayErrorLayer>("play_error")?.let {
                it.setRetryAction {
                    listener?.onPlayErrorBack()

                }

            }
            videoView.layerHost()?.findLayer<PlayErrorLayer>("play_error")?.let {
                it.setSkipAction {
                    listener?.onPlayErrorRetry()

                }
            }


        }

        fun setListener(listener: FavouriteOrFollowListener?) {
            this.listener = listener
        }

    }


    interface FavouriteOrFollowListener {
        fun onInfoClicked()
        fun onFollowClicked()
        fun onEpisodeSelected(position: EpisodeBean)
        fun onPlayErrorRetry()
        fun onPlayErrorBack()
        fun onEpisodeUnlocked(position: EpisodeBean)
    }


    /**
     * Returning this subclass is what lets onBindViewHolder cast every holder to ViewHolder.
     */
    override fun customCreateViewHolder(view: View): ShortVideoBaseAdapter.ViewHolder {
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ShortVideoBaseAdapter.ViewHolder, position: Int) {
        // The page info and listener are assigned after the base binding, replacing whatever the
        // holder held from the item it showed before.
        super.onBindViewHolder(holder, position)
        (holder as ViewHolder).pageInfo = pageInfo
        (holder as ViewHolder).setListener(listener)
    }
}
