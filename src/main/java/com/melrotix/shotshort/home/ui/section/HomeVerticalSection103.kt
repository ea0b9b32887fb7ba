/*
 * Shows a titled section of DiscoverItemData as vertical cards inside a sectioned RecyclerView.
 * Each card has a cover, texts and a video view. The header holder gets the title in Futura. Item
 * binding sets the card's content and margins by position, and attaches a click handler. The click
 * reports a video-show event, fills in the shared pageInfo and then routes to the play page. The
 * Section base class uses getContentItemsTotal to size the section, and the bind methods index
 * data by that position.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.setRoundedCorners
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemVerticalLayout103Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * pageInfo is one object shared by every card in the section; each click overwrites it before it
 * is passed to navigation.
 */
class HomeVerticalSection103(
    val data: List<DiscoverItemData>,
    val title: String,
    private val pageInfo: PageInfo
) :
    Section(
        SectionParameters.builder().headerResourceId(R.layout.home_section_common_head_layout)
            .itemResourceId(R.layout.home_item_vertical_layout_103).build()
    ) {

    /**
     * Does nothing for a null item. Both the 3rd levels carry the 1-based position, so index 0 is
     * reported as "1". Both 4th levels are sent as empty strings.
     */
    private fun reportVideoShow(
        item: DiscoverItemData?,
        index: Int,
        title: String,
        isPlay: Boolean
    ) {
        item?.let {
            val position = index + 1
            val status = if (isPlay) "开始播放" else "未开始播放"
            val show = VideoShowBean.Builder().setVideoShow1stLevel("Home")
                .setVideoShow2ndLevel(title).setVideoShow3rdLevel(position.toString())
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel("Home").setBelongPage2ndLevel(title)
                .setBelongPage3rdLevel(position.toString()).setBelongPage4thLevel("")
                .setCoverUrl(item.coverUrl).setVideoLanguage(item.videoLanguage)
                .setPlayStatus(status).setVideoId(item.bookId.toString())
                .setVideoName(item.bookName)
                .setEpisodeNum(item.chapterOrder)
                .setBelongChannel(item.belongChannel)
                .setFirstCategory(item.video1stCategory)
                .setSecondCategory(item.video2ndCategory)
                .setThirdCategory(item.video3rdCategory)
            SensorEventReporter.trackVideoShow(show.build())
        }
    }

    /**
     * An empty data list gives a section with no items, so onBindItemViewHolder is never called
     * for it.
     */
    override fun getContentItemsTotal(): Int {
        return data.size
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        // The view is force-unwrapped, so a null header view throws here.
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeVerticalSection103ViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        (holder as CommonHeadLayoutViewHolder).dataBinding?.apply {
            headerTitle.apply {
                this.text = title
                TextStyleUtils.applyFutura(this)
            }
        }
    }

    /**
     * position is the index within this section, which is why it can index data directly.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomeVerticalSection103ViewHolder).dataBinding?.apply {
            val item = data[position]
            TextStyleUtils.applyFuturaBold(tvBookName)
            TextStyleUtils.applyFuturaBold(tvPlayNow)
            ImageLoader.loadWithCorners(ivCover, item.coverUrl, 8, 8, 8, 8)
            tvBookName.text = item.bookName
            tvTag.text = item.plot
            TextStyleUtils.applyHorizontalGradient(tvTag, "#D90000", "#E08600")
            tvRecommend.text = item.recommendIntro
            videoView.setRoundedCorners(appContext.dpToPx(8))
            videoView.setBackgroundColor(appContext.getColor(android.R.color.black))
            // The display mode and view index are set again on every bind, because a recycled
            // holder may carry another card's state.
            videoView.setDisplayMode(4)
            videoView.selectDisplayView(0)
            // This cast needs clRoot's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            val layoutParams = clRoot.layoutParams as FrameLayout.LayoutParams
            // Margins are set on every bind because holders are recycled. With three items: item 0
            // gets top 12dp and bottom 16dp, item 1 gets 0dp and 16dp, and item 2 gets 0dp and
            // 36dp. A single item gets 12dp on top and 36dp below.
            if (position == 0) {
                layoutParams.topMargin = clRoot.context.dpToPx(12)
            } else {
                layoutParams.topMargin = clRoot.context.dpToPx(0)
            }

            if (position == data.size - 1) {
                layoutParams.bottomMargin = clRoot.context.dpToPx(36)
            } else {
                layoutParams.bottomMargin = clRoot.context.dpToPx(16)
            }
            clRoot.layoutParams = layoutParams
            // Turning off the video view's clicks leaves card taps to clRoot's handler.
            videoView.isClickable = false
            tvTimes.text = item.startAgreeNum
            // The play status passed to the report is true only when the holder's binding exists
            // and the cover is not VISIBLE. The report is sent before navigation.
            clRoot.clickNoRepeat {
                //上报埋点
                reportVideoShow(
                    item,
                    position,
                    this@HomeVerticalSection103.title,
                    holder.binding?.ivCover?.let { cover -> cover.visibility != View.VISIBLE } == true
                )

                val bookId = item.bookId
                val chapterId = item.chapterId
                // position + 1 makes the third level 1-based, matching the value in the report.
                pageInfo.apply {
                    belongPage1stLevel = MenuLabels.homeLabel
                    belongPage2ndLevel = this@HomeVerticalSection103.title
                    belongPage3rdLevel = (position + 1).toString()
                }
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", bookId)
                    .withInt("chapterId", chapterId)
                    .withParcelable("sourcePageInfo", pageInfo)
                    .withInt("fromRecommend", 1)
                    .withString(
                        "playScene",
                        if (SensorEventReporter.isCurrentChapter(chapterId))
                            PlayModeLabels.bigScreenSwitchContinuous
                        else
                            PlayModeLabels.bigScreenDirect
                    )
                    .navigation()

            }
        }
    }

    class HomeVerticalSection103ViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemVerticalLayout103Binding>(itemView) {
        /**
         * This is captured once, when the holder is built. The click handler reads it to check the
         * cover's visibility.
         */
        var binding: HomeItemVerticalLayout103Binding? = dataBinding
    }
}
