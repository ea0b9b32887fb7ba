/*
 * Shows one home discover block as a section: a header with the block title and a single item row
 * that holds a nested two-column staggered grid of books. Binding the row sets the grid's spacing
 * and layout, gives it a copy of the books, routes taps to the player with filled-in page info,
 * and runs reportExposure whenever scrolling stops. appendData adds the same books to both the
 * block's list and the adapter's copy, so a tap's position still indexes data.bookList.
 * reportExposure sends one show event per mostly visible book whose key is not yet in the shared
 * exposedList, and does nothing until the row has been bound.
 */
package com.melrotix.shotshort.home.ui.section

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.adapter.HomeVerticalAdapter207
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * exposedList is owned by the caller and only appended to here, so a book reported by this section
 * stays reported across rebinds.
 */
class HomeVerticalSection207(val data: DiscoverData, val exposedList: MutableList<String>, val pageInfo: PageInfo) :
    Section(
        SectionParameters.builder().headerResourceId(R.layout.home_section_common_head_layout)
            .itemResourceId(R.layout.home_section_layout207).build()
    ) {
    /**
     * Both stay null until onBindItemViewHolder runs, and each bind replaces them; appendData and
     * reportExposure act on whatever was bound last.
     */
    var adapter: HomeVerticalAdapter207? = null
    var viewHolder: HomeVerticalSection207ViewHolder? = null
    val tag = HomeVerticalSection207::class.java.simpleName

    /**
     * The whole grid lives inside one row, so the section contributes a header plus exactly one
     * item.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        // The non-null assertion throws if no inflated header view is passed in.
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeVerticalSection207ViewHolder(view!!)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        val headViewHolder = holder as CommonHeadLayoutViewHolder
        val itemHoderBinding = headViewHolder.dataBinding
        // If the binding or its title view is null, the header is left unset without error.
        itemHoderBinding?.headerTitle?.let {
            it.text = data.title
            TextStyleUtils.instance.applyFutura(it)
        }

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A holder of any other type is ignored.
        val itemViewHolder = holder as? HomeVerticalSection207ViewHolder ?: return
        // Kept so reportExposure can reach the nested grid's layout manager later.
        viewHolder = itemViewHolder
        val itemHoderBinding = itemViewHolder.dataBinding
        if (itemHoderBinding != null) {
            //设置网格间距
            val decoration = object : RecyclerView.ItemDecoration() {
                var lastPosition: Int = -1
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // For example, at a density of 3, spacing is 36px, so each column gets 18px on
                    // its inner side and the two columns end up 36px apart.
                    val spacing = view.context.dpToPx(12)  // 12dp
                    val currentPosition = parent.getChildAdapterPosition(view)
                    // Every laid-out position gets its offsets here.
                    // Positions without an adapter position return without touching outRect.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        // 无有效位置时不设置偏移
                        return
                    }
                    // 顶部和底部间距
                    outRect.bottom = spacing
                    // 第一行不设置顶部偏移，其他行设置顶部偏移
                    if (currentPosition == 0 || currentPosition == 1) {
                        outRect.top = 0 // 第一行不设置顶部间距
                    } else {
                        // Rows after the first get both this top offset and the bottom offset of
                        // the row above, giving 24dp between rows.
                        outRect.top = spacing // 其他行设置顶部间距，分隔行间内容
                    }

                    // 左右间距（列偏移）
                    val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    // With two spans, an even index is the left column and an odd index is the
                    // right one.
                    val spanIndex = params.spanIndex
                    Logger2.instance.logDebug("spanIndex $spanIndex")
                    if (spanIndex % 2 == 0) {
                        // 左列
                        outRect.left = 0
                        outRect.right = spacing / 2 // 右边偏移一半的间距
                    } else {
                        // 右列
                        outRect.left = spacing / 2 // 左边偏移一半的间距
                        outRect.right = 0
                    }

                    lastPosition = currentPosition
                }
            }
            // Rebinding runs this code again, and without the check each bind would add another
            // decoration whose offsets pile up.
            if (itemHoderBinding.recyclerView.itemDecorationCount == 0) itemHoderBinding.recyclerView.addItemDecoration(decoration)
            itemHoderBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

            // The adapter holds a copy of bookList, not the same list, which is why appendData has
            // to add new books to both.
            adapter = HomeVerticalAdapter207().apply {
                setNewInstance(this@HomeVerticalSection207.data.bookList.toMutableList())
            }
            // pageInfo is filled in on the shared object before it is passed along; the third
            // level is one-based, so a tap on position 0 records "1".
            adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                pageInfo.belongPage2ndLevel = data.cellName
                pageInfo.belongPage3rdLevel = "${position + 1}"
                data.bookList.get(position).let { itemData ->
                    DiscoverReporter.reportVideoShow(itemData, position, data.cellName)
                    // Opens the player for the tapped book and chapter, marked as coming from a
                    // recommendation.
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", itemData.bookId)
                        .withInt("chapterId", itemData.chapterId)
                        .withInt("fromRecommend", 1)
                        .withParcelable("sourcePageInfo", pageInfo)
                        .withString(
                            "playScene",
                            if (SensorEventReporter.instance.isCurrentChapter(itemData.chapterId)) {
                                // Continuous switching is chosen only when the reporter says this
                                // chapter is the current one; otherwise playback starts directly.
                                PlayModeLabels.bigScreenSwitchContinuous
                            } else {
                                PlayModeLabels.bigScreenDirect
                            }
                        )
                        .navigation()
                }
            }
            itemHoderBinding.recyclerView.setHasFixedSize(true)
            // Scrolling is left to the outer list, which sizes this grid to its full height.
            itemHoderBinding.recyclerView.setNestedScrollingEnabled(false)
            // Cleared before adding so repeated binds do not stack listeners; this also removes
            // any other scroll listeners on the grid.
            itemHoderBinding.recyclerView.clearOnScrollListeners()
            itemHoderBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Exposure is checked only when scrolling settles, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportExposure()
                    }
                }
            })

            // The adapter is attached last, after the decoration, layout manager, click handler
            // and listener are in place.
            itemHoderBinding.recyclerView.adapter = adapter
        }
    }

    /**
     * For example, with 10 books already in the adapter, appending 6 inserts 6 items starting at
     * position 10. If the row was never bound, only data.bookList grows, and the next bind copies
     * the full list.
     */
    fun appendData(first: DiscoverData) {
        (data.bookList as MutableList<DiscoverItemData>).addAll(first.bookList)
        val oldPosition = adapter?.data?.size
        adapter?.data?.addAll(first.bookList)
        Logger2.instance.logDebug("add more data: ${first.bookList.size}")
        adapter?.notifyItemRangeInserted(oldPosition ?: 0, first.bookList.size)
    }

    /**
     * Works on the layout manager of the last bound row, so it must run after
     * onBindItemViewHolder.
     */
    fun reportExposure() {
        val layoutManager = viewHolder?.dataBinding?.recyclerView?.layoutManager ?: return
        // Each call returns one position per span, so with two columns each array has two entries.
        var firstVisiblePos: IntArray = (layoutManager as StaggeredGridLayoutManager)
            .findFirstVisibleItemPositions(null)
        var lastVisiblePos: IntArray = layoutManager
            .findLastVisibleItemPositions(null)
        // The range runs from the lowest first to the highest last position over all spans. An
        // empty span gives NO_POSITION, which the loop skips.
        var firstPos1 = firstVisiblePos.minOrNull() ?: RecyclerView.NO_POSITION
        var lastPos1 = lastVisiblePos.maxOrNull() ?: RecyclerView.NO_POSITION

        Logger2.logError(tag, "firstVisiblePos: ${firstVisiblePos.first()} ${firstVisiblePos.last()}" + "  ||  ${lastVisiblePos.first()} ${lastVisiblePos.last()}" + "$")

        // For example, firsts [4, 5] and lasts [9, 8] give the range 4 to 9.
        if (firstPos1 <= lastPos1) {
            for (i in firstPos1..lastPos1) {
                if (i == RecyclerView.NO_POSITION)
                    continue
                // Looks up the child view laid out for adapter position i.
                var view2 = layoutManager.findViewByPosition(i)  // 获取指定位置的视图
                // Null when the position has no laid-out view, which counts as not visible.
                var visibility = view2?.let { CommonUtils.instance.isMostlyVisible(it) }
                if (visibility == true) {

                    // Skips grid positions that have no matching entry in data.bookList.
                    if (data.bookList.size <= i) {
                        continue
                    }

                    val bookData = data.bookList[i]

                    // The key includes cellName, so the same book shown in another cell is
                    // reported separately.
                    var key = (data.cellName + " " + bookData.bookId)
                    if (exposedList.contains(key)) {
                        Logger2.logError(tag, "findViewRanklistExposureToUser: 已曝光" + key)
                    } else {
                        Logger2.logError(tag, "add key $key||" + bookData.bookName)
                        exposedList.add(key)
                        Logger2.logError(tag, "曝光---->>>>" + bookData.bookId)


                        // Show and page levels use the same one-based index, the fourth levels are
                        // empty, and the play status is always set to not yet started.
                        val builder = VideoShowBean.Builder().setVideoShow1stLevel(MenuLabels.homeLabel)
                            .setVideoShow2ndLevel(data.cellName).setVideoShow3rdLevel("${i + 1}")
                            .setVideoShow4thLevel("")
                            .setBelongPage1stLevel(MenuLabels.homeLabel)
                            .setBelongPage2ndLevel(data.cellName).setBelongPage3rdLevel("${i + 1}")
                            .setBelongPage4thLevel("")
                            .setCoverUrl(bookData.coverUrl)
                            .setVideoLanguage(bookData.videoLanguage)
                            .setPlayStatus("未开始播放")
                            .setVideoId(
                                bookData.bookId.toString()
                            )
                            .setVideoName(bookData.bookName)
                            .setEpisodeNum(bookData.chapterOrder)
                            .setBelongChannel(bookData.belongChannel)
                            .setFirstCategory(bookData.video1stCategory)
                            .setSecondCategory(bookData.video2ndCategory)
                            .setThirdCategory(bookData.video3rdCategory)
                        // The key is added before the event is sent, so each key is reported at
                        // most once.
                        SensorEventReporter.instance.trackVideoShow(builder.build())
                    }
                }
            }
        }
    }
}
