/*
 * A home-feed section with a title header and one content row that holds a tab strip over a
 * ViewPager, one page per entry of data.tagBookList. Each page is a horizontal three-row grid of
 * books. The first bind with a binding builds the pager adapter, the page listener and the tab
 * styling, guarded by initCount. Pages are inflated on demand and cached in pageViews by page
 * index. Selecting a tab restyles the tabs, stores selectedTab and calls reportExposure, which
 * reports each mostly visible book of that page once, using the caller-supplied exposedList.
 * Clicking a book reports it, fills pageInfo and navigates to the player route.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSectionItemLayout202Binding
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.ui.adapter.RankListAdapter
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * exposedList is owned by the caller and holds exposure keys across binds. pageInfo is mutated on
 * every click before being passed to the player.
 */
class HomeHorizontalGridSection202(
    val activity: FragmentActivity,
    val data: DiscoverData,
    val exposedList: MutableList<String>,
    val pageInfo: PageInfo,
) : Section(
    SectionParameters
        .builder()
        .headerResourceId(R.layout.home_section_common_head_layout)
        .itemResourceId(R.layout.home_section_item_layout_202)
        .build(),
) {
    /**
     * The first holder created is kept, and every later call returns it, so later inflated views
     * are not wrapped.
     */
    var itemViewHolder: HomeSectionViewHolder202? = null
    /**
     * All tabs and pages live inside this single content item.
     */
    override fun getContentItemsTotal(): Int = 1

    /**
     * The view is force-unwrapped, so a null view throws here.
     */
    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder = CommonHeadLayoutViewHolder(view!!)

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        if (itemViewHolder == null) {
            itemViewHolder = HomeSectionViewHolder202(view!!)
        }
        return itemViewHolder!!
    }

    /**
     * Counts completed setups; once it is 1, later binds skip building the adapter, listener and
     * tab styling.
     */
    var initCount = 0
    var boundViewHolder: HomeSectionViewHolder202? = null

    /**
     * Only the title text and its font are set; a holder without a binding is left unchanged.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        val headTitleBinding = (holder as CommonHeadLayoutViewHolder).dataBinding
        if (headTitleBinding != null) {
            headTitleBinding.headerTitle?.let {
                it.text = data.title
                TextStyleUtils.applyFutura(it)
            }
        }
    }

    /**
     * Index of the page whose grid reportExposure scans; starts at 0 and is only changed by
     * onPageSelected.
     */
    var selectedTab = 0
    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
    ) {
        if (holder !is HomeSectionViewHolder202) return
        boundViewHolder = holder
        // Tab titles are collected in tagBookList order, so tab i, page i and tagBookList[i]
        // always describe the same tag.
        val list = ArrayList<String>()

        data.tagBookList.forEach {
            list.add(it.tagName)
        }

        val dataBinding: HomeSectionItemLayout202Binding? = boundViewHolder?.dataBinding
        if (dataBinding != null) {
            Logger2.logDebug("instantiateItem onBindItemViewHolder")

            if (initCount == 0) {
                initCount++
                dataBinding.viewPager.adapter = object : PagerAdapter() {
                    override fun isViewFromObject(
                        view: View,
                        o: Any,
                    ): Boolean {
                        // Each page's key object is its own view, as returned by instantiateItem.
                        return view == o
                    }

                    override fun getCount(): Int {
                        // An empty tagBookList gives no pages and no tabs.
                        return list.size
                    }

                    override fun instantiateItem(
                        container: ViewGroup,
                        position: Int,
                    ): Any {
                        Logger2.logDebug("instantiateItem 加载ViewPager  " + pageViews)

                        // A cached page is reused as is, keeping its adapter and scroll state;
                        // only a missing page is inflated and wired.
                        var contentView = pageViews.get(position)
                        if (contentView == null) {
                            contentView = LayoutInflater.from(container.context)
                                .inflate(R.layout.home_fragment_rank_list_fragment, container, false)
                            pageViews.put(position, contentView!!)
                            val ry = contentView.findViewById<RecyclerView>(R.id.ry)!!
                            val rankListAdapter = RankListAdapter()
                            // Span count 3 in horizontal orientation means three rows filled
                            // column by column, so nine books form three columns of three.
                            ry.layoutManager = GridLayoutManager(ry.context, 3, RecyclerView.HORIZONTAL, false)
                            ry.isNestedScrollingEnabled = false

                            val tempItem = data.tagBookList[position]
                            val adapterList = tempItem.bookList
                            rankListAdapter.setList(adapterList)
                            // The lambda's position shadows the page index; here it is the book's
                            // index within this tag's list.
                            rankListAdapter.setOnItemClickListener { adapter, view1, position ->
                                DiscoverReporter.reportVideoShow(adapterList[position], position, data.cellName + "-" + tempItem.tagCellName)

                                val bookData = rankListAdapter.data[position]
                                pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                                // For cellName "Top" and tagCellName "Hot", clicking index 2 gives
                                // level two "Top-Hot" and level three "3".
                                pageInfo.belongPage2ndLevel = data.cellName + "-" + tempItem.tagCellName
                                pageInfo.belongPage3rdLevel = (position + 1).toString()
                                TheRouter.build("/watchplaylet/main")
                                    .withInt("bookId", bookData.bookId)
                                    .withInt("chapterId", bookData.chapterId)
                                    .withParcelable("sourcePageInfo", pageInfo)
                                    .withInt("fromRecommend", 1)
                                    .withString(
                                        "playScene",
                                        if (SensorEventReporter.isCurrentChapter(bookData.chapterId)) PlayModeLabels.bigScreenSwitchContinuous else PlayModeLabels.bigScreenDirect,
                                    )
                                    .navigation()
                            }
                            ry.adapter = rankListAdapter
                        }
                        // The view is re-added on every instantiation; destroyItem detaches it, so
                        // a cached view has no parent when it returns.
                        container.addView(contentView)
                        return contentView
                    }

                    override fun destroyItem(
                        container: ViewGroup,
                        position: Int,
                        view: Any,
                    ) {
                        // Only detaches the page; its pageViews entry stays for reuse.
                        container.removeView(view as View)
                    }
                }

                dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        i: Int,
                        v: Float,
                        i1: Int,
                    ) {
                    }

                    // selectedTab is set before reportExposure so the report scans the newly
                    // selected page.
                    override fun onPageSelected(position: Int) {
                        updateTabBackgrounds(dataBinding.tabLayout, position)
                        selectedTab = position
                        reportExposure()
                    }

                    override fun onPageScrollStateChanged(i: Int) {}
                })
                // Titles are passed in the same order as the pages.
                dataBinding.tabLayout.setViewPager(dataBinding.viewPager, list.toTypedArray<String>())
                // Highlights tab 0 to match the pager's starting page.
                updateTabBackgrounds(dataBinding.tabLayout, 0)
                // Restyle the tab titles after a short delay
                dataBinding.tabLayout.postDelayed({
                    // Compact pill-shaped tabs: first tab aligned to the parent's left, 8dp gaps, 12x4dp padding
                    for (i in 0 until dataBinding.tabLayout.tabCount) {
                        val titleView = dataBinding.tabLayout.getTitleView(i)

                        // The cast requires each title view's parent to be a RelativeLayout; any
                        // other layout params would throw.
                        val lp = titleView.layoutParams as RelativeLayout.LayoutParams
                        if (i == 0) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            // A zero start margin keeps the first tab flush with the strip's left
                            // edge.
                            lp.marginStart = titleView.context.dpToPx(0)
                            lp.marginEnd = titleView.context.dpToPx(8)
                        } else {
                            lp.marginStart = titleView.context.dpToPx(8)
                            lp.marginEnd = titleView.context.dpToPx(8)
                        }

                        val padH = titleView.context.dpToPx(12)
                        val padV = titleView.context.dpToPx(4)
                        titleView.setPadding(padH, padV, padH, padV)
                        TextStyleUtils.applyFutura(titleView)
                    }
                }, 50)
            }
        }
    }

    /**
     * Shared by instantiateItem, which fills it, and reportExposure, which reads it; no shown code
     * removes entries.
     */
    var pageViews = hashMapOf<Int, View>()

    fun reportExposure() {
        Logger2.logDebugTagged(
            HomeHorizontalGridSection202::class.java.simpleName,
            "findViewExposureToUser " + pageViews,
        )
        // Nothing is reported until the selected page has been inflated.
        val contentView = pageViews[selectedTab] ?: return
        val ry = contentView.findViewById<RecyclerView?>(R.id.ry)
        if (ry?.layoutManager == null) return

        val layoutManager = ry.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible items both are RecyclerView.NO_POSITION, so the loop runs once on that
        // value and skips it.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (i == RecyclerView.NO_POSITION) continue

            // Children are indexed from the first visible item: if it is 3, item 5 maps to child
            // 2.
            val itemView = ry.getChildAt(i - firstVisibleItemPosition)
            val discoverTagBookItemData = data.tagBookList[selectedTab]
            // The size check keeps i inside this tag's book list even when the grid shows more
            // positions.
            if (itemView != null && CommonUtils.getLazyInstance().isMostlyVisible(itemView) &&
                discoverTagBookItemData.bookList.size > i
            ) {
                // 已呈现在视图中
                val tvPlayletItemData = discoverTagBookItemData.bookList[i]

                // Key is cell name, tab index and book id, e.g. "Top 1 42", so the same book under
                // another tab counts as a separate exposure.
                val key =
                    data.cellName + " " + selectedTab + " " +
                        tvPlayletItemData.bookId
                // A key already present is only logged, so each book is reported once per tab for
                // as long as exposedList keeps it.
                if (exposedList.contains(key)) {
                    Logger2.logErrorTagged(
                        HomeHorizontalGridSection202::class.java.simpleName,
                        "findViewRanklistExposureToUser: 已曝光" + key,
                    )
                } else {
                    Logger2.logErrorTagged(
                        HomeHorizontalGridSection202::class.java.simpleName,
                        "曝光 add key " + key + "||" + tvPlayletItemData.bookName,
                    )
                    exposedList.add(key)

                    Logger2.logErrorTagged(
                        HomeHorizontalGridSection202::class.java.simpleName,
                        "曝光---->>>>" + tvPlayletItemData.bookId,
                    )
                    val lv1 = MenuLabels.homeLabel
                    // The exposure path uses tagName, whereas click navigation uses tagCellName.
                    val lv2 = data.cellName + "-" + discoverTagBookItemData.tagName

                    // The third level is the 1-based grid index, e.g. i = 0 reports "1".
                    val videoShowBean =
                        VideoShowBean.Builder()
                            .setVideoShow1stLevel(lv1)
                            .setVideoShow2ndLevel(lv2)
                            .setVideoShow3rdLevel((i + 1).toString())
                            .setVideoShow4thLevel("")
                            .setBelongPage1stLevel(lv1)
                            .setBelongPage2ndLevel(lv2)
                            .setBelongPage3rdLevel((i + 1).toString())
                            .setBelongPage4thLevel("")
                            .setCoverUrl(tvPlayletItemData.coverUrl)
                            .setVideoLanguage(tvPlayletItemData.videoLanguage)
                            .setPlayStatus("未开始播放")
                            .setVideoId(tvPlayletItemData.bookId.toString())
                            .setVideoName(tvPlayletItemData.bookName)
                            .setEpisodeNum(tvPlayletItemData.chapterOrder)
                            .setBelongChannel(tvPlayletItemData.belongChannel)
                            .setFirstCategory(tvPlayletItemData.video1stCategory)
                            .setSecondCategory(tvPlayletItemData.video2ndCategory)
                            .setThirdCategory(tvPlayletItemData.video3rdCategory)
                    SensorEventReporter.trackVideoShow(videoShowBean.build())
                }
            }
        }
    }

    /**
     * Gives the selected tab the select drawable and every other tab the normal one; an index
     * outside 0 until tabCount leaves all tabs normal.
     */
    private fun updateTabBackgrounds(
        tabLayout: SlidingTabLayout,
        selectedIndex: Int,
    ) {
        for (i in 0 until tabLayout.tabCount) {
            val titleView = tabLayout.getTitleView(i)
            if (selectedIndex == i) {
                titleView.setBackgroundResource(R.drawable.home_shape_rank_select_bg)
            } else {
                titleView.setBackgroundResource(R.drawable.home_shape_rank_normal_bg)
            }
        }
    }
}
