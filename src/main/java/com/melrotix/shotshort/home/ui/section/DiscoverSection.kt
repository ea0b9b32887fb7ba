/*
 * Renders the discover block of the home list as one section of a sectioned RecyclerView adapter,
 * with a header showing discoverData.title and one vertical card for each entry of
 * discoverData.bookList. Binding an item fills its text and cover, styles the video view, gives
 * the last card a larger bottom margin and wires up clicks. A click reports the item and writes
 * its menu path into the shared pageInfo. It then routes to the playback page with the book, the
 * chapter and that pageInfo.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.setRoundedCorners
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import click.clickNoRepeat
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class DiscoverSection(
    val discoverData: DiscoverData,
    val exposedList: List<String>,
    val pageInfo: PageInfo
) :
    Section(SectionParameters.builder()
        .headerResourceId(R.layout.home_section_common_head_layout)
        .itemResourceId(R.layout.home_section_item_vertical_layout_204).build()
    ) {
    /**
     * The item count is the book list size, so onBindItemViewHolder can index bookList directly
     * with position.
     */
    override fun getContentItemsTotal(): Int {
        return discoverData.bookList.size
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeVerticalSection204ViewHolder(view!!)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        // The cast holds because getHeaderViewHolder always creates a CommonHeadLayoutViewHolder
        // for the header layout.
        val commonHeadLayoutViewHolder = holder as CommonHeadLayoutViewHolder
        commonHeadLayoutViewHolder.dataBinding?.headerTitle?.apply {
            text = discoverData.title
            TextStyleUtils.instance.applyFutura(this)
        }
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder !is HomeVerticalSection204ViewHolder) return
        holder.dataBinding?.apply {
            bookNameText.text = discoverData.bookList[position].bookName
            introText.text = discoverData.bookList[position].recommendIntro
            ImageLoader.loadWithRadius(coverImage, discoverData.bookList[position].coverUrl, 16)
            TextStyleUtils.instance.applyFutura(bookNameText)
            TextStyleUtils.instance.applyFutura(introText)

            // The root's existing params object is changed in place. Both branches below set
            // bottomMargin because recycled views keep the margin from their earlier bind.
            val layoutParams = rootLayout.layoutParams as RecyclerView.LayoutParams

            videoView.setRoundedCorners(AppContextHolder.appContext.dpToPx(16))
            videoView.setBackgroundColor(AppContextHolder.appContext.getColor(android.R.color.black))
            videoView.setDisplayMode(4)
            videoView.selectDisplayView(0)
            // With five books, only position 4 gets the 36dp bottom margin and positions 0 to 3
            // get 0.
            if (position == discoverData.bookList.size - 1) {
                layoutParams.bottomMargin = rootLayout.context.dpToPx(36)
            } else {
                layoutParams.bottomMargin = rootLayout.context.dpToPx(0)
            }

            // Taps on the video view are forwarded to root, so they run the same navigation as a
            // tap on the card.
            videoView.clickNoRepeat {
                root.performClick()
            }
            val labelStr = discoverData.bookList[position].labelStr
            // Only the first label string is shown, and the label view is hidden when there are
            // none.
            if (labelStr.isNotEmpty()) {
                labelText.visibility = View.VISIBLE
                labelText.text = labelStr.first()
            } else {
                labelText.visibility = View.GONE
            }
            root.setOnClickListener {
                // The listener captures the position from bind time and looks the book up again
                // when tapped.
                val data = discoverData.bookList[position]
                DiscoverReporter.reportVideoShow(data, position, discoverData.cellName)
                // pageInfo is one object shared by every card and is overwritten on each click.
                // The third level is the 1-based position, so position 0 writes "1".
                pageInfo.also {
                    it.belongPage1stLevel = MenuLabels.homeLabel
                    it.belongPage2ndLevel = discoverData.cellName
                    it.belongPage3rdLevel = (position + 1).toString()
                }
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", data.bookId)
                    .withInt("chapterId", data.chapterId)
                    .withParcelable("sourcePageInfo", pageInfo)
                    .withInt("fromRecommend", 1)
                    .withString(
                        "playScene",
                        if (SensorEventReporter.instance.isCurrentChapter(data.chapterId)) PlayModeLabels.bigScreenSwitchContinuous else PlayModeLabels.bigScreenDirect
                    )
                    .navigation()
            }
        }
    }
}
