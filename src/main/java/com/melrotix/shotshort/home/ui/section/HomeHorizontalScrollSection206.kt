/*
 * Renders one discovery-feed block as a section of a sectioned RecyclerView adapter. It has a
 * header row showing the block title and one content row containing a horizontally scrolling list
 * of the block's books. Each content bind creates a new horizontal layout manager and adapter over
 * data.bookList, wires item clicks to open the player, and replaces the scroll listener. When
 * scrolling comes to rest, reportExposure checks each visible child and tracks a video-show event
 * for mostly visible books whose key is absent from exposedList. Both exposedList and pageInfo are
 * supplied by the caller and modified here, so other holders see these changes.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter206
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import com.chad.library.adapter.base.listener.OnItemClickListener

class HomeHorizontalScrollSection206(val data: DiscoverData,val exposedList:MutableList<String>,val pageInfo: PageInfo) :
    Section(
        SectionParameters.builder()
            .headerResourceId(R.layout.home_section_common_head_layout)
            .itemResourceId(R.layout.home_section_layout206)
            .build()
    ) {
    /**
     * Holder of the most recently bound content row. reportExposure reaches the list through it
     * and does nothing while it is still null.
     */
    var viewHolder: HomeHorizontalSection206ViewHolder? = null
    /**
     * The horizontal list is one content item, so this section is always one header plus a single
     * row.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        // The cast assumes the holder was created by getHeaderViewHolder. The title text and font
        // are set only if the binding and title view exist.
        val viewHolder = holder as CommonHeadLayoutViewHolder
        viewHolder.dataBinding?.headerTitle?.let {
            it.text = data.title
            TextStyleUtils.instance.applyFutura(it)
        }
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeHorizontalSection206ViewHolder(view!!)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, positionItem: Int) {
        // Any other holder type is ignored. The matching holder is stored so later scroll
        // callbacks and reportExposure target the row now showing this section.
        if (holder !is HomeHorizontalSection206ViewHolder) return
        viewHolder = holder
        val binding = viewHolder?.dataBinding ?: return
        binding.run {
            // The layout manager and adapter are rebuilt on each bind, so a recycled row cannot
            // carry over an old list or click handler.
            this.recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            val mAdapter = HorizontalScrollAdapter206()
            val imageList: List<DiscoverItemData> = data.bookList
            // data.bookList is handed to the adapter, so adapter positions match the bookList
            // indices used when clicking and reporting exposure.
            mAdapter.setNewInstance(imageList as MutableList<DiscoverItemData>)
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The position indexes bookList directly. pageInfo gets the home tab, this
                    // cell and the 1-based slot, so a click on position 4 stores "5".
                    var realPos = position
                    pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                    pageInfo.belongPage2ndLevel = data.cellName
                    pageInfo.belongPage3rdLevel = "${realPos + 1}"
                    val item=data.bookList[realPos]
                    // The clicked item's video-show event is sent before opening the player.
                    DiscoverReporter.reportVideoShow(item,realPos,data.cellName)
                    // Routes to the player with the item's book and chapter, and passes the shared
                    // pageInfo as sourcePageInfo. playScene is the continuous-switch label if
                    // SensorEventReporter reports item.chapterId as the current chapter, and the
                    // direct label if not.
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId",  item.bookId)
                        .withInt("chapterId", item.chapterId)
                        .withInt("fromRecommend", 1)
                        .withParcelable("sourcePageInfo", pageInfo)
                        .withString(
                            "playScene",
                            if (SensorEventReporter.instance.isCurrentChapter(item.chapterId)) PlayModeLabels.bigScreenSwitchContinuous else PlayModeLabels.bigScreenDirect
                        )
                        .navigation()
                }
            })
            // Old listeners are cleared because the same RecyclerView is rebound. Otherwise each
            // bind would add another listener, and one scroll stop would trigger reportExposure
            // repeatedly.
            this.recyclerView.clearOnScrollListeners()
            this.recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Exposure runs only when scrolling reaches the idle state, not while the list
                    // is moving.
                    if(newState== RecyclerView.SCROLL_STATE_IDLE)
                        reportExposure()
                }
            })
            this.recyclerView.adapter = mAdapter
        }
    }

    // 上报当前可见条目的曝光，同一条目只上报一次
    fun reportExposure() {
        // Nothing happens until a row is bound. The cast expects the LinearLayoutManager set
        // during binding.
        val layoutManager = viewHolder?.dataBinding?.recyclerView?.layoutManager ?: return
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPos = linearLayoutManager.findLastVisibleItemPosition()
        // These are adapter positions. With no laid-out children, both are
        // RecyclerView.NO_POSITION (-1), so the single pass on -1 is skipped.
        for (i in firstPos..lastPos) {
            if (i == -1) continue
            // Child views are counted from the first visible position: firstPos 2 and i 4 select
            // getChildAt(2).
            var childAt = viewHolder?.dataBinding?.recyclerView?.getChildAt(i - firstPos)
            if (null == childAt) continue
            // Children the helper does not judge mostly visible are skipped and stay out of
            // exposedList, so a later scroll stop can still report them.
            val mostlyVisible = CommonUtils.lazyInstance.isMostlyVisible(childAt)
            if (!mostlyVisible) continue
            // Skips positions past the end of bookList.
            if(data.bookList.size<=i) continue
            // The key is the cell name, a space and the book id, so cell "New" and book 7 give
            // "New 7". The same book appearing in another cell is reported separately. The key is
            // stored before the event is tracked, so each key is sent at most once per
            // exposedList.
            val uniqueKey = "${data.cellName} ${data.bookList[i].bookId}"
            if(exposedList.contains(uniqueKey)){
                Logger2.logWithTag(Logger2.tag, "findViewRanklistExposureToUser: 已曝光${uniqueKey}")
                continue
            }else{
                Logger2.logWithTag(Logger2.tag, "add key ${uniqueKey}||${data.bookList[i].bookName}")
                exposedList.add(uniqueKey)
            }
            //开始上报曝光
            val item=data.bookList[i]
            Logger2.logError("曝光---->>>>${item.bookId}")
            // The show path and the belong-page path both use the home tab, this cell and the
            // 1-based slot, so index 0 gives "1". The remaining fields come from the item.
            val videoShow = VideoShowBean.Builder().setVideoShow1stLevel(MenuLabels.homeLabel)
                .setVideoShow2ndLevel(data.cellName)
                .setVideoShow3rdLevel("${i+1}")
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel(MenuLabels.homeLabel)
                .setBelongPage2ndLevel(data.cellName)
                .setBelongPage3rdLevel("${i+1}")
                .setBelongPage4thLevel("")
                .setCoverUrl(item.coverUrl)
                .setVideoLanguage(item.videoLanguage)
                .setPlayStatus("未开始播放")
                .setVideoId(item.bookId.toString())
                .setVideoName(item.bookName)
                .setEpisodeNum(item.chapterOrder)
                .setBelongChannel(item.belongChannel)
                .setFirstCategory(item.video1stCategory)
                .setSecondCategory(item.video2ndCategory)
                .setThirdCategory(item.video3rdCategory)
            SensorEventReporter.instance.trackVideoShow(videoShow.build())
        }
    }
}
