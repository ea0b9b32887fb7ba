/*
 * Shows two sections in one RecyclerView: a watch-history strip fed by the view model's book list,
 * and a follow list fed by its follow data, which falls back to recommendations when the first
 * page is empty. Pull-to-refresh resets the page to 1 and reloads both lists, while load-more
 * raises the page and requests follows again. After each data arrival, and whenever scrolling
 * stops, it inspects the visible item rows and reports each book once. Reported ids are kept in a
 * list that is shared with the watch-history section.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeFragmentLibraryBinding
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.ui.section.HomeFollowSection
import com.melrotix.shotshort.home.ui.section.HomeWatchHistorySection
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<HomeFragmentLibraryBinding, HomeViewModel>() {

    private var watchHistorySection: HomeWatchHistorySection? = null
    private var followSection: HomeFollowSection? = null


    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Page labels used for the page-show event in onResume, and handed to each section through
     * deepClone.
     */
    private val pageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = MenuLabels.myListLabel
    }
    /**
     * Follow-list page number: 1 means a fresh load whose results replace the section, and higher
     * values come from load-more and are appended.
     */
    var page  = 1
    private val adapter = SectionedRecyclerViewAdapterV2Compat()
    /**
     * Starts true; onDataLoad sets it to false, and from then on every onResume requests books and
     * follows again.
     */
    private var loaded = true

    /**
     * Keys of books already reported, in the form bookId plus a trailing underscore; the same list
     * instance is handed to the watch-history section and is cleared only on pull-to-refresh.
     */
    private val exposedBookIds = mutableListOf<String>()
    override fun getLayoutRes() = R.layout.home_fragment_library

    override fun onDataLoad() {
        super.onDataLoad()
        loaded = false
        viewModel.loadBooks(page)
        viewModel.loadFollow()
    }

    override fun initListener() {
        super.initListener()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting runs only once scrolling stops, so rows that are visible only
                // mid-scroll are never checked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposedItems()
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Whenever an onRestart event is posted on the bus, only the book list is reloaded, not
        // follows.
        LiveEventBus.get("onRestart", Activity::class.java).observe(this){
            viewModel.loadBooks(page)
        }

        viewModel.bookListLiveData.observe(this) {
            val books: List<BookData> = it
            // At most three books go to the section, and the flag is true exactly when the list
            // was cut; for example, 5 books pass items 0-2 with true, and 3 books pass all three
            // with false.
            if(books.size > 3){
                watchHistorySection?.updateData(books.subList(0, 3),true)
            }else{
                watchHistorySection?.updateData(books,false)
            }
            // The 800 ms delay lets the RecyclerView lay out the new rows before its visible
            // children are inspected.
            binding.recyclerView.postDelayed({
                reportExposedItems()
            },800)

        }

        viewModel.followLiveData.observe(this) {
            it ?: return@observe
            val follows = it.follow
            val recommend = it.recommend

            if(!follows.isNullOrEmpty()){

                // Fewer than 10 follows is treated as the last page, so load-more is switched off.
                if(follows.size < 10){
                    binding.refreshLayout.setNoMoreData(true)
                }

                // Page 1 replaces the section and ends the refresh state; later pages append and
                // end the load-more state.
                if(page == 1){
                    followSection?.replaceData(follows)
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore(true)
                    followSection?.appendData(follows)
                }
            }else if(page > 1) {
                binding.refreshLayout.setNoMoreData(true)
                binding.refreshLayout.finishLoadMore(true)
            }else if(recommend != null) {
                binding.refreshLayout.setNoMoreData(true)
                followSection?.replaceData(recommend)
                binding.refreshLayout.finishRefresh()
            }
            binding.recyclerView.postDelayed({
                reportExposedItems()
            },800)

        }
    }

    override fun initObserver() {
        super.initObserver()
        // Only the watch-history section receives the shared exposure list. Sections are added in
        // this order, so history rows come before follow rows in adapter positions.
        watchHistorySection = HomeWatchHistorySection(exposedBookIds, pageInfo.deepClone())
        followSection = HomeFollowSection(pageInfo.deepClone())
        adapter.addSection(watchHistorySection!!)
        adapter.addSection(followSection!!)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Refresh clears noMoreData and the exposure list before reloading, so every visible book
        // can be reported again.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setNoMoreData(false)
            page = 1
            exposedBookIds.clear()
            onDataLoad()
        }
        // The page is raised before loadFollow runs; the follow observer reads it to choose
        // appending over replacing.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.loadFollow()
        }
    }

    override fun isOffline(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The page-show event is sent on every resume, before any reload.
        SensorEventReporter.instance.trackPageShow(pageInfo)
        if(!loaded){
            viewModel.loadBooks(page)
            viewModel.loadFollow()
        }

    }



    private fun reportExposedItems() {
        Logger2.logError("曝光--->findViewExposureToUser")

        val layoutManager = binding.recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        // If the layout manager is not linear, both ends fall back to 0 and only position 0 is
        // checked; an empty list gives NO_POSITION for both ends, which the loop skips.
        val first = linearLayoutManager?.findFirstVisibleItemPosition()?: 0
        val last = linearLayoutManager?.findLastVisibleItemPosition()?: 0

        for(i in first..last){
            if(i == RecyclerView.NO_POSITION) continue
            if(adapter.getItemCount() <= i) continue

            when(adapter.getSectionItemViewType(i)){
                // 2: a section's item row
                2 -> {}
                else->{continue}
            }

            val section = adapter.getSectionForPosition(i)
            // Child views are indexed from the first visible row; for example, with first at 4,
            // position 6 reads child 2.
            val childAt = binding.recyclerView.getChildAt(i - first)
            if(childAt == null || !CommonUtils.getInstance().isViewVisible(childAt)){
                continue
            }

            val positionInSection = adapter.getPositionInSection(i)
            val books = getSectionBooks(section)
            Logger2.logError("曝光--->size"+ books.size +"||" + positionInSection)
            reportBookExposure(books, positionInSection, section)
        }
    }

    /**
     * Sections other than these two yield an empty list, which makes reportBookExposure return at
     * once.
     */
    private fun getSectionBooks(section: Section): List<BookData> {
        return when (section) {
            is HomeWatchHistorySection -> section.data
            is HomeFollowSection -> section.bookList
            else -> emptyList()
        }
    }

    private fun reportBookExposure(books: List<BookData>, position: Int, section: Section) {
        // A position at or past the list end reports nothing, so any position against an empty
        // list is ignored.
        if (books.size <= position) return
        val book = books[position]
        // The same underscore-suffixed form is used for both the contains check and the add.
        val bookId = "${book.bookId}_"

        if(exposedBookIds.contains(bookId)){
            Logger2.logError("曝光--->contains"+ bookId)
        }
        else {
            // Watch-history books are neither added to exposedBookIds nor tracked here; instead,
            // the section's refreshExposure is called each time one of its rows is visible and its
            // key is absent.
            if(section is HomeWatchHistorySection){
                Logger2.logError("曝光----HomeWatchHistorySection")

                section.refreshExposure()
            }else{
                book.let {
                    Logger2.logError("曝光--->"+ it.bookId)

                    exposedBookIds.add(bookId)

                    // The third levels carry the 1-based rank within the section, so position 0 is
                    // sent as "1"; the cover, language, episode, channel and category fields are
                    // copied from the book.
                    val builder = VideoShowBean.Builder()
                        .setVideoShow1stLevel("My List")
                        .setVideoShow2ndLevel("Collection")
                        .setVideoShow3rdLevel((position+1).toString())
                        .setVideoShow4thLevel("")
                        .setBelongPage1stLevel("My List")
                        .setBelongPage2ndLevel("Collection")
                        .setBelongPage3rdLevel((position+1).toString())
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
                    SensorEventReporter.instance.trackVideoShow(builder.build())

                }
            }

        }
    }

}
