/*
 * Shows the user's watch history and followed list as two sections of one RecyclerView, with
 * pull-to-refresh, load-more paging and exposure tracking of visible rows. HomeViewModel loads the
 * data, and two LiveData observers push it into the sections and settle the refresh layout's
 * state. The shared `page` counter decides whether follow results replace or extend the list. Once
 * each scroll stops, and shortly after each data update, the visible rows are checked and each
 * newly seen book is reported at most once, using the `exposedIds` list. A pull-to-refresh clears
 * that list.
 */
package com.melrotix.shotshort.home.ui.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeFragmentLibraryBinding
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.FollowData
import com.melrotix.shotshort.home.ui.section.HomeFollowSection
import com.melrotix.shotshort.home.ui.section.HomeMyListCollectionSection
import com.melrotix.shotshort.home.ui.section.HomeWatchHistorySection
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class MyLibraryActivity : Hilt_MyLibraryActivity<HomeFragmentLibraryBinding, HomeViewModel>() {
    /**
     * Routing the title bar's back button through onBackPressed means it also gets the pending
     * charge-dialog check.
     */
    override val leftClickListener: View.OnClickListener? get() {
        return View.OnClickListener { onBackPressed() }
    }

    override val titleText: String get() {
        return getString(R.string.home_title_history)
    }


    /**
     * These stay null until setupListeners creates them, so the observers reach them with ?. and
     * drop any data that arrives before then.
     */
    private var watchHistorySection: HomeWatchHistorySection? = null
    private var myListSection: HomeMyListCollectionSection? = null

    /**
     * Marks the first load as done, so each later onResume reloads both lists.
     */
    override fun onInitData() {
        super.onInitData()
        firstLoad = false
        viewModel.loadBooks(page)
        viewModel.loadFollow()
    }

    override fun setupViews() {
        super.setupViews()
        // Exposure is checked only once scrolling stops, not on every scrolled pixel.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure(this@MyLibraryActivity)
                }
            }
        })
    }

    override fun setupData() {
        super.setupData()
        // Another activity restarting triggers a reload of the watch history only; the follow list
        // is left as it is.
        LiveEventBus.get("onRestart", android.app.Activity::class.java)
            .observe(this) { reloadOnRestart(this, it) }
        // The history section shows at most three books. With 5 books it gets the first 3 and
        // true; with 2 it gets both and false.
        viewModel.bookListLiveData.observe(this) { list: List<BookData> ->
            if (list.size > 3) {
                val subList: List<BookData> = list.subList(0, 3)
                watchHistorySectionOf(this)?.updateData(subList, true)
            } else {
                watchHistorySectionOf(this)?.updateData(list, false)
            }
            // The check runs 800 ms later, after the adapter has had time to lay out the new rows.
            binding.recyclerView.postDelayed({ checkExposure(this@MyLibraryActivity) }, 800)
        }
        viewModel.followLiveData.observe(this) { followData: FollowData? ->
            if (followData == null) {
                return@observe
            }
            val follow: List<BookData>? = followData.follow
            val recommend: List<BookData>? = followData.recommend
            // Fewer than 10 items is treated as the last page; for example, 7 items turns off
            // load-more. Page 1 replaces the section's data and later pages append to it.
            if (!follow.isNullOrEmpty()) {
                if (follow.size < 10) {
                    binding.refreshLayout.setNoMoreData(true)
                }
                if (page == 1) {
                    myListSectionOf(this)?.replaceData(follow)
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                    myListSectionOf(this)?.appendData(follow)
                }
            } else if (recommend != null) {
                binding.refreshLayout.setNoMoreData(true)
                if (page == 1) {
                    myListSectionOf(this)?.replaceData(recommend)
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
            }
            binding.recyclerView.postDelayed({ checkExposure(this@MyLibraryActivity) }, 800)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The history section gets the same exposedIds list object, so clearing it on refresh
        // affects both. Each section gets its own deep copy of pageInfo.
        watchHistorySection = HomeWatchHistorySection(exposedIds, pageInfo.deepClone())
        myListSection = HomeMyListCollectionSection(pageInfo.deepClone())
        adapter.addSection(watchHistorySection)
        adapter.addSection(myListSection)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Must come after both sections are added, so the adapter starts with history first and
        // the followed list second.
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setOnRefreshListener { reloadOnRefresh(this, it) }
        binding.refreshLayout.setOnLoadMoreListener { loadOnLoadMore(this, it) }
        TextStyleUtils.applyFutura(titleBar.titleView)
    }

    override fun onBackPressed() {
        // If a pending charge dialog is shown, the back press is consumed and the activity stays
        // open.
        if (ChargeDialogManager.showPendingDialog(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    override val contentLayoutRes: Int get() {
        return R.layout.home_fragment_library
    }


    /**
     * Page context for the page-show event and for the sections; the copies given to the sections
     * start from this one.
     */
    private val pageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = MenuLabels.myListLabel
    }
    /**
     * Page 1 means replace on the next follow result; load-more increments it and refresh resets
     * it to 1.
     */
    var page: Int = 1
    private val adapter = SectionedRecyclerViewAdapterV2Compat()
    /**
     * Read in onResume to skip the reload until onInitData has run once.
     */
    private var firstLoad = true
    /**
     * Holds keys in the form "<bookId>_" for books already reported this session.
     */
    private var exposedIds: MutableList<String> = ArrayList()

    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Every resume reports a page show. After the first load it also refetches both lists, so
     * changes made elsewhere show up here.
     */
    override fun onResume() {
        super.onResume()
        SensorEventReporter.trackPageShow(pageInfo)
        if (!firstLoad) {
            viewModel.loadBooks(page)
            viewModel.loadFollow()
        }
    }

    override fun isLightMode(): Boolean {
        return false
    }

    /**
     * Walks the adapter positions currently on screen and reports each mostly visible book item.
     * Other row types, such as headers, are skipped.
     */
    private fun reportViewExposure() {
        Logger2.logError("曝光--->findViewExposureToUser")
        val layoutManager = binding.recyclerView.layoutManager
        val linearLayoutManager =
            if (layoutManager is LinearLayoutManager) layoutManager else null
        val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: 0

        // If no layout manager is found, both ends default to 0. findFirstVisibleItemPosition
        // returns -1 when nothing is shown, and the check below skips that position.
        for (position in firstVisible..lastVisible) {
            if (position == -1 || adapter.itemCount <= position) {
                continue
            }
            val type = adapter.getSectionItemViewType(position)
            val section = adapter.getSectionForPosition(position)
            // Child views are indexed from the first visible row, so adapter position 7 with
            // firstVisible 5 is child 2.
            val view = binding.recyclerView.getChildAt(position - firstVisible)
            // Only item view type 2 is reported.
            if (type == 2 && view != null) {
                val mostlyVisible = CommonUtils.lazyInstance.isMostlyVisible(view)
                if (mostlyVisible) {
                    val index = adapter.getPositionInSection(position)
                    val bookList = getSectionBooks(section)
                    Logger2.logError("曝光--->size" + bookList.size + "||" + index)
                    reportBookExposure(bookList, index, section)
                }
            }
        }
    }


    val listName: String = "My List"
    val collectionName: String = "Collection"
    val notStartedStatus: String = "未开始播放"


    /**
     * `position` is the index within the section. An empty book list from getSectionBooks, or an
     * index past its end, reports nothing.
     */
    private fun reportBookExposure(bookList: List<BookData>, position: Int, section: Section) {
        if (bookList.size <= position) {
            return
        }
        val bookData = bookList[position]
        val bookId = bookData.bookId
        // Dedupes on the "<bookId>_" key, so a book scrolled past again is reported once until the
        // next refresh.
        val contains = exposedIds.contains("${bookId}_")
        if (contains) {
            Logger2.logError("曝光--->contains${bookId}_")
            return
        }
        // History rows hand their exposure to the section itself and add no key here.
        if (section is HomeWatchHistorySection) {
            Logger2.logError("曝光----HomeWatchHistorySection")
            section.refreshExposure()
            return
        }
        Logger2.logError("曝光--->$bookId")
        exposedIds.add("${bookId}_")
        // Levels use a 1-based rank, so index 0 is sent as "1". The play status is always the
        // fixed notStartedStatus value.
        val videoShowBean =
            VideoShowBean.Builder().setVideoShow1stLevel(listName)
                .setVideoShow2ndLevel(collectionName)
                .setVideoShow3rdLevel((position + 1).toString())
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel(listName)
                .setBelongPage2ndLevel(collectionName)
                .setBelongPage3rdLevel((position + 1).toString())
                .setBelongPage4thLevel("")
                .setCoverUrl(bookData.coverUrl)
                .setVideoLanguage(bookData.videoLanguage)
                .setPlayStatus(notStartedStatus)
                .setVideoId(bookData.bookId.toString())
                .setVideoName(bookData.bookName)
                .setEpisodeNum(bookData.chapterOrder)
                .setBelongChannel(bookData.belongChannel)
                .setFirstCategory(bookData.video1stCategory)
                .setSecondCategory(bookData.video2ndCategory)
                .setThirdCategory(bookData.video3rdCategory)
                .build()
        SensorEventReporter.trackVideoShow(videoShowBean)
    }

    /**
     * Only these two section types give books; any other section yields an empty list.
     */
    private fun getSectionBooks(section: Section): List<BookData> {
        return if (section is HomeWatchHistorySection) {
            section.data
        } else if (section is HomeFollowSection) {
            section.bookList
        } else {
            ArrayList()
        }
    }

    companion object {
        private fun checkExposure(activity: MyLibraryActivity) {
            activity.reportViewExposure()
        }

        private fun myListSectionOf(activity: MyLibraryActivity): HomeMyListCollectionSection? {
            return activity.myListSection
        }

        private fun watchHistorySectionOf(activity: MyLibraryActivity): HomeWatchHistorySection? {
            return activity.watchHistorySection
        }

        private fun reloadOnRestart(activity: MyLibraryActivity, restartedActivity: Activity?) {
            activity.viewModel.loadBooks(activity.page)
        }

        /**
         * Turns load-more back on, goes back to page 1 and clears the exposure record so
         * everything can be reported again, then reloads both lists.
         */
        private fun reloadOnRefresh(activity: MyLibraryActivity, refreshLayout: RefreshLayout) {
            activity.binding.refreshLayout.setNoMoreData(false)
            activity.page = 1
            activity.exposedIds.clear()
            activity.onInitData()
        }

        /**
         * loadFollow takes no page argument; the raised `page` only tells the follow observer to
         * append rather than replace.
         */
        private fun loadOnLoadMore(activity: MyLibraryActivity, refreshLayout: RefreshLayout) {
            activity.page += 1
            activity.viewModel.loadFollow()
        }
    }
}
