/*
 * Shows watch history as a sideways-scrolling strip that fills one row of a sectioned
 * RecyclerView, reports which books are seen, and opens the player when one is tapped. The section
 * creates one HomeFollowViewHolder and keeps it once bound. updateData pushes books into that
 * holder's adapter, and refreshExposure reads what is visible, so both depend on the item having
 * been bound first. Show events are deduplicated through the exposedList passed in by the caller.
 * Clicks rewrite the shared pageInfo in place before handing it to the player route.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSectionLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.ui.adapter.HorizontalWatchHistoryAdapter
import com.melrotix.shotshort.home.util.TitleBinder
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import click.clickNoRepeat

class HomeWatchHistorySection(
    private var exposedList: MutableList<String>,
    private val pageInfo: PageInfo
) : Section(SectionParameters.builder().itemResourceId(R.layout.home_section_layout).build()) {

    /**
     * Set only in onBindItemViewHolder, so it stays null until the section's single item is bound
     * and is replaced if that item is rebound.
     */
    private var holder: HomeFollowViewHolder? = null
    /**
     * After updateData this is the very list instance the adapter holds, so refreshExposure maps
     * visible positions against exactly what the adapter shows.
     */
    var data: List<BookData> = emptyList()

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        this.holder = holder as HomeFollowViewHolder
    }

    /**
     * Always one item, because the whole horizontal list lives inside that single row.
     */
    override fun getContentItemsTotal(): Int = 1

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder = HomeFollowViewHolder(view!!, pageInfo)

    fun refreshExposure() {
        // The cast relies on the LinearLayoutManager installed in the holder's init block. The
        // visible positions are adapter positions, which can include the footer.
        val layoutManager = holder?.dataBinding?.recyclerView?.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        (first..last).forEach { index ->
            if (index == -1) return@forEach

            // Child views are counted from the first visible one. For example, first=3 and last=5
            // read children 0, 1 and 2. When nothing is visible, both positions are -1 and that
            // lone index is skipped above.
            val view = holder?.dataBinding?.recyclerView?.getChildAt(index - first)
            if (view != null) {
                val isCompletelyVisible = CommonUtils.instance.isMostlyVisible(view)
                if (isCompletelyVisible) {
                    // Positions at or past the data size are ignored, such as the footer after the
                    // last book. With 4 books, position 4 is the footer.
                    if (data.size > index) {
                        val it = data[index]
                        // The key depends only on bookId. A book is therefore reported once for as
                        // long as the caller's list keeps its tag, however often it scrolls back
                        // into view.
                        val exposedTag = "History ${it.bookId}"
                        if (exposedList.contains(exposedTag)) {
                            Logger2.instance.logError("findViewRanklistExposureToUser: 已曝光${exposedTag}")
                            return@forEach
                        }

                        Logger2.instance.logError("add key ${exposedTag}||${it.bookName}")
                        exposedList.add(exposedTag)
                        val line1 = index + 1
                        val builder = VideoShowBean.Builder()
                            .setVideoShow1stLevel("My List")
                            .setVideoShow2ndLevel("History")
                            .setVideoShow3rdLevel((line1).toString())
                            .setVideoShow4thLevel("")
                            .setBelongPage1stLevel("My List")
                            .setBelongPage2ndLevel("History")
                            .setBelongPage3rdLevel((line1).toString())
                            .setBelongPage4thLevel("")
                            .setCoverUrl(it.coverKey)
                            .setVideoLanguage(it.videoLanguage)
                            .setPlayStatus("未开始播放")
                            .setVideoId(it.bookId.toString())
                            .setVideoName(it.bookName)
                            .setEpisodeNum(it.chapterOrder)
                            .setBelongChannel(it.belongChannel)
                            .setFirstCategory(it.video1stCategory)
                            .setSecondCategory(it.video2ndCategory)
                            .setThirdCategory(it.video3rdCategory)
                        SensorEventReporter.trackVideoShow(builder.build())
                    }
                }
            }
        }
    }



    /**
     * Does nothing until the item is bound: with no holder or adapter list it returns before data
     * is touched. showFooter adds one trailing cell that opens the history screen.
     */
    fun updateData(newData: List<BookData>, showFooter: Boolean = false) {
        holder?.adapter?.data ?: return
        // Refill the adapter's own list in place
        val tempData = holder?.adapter?.data as MutableList<BookData>
        tempData.clear()
        tempData.addAll(newData)
        holder?.adapter?.setList(tempData)
        if (showFooter) {
            val footerView =
                View.inflate(holder?.adapter?.context, R.layout.home_item_history_footer, null)
            footerView.clickNoRepeat {
                TheRouter.build("/home/activity_history").navigation()
            }

            // Clearing first keeps repeated calls from stacking footers, so at most one footer
            // exists afterwards.
            holder?.adapter?.removeAllFooterView()

            // This runs after addFooterView so the footer container exists. It then fixes that
            // container at 110dp wide, making it a narrow cell at the end of the horizontal strip.
            holder?.adapter?.addFooterView(footerView, 0)
            (holder?.adapter?.footerLayout?.layoutParams as RecyclerView.LayoutParams).width =
                AppContextHolder.appContext.dpToPx(110)
        } else {
            holder?.adapter?.removeAllFooterView()
        }
        // Shares the adapter's list rather than newData, keeping refreshExposure in step with the
        // displayed items.
        this.data = tempData
    }


    /**
     * Builds the strip once per holder: header, horizontal list and click handling. adapter stays
     * null only if dataBinding is null.
     */
    class HomeFollowViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeSectionLayoutBinding>(itemView) {
        var adapter: HorizontalWatchHistoryAdapter? = null
        init {
            dataBinding?.apply {
                val context = recyclerView.context
                val title = context.getString(R.string.home_section_title_history)
                TitleBinder.bindHeader(root, title, "/home/activity_collection")

                adapter = HorizontalWatchHistoryAdapter()
                recyclerView.layoutManager =
                    LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                recyclerView.adapter = adapter
                // Every click passes the same pageInfo instance the section was given, so all
                // items overwrite one shared object.
                adapter?.setOnItemClickListener { adapter, view, position ->
                    handleItemClick(this@HomeFollowViewHolder, pageInfo, adapter, view, position)
                }
            }
        }

        private fun handleItemClick(
            holder: HomeFollowViewHolder,
            pageInfo: PageInfo,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A position past the end of the list does nothing.
            if (adapter.data.size > position) {
                // A non-BookData item gives null. The click report and navigation are then
                // skipped, but pageInfo below is still rewritten.
                val data = adapter.data[position] as? BookData?
                holder.reportHistoryShow(data, position)
                // pageInfo is changed in place. For example, position 2 writes "3" to both third
                // levels, and these values persist for anyone else holding this object.
                pageInfo.belongPage1stLevel = MenuLabels.myListLabel
                pageInfo.belongPage2ndLevel = MenuLabels.historyLabel
                val line1 = position + 1
                pageInfo.belongPage3rdLevel = line1.toString()
                pageInfo.videoPage1stLevel = MenuLabels.myListLabel
                pageInfo.videoPage2ndLevel = MenuLabels.historyLabel
                pageInfo.videoPage3rdLevel = line1.toString()
                data?.let {
                    val it1 = TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", data.bookId)
                        .withInt("chapterId", data.chapterId)
                        .withParcelable("sourcePageInfo", pageInfo)
                        .withInt("fromRecommend", 0)
                    it1.navigation()
                }
            }
        }

        /**
         * Sends a click event through trackVideoClick, with fields built as in the show event.
         * Nothing is sent for a null item.
         */
        private fun reportHistoryShow(data: BookData?, position: Int) {
            data?.let {
                val line1 = position + 1
                val builder = VideoShowBean.Builder()
                    .setVideoShow1stLevel("My List")
                    .setVideoShow2ndLevel("History")
                    .setVideoShow3rdLevel((line1).toString())
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel("My List")
                    .setBelongPage2ndLevel("History")
                    .setBelongPage3rdLevel((line1).toString())
                    .setBelongPage4thLevel("")
                    .setCoverUrl(it.coverUrl)
                    .setVideoLanguage(it.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId(it.bookId.toString())
                    .setVideoName(it.bookName)
                    .setEpisodeNum(it.chapterOrder)
                    .setBelongChannel(it.belongChannel)
                    .setFirstCategory(it.video1stCategory)
                    .setSecondCategory(it.video2ndCategory)
                    .setThirdCategory(it.video3rdCategory)
                SensorEventReporter.trackVideoClick(builder.build())
            }
        }
    }

}
