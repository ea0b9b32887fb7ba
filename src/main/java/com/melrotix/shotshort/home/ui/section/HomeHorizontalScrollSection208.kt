/*
 * Shows one DiscoverData cell as a titled, horizontally scrolling row inside a sectioned
 * RecyclerView. The header binds the cell title. The single content item builds an inner
 * horizontal list with HorizontalScrollAdapter208, a click handler that writes position levels and
 * routes to the player, and a listener that reports exposure when scrolling stops. The last bound
 * holder is kept in viewHolder because reportExposedItems reads the inner list from it, so
 * exposure reporting does nothing until an item is bound. Reported keys go into the
 * caller-supplied exposedList, so a book is reported once for as long as that list keeps its key.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter208
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import com.chad.library.adapter.base.listener.OnItemClickListener

class HomeHorizontalScrollSection208(
    private val data: DiscoverData,
    private val exposedList:MutableList<String>,
    private val pageInfo: PageInfo,
    ) : Section(SectionParameters.builder().headerResourceId(R.layout.home_section_common_head_layout).itemResourceId(
        R.layout.home_section_layout208
    ).build()) {


    private var viewHolder: HomeHorizontalSection208ViewHolder? = null


    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeHorizontalSection208ViewHolder(view!!)
    }



    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        // A hard cast, so a header holder of any other type throws ClassCastException here.
        val headViewHolder = (holder as CommonHeadLayoutViewHolder)
        headViewHolder.dataBinding?.let {
            it.headerTitle.let { binding ->
                binding.text = data.title
                TextStyleUtils.applyFutura(binding)
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val vh = (holder as? HomeHorizontalSection208ViewHolder) ?: return

        // Stored before binding so that reportExposedItems can later reach the inner RecyclerView.
        this.viewHolder = vh

        vh.dataBinding?.let { binding ->

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context,
                RecyclerView.HORIZONTAL, false)
            val adapter = HorizontalScrollAdapter208()

            // The adapter and the click and exposure code all index the same bookList, so their
            // positions line up.
            adapter.setNewInstance(data.bookList as MutableList<DiscoverItemData>)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // This writes to the shared pageInfo, not a copy. The third level is 1-based,
                    // so a tap on position 0 writes "1". That same object is then sent as
                    // sourcePageInfo.
                    pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                    pageInfo.belongPage2ndLevel = data.cellName
                    pageInfo.belongPage3rdLevel = (position + 1).toString()

                    val item = data.bookList[position]

                    DiscoverReporter.reportVideoShow(item,position,data.cellName)

                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", item.bookId)
                        .withInt("chapterId", item.chapterId)
                        .withInt("fromRecommend", 1)
                        .withParcelable("sourcePageInfo", this@HomeHorizontalScrollSection208.pageInfo)
                        .withString("playScene",
                            if (SensorEventReporter.isCurrentChapter(item.chapterId)) {
                                PlayModeLabels.bigScreenSwitchContinuous
                            } else {
                                PlayModeLabels.bigScreenDirect
                            }
                        )
                        .navigation()
                }

            })
            // Clearing first keeps rebinds of a recycled holder from stacking listeners, each of
            // which would run reportExposedItems again.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Exposure is checked only once scrolling settles to idle, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 处理滚动结束后的逻辑
                        reportExposedItems()
                    }
                }
            })
            binding.recyclerView.adapter = adapter
        }

    }

    fun reportExposedItems(){
        // Returns when nothing has been bound yet. After this it assumes a LinearLayoutManager,
        // which onBindItemViewHolder sets.
        val layoutManager = viewHolder?.dataBinding?.recyclerView?.layoutManager
        if (layoutManager == null) {
            return
        }
        val linearLayoutManager = viewHolder?.dataBinding?.recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

        // When nothing is visible, both positions are -1. The range is then just -1, and the i !=
        // -1 check skips it.
        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                if (i != -1) {
                    val childAt =
                        viewHolder?.dataBinding?.recyclerView?.getChildAt(i - firstVisibleItemPosition)
                    // Only children accepted by isMostlyVisible are reported. The others are
                    // checked again at the next idle state.
                    if (childAt != null && CommonUtils.instance.isMostlyVisible(childAt)) {
                        // ViewVisibilityUtil已确保视图可见
                        if (data.bookList.size > i) {
                            val item = data.bookList[i]
                            // A cell named "Top" and book 42 give the key "Top 42". The same book
                            // in two cells therefore gets two separate keys.
                            val itemKey = data.cellName + " " + item.bookId
                            if (exposedList.contains(itemKey)) {
                                Logger2.logDebugTagged(Logger2.tag, "findViewRanklistExposureToUser: 已曝光${itemKey}")
                            } else {
                                Logger2.logDebugTagged(Logger2.tag, "add key ${itemKey}||${item.bookName}")
                                exposedList.add(itemKey)
                                Logger2.logInfo("曝光---->>>>" + item.bookId)
                                val firstLevel = MenuLabels.homeLabel
                                val secondLevel = data.cellName
                                // The third level is the 1-based position, as in the click
                                // handler. The fourth levels stay empty.
                                val thirdLevel = (i + 1).toString()
                                var videoShowBean = VideoShowBean.Builder()
                                    .setVideoShow1stLevel(firstLevel)
                                    .setVideoShow2ndLevel(secondLevel)
                                    .setVideoShow3rdLevel(thirdLevel)
                                    .setVideoShow4thLevel("")
                                    .setBelongPage1stLevel(firstLevel)
                                    .setBelongPage2ndLevel(secondLevel)
                                    .setBelongPage3rdLevel(thirdLevel)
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
                                    .build()
                                SensorEventReporter.trackVideoShow(videoShowBean)
                            }
                        }
                    }
                }
                if (i == lastVisibleItemPosition) {
                    break
                }
            }
        }
    }



    fun getData(): DiscoverData = data

    /**
     * Returns the same mutable list, typed as read-only.
     */
    fun getExposedList(): List<String> = exposedList

    fun getPageInfo(): PageInfo = pageInfo

    fun getViewHolder(): HomeHorizontalSection208ViewHolder? = viewHolder

    /**
     * Lets callers replace or clear the holder that reportExposedItems reads.
     */
    fun setViewHolder(holder: HomeHorizontalSection208ViewHolder?) {
        viewHolder = holder
    }

}
