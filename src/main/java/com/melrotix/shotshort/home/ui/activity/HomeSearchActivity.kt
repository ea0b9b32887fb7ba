/*
 * Runs a search screen with four pages, and showOnlyView keeps exactly one of them visible: an
 * idle page of history and popular sections, a suggestion page, a results page and a similar-books
 * page. Typing passes through the text watcher into refreshSearchSuggestions, which picks the idle
 * page or the suggestion page. An IME search, a history tap or a suggestion tap goes to
 * performSearch, which opens the results page and starts the query. Requests go out through
 * HomeViewModel, and the LiveData observers registered in setupData fill the adapters and sections
 * and close the pull-to-refresh indicators. Each paged list keeps its own page counter, and
 * page-show and exposure events are built from basePageInfo after pages appear and after scrolling
 * stops.
 */
package com.melrotix.shotshort.home.ui.activity

import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutBinding
import com.melrotix.shotshort.home.model.bean.SearchBookListBean
import com.melrotix.shotshort.home.model.bean.SearchResultBookListBean
import com.melrotix.shotshort.home.ui.adapter.SearchAssociateListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchResultListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchResultSimilarDtaListAdapter
import com.melrotix.shotshort.home.ui.section.HomeSearchHistorySection
import com.melrotix.shotshort.home.ui.section.HomeSearchMostPopularSection
import com.melrotix.shotshort.home.ui.section.HomeSearchPopularSearchesSection
import com.melrotix.shotshort.home.util.ClickReporter
import com.melrotix.shotshort.home.util.SearchLabels
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
import kotlin.jvm.JvmField
import click.clickNoRepeat

/**
 * Search screen on HomeActivitySearchLayoutBinding and HomeViewModel; the mutable state below is
 * read and written from click, text, scroll and LiveData callbacks, all of which run on the main
 * thread.
 */
@AndroidEntryPoint
class HomeSearchActivity : Hilt_HomeSearchActivity<HomeActivitySearchLayoutBinding, HomeViewModel>() {
    /**
     * Read only in setupViews, where it is handed to SensorEventReporter.copySourcePageInfo
     * together with basePageInfo, so assigning it after setupViews changes no report.
     */
    @JvmField
    var sourcePageInfo: PageInfo? = null
    //region 定义参量
    private var searchResultAdapter: SearchResultListAdapter? = null
    /**
     * Built in setupViews; filled by the suggestion observers and emptied on every text change.
     */
    private var associateAdapter: SearchAssociateListAdapter? = null
    /**
     * Created by updateHistorySection the first time stored history is non-empty, and stays null
     * until then.
     */
    private var historySection: HomeSearchHistorySection? = null
    /**
     * Rebuilt on every home response that carries popular books; the more-popular observer
     * refreshes whichever instance is current.
     */
    private var popularSearchesSection: HomeSearchPopularSearchesSection? = null
    /**
     * Rebuilt on every home response with trending books; the home load-more observer appends to
     * it, so trending books that arrive before it exists are not shown.
     */
    private var mostPopularSection: HomeSearchMostPopularSection? = null
    /**
     * Single adapter for the idle page's list; the three tags below are how sections are found,
     * added and removed.
     */
    private var sectionAdapter = SectionedRecyclerViewAdapterV2Compat()
    private val historySectionTag = "HomeSearchHistorySection"
    private val popularSearchesSectionTag = "HomeSearchPopularSearchesSection"
    private val mostPopularSectionTag = "HomeSearchMostPopularSection"
    /**
     * Page counters, one per paged list, where 1 is the first page; a pull-to-refresh on the idle
     * page resets both homePage and popularPage.
     */
    private var homePage = 1
    /**
     * Goes 1 → 2 when updatePopularSearches adds a section and rises again with each more-popular
     * response, so onMoreClick asks for the page after the last one loaded: refresh gives 1, home
     * data gives 2, the click requests 2, and its response gives 3.
     */
    private var popularPage = 1
    private var associatePage = 1
    private var searchResultPage = 1
    /**
     * Read once when the activity is constructed; a missing value becomes empty and counts as not
     * Arabic.
     */
    private val language = MmkvStore.getString("language") ?: ""
    private val isArabic = language == "ar"
    /**
     * Passed by reference to both idle-page sections and cleared on an idle-page refresh; this
     * class never adds to it.
     */
    private val recentKeywords = mutableListOf<String>()
    private val associateKeywords = mutableListOf<String>()
    /**
     * Handed to ClickReporter with every results and similar-book exposure report, and cleared
     * when the results page is pulled to refresh.
     */
    private val resultKeywords = mutableListOf<String>()
    /**
     * Base reporting context, tagged as the search page; every event starts from
     * basePageInfo.deepClone() and then sets its own levels on the result.
     */
    private var basePageInfo = PageInfo().apply { belongPage1stLevel = SearchLabels.searchPage }
    //endregion


    override fun isLightMode() = true

    override val contentLayoutRes: Int
        get() = R.layout.home_activity_search_layout

    //region 逻辑实现
    private fun refreshSearchSuggestions() {
        // Runs on every text change, including the setText calls in performSearch and the tap
        // handlers, so both lists are emptied before the next page is chosen.
        associateAdapter?.setNewInstance(ArrayList())
        searchResultAdapter?.setNewInstance(ArrayList())
        val searchKey = binding.etSearchContent.text.toString()
        // Empty text goes back to the idle page and sends its page-show; any other text opens the
        // suggestion page and requests suggestions from page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showOnlyView(binding.searchPageFirst.root)
            reportSearchPageVisible()
        } else {
            showOnlyView(binding.searchPageSecond.root)
            associatePage = 1
            viewModel.searchAssociate(searchKey, associatePage)
        }
    }

    /**
     * Compares by identity, so exactly the matching page becomes visible; a view that is none of
     * the four roots hides all four.
     */
    private fun showOnlyView(target: View) {
        binding.searchPageFirst.root.visibility = if (target === binding.searchPageFirst.root) View.VISIBLE else View.GONE
        binding.searchPageSecond.root.visibility = if (target === binding.searchPageSecond.root) View.VISIBLE else View.GONE
        binding.searchPageThird.root.visibility = if (target === binding.searchPageThird.root) View.VISIBLE else View.GONE
        binding.searchPageEmpty.root.visibility = if (target === binding.searchPageEmpty.root) View.VISIBLE else View.GONE
    }

    /**
     * Used when a search finds no books but has similar ones on its first page. A new horizontal
     * layout manager and adapter are built on each call, so the row starts over for every keyword.
     * The page-show report runs last because reportEmptyPageVisible returns early unless the empty
     * page is already visible.
     */
    private fun showSimilarBooks(list: MutableList<BookData>) {
        associateAdapter?.setNewInstance(ArrayList())
        searchResultAdapter?.setNewInstance(ArrayList())
        showOnlyView(binding.searchPageEmpty.root)
        binding.searchPageEmpty.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        //搜索词相似搜索结果页
        val pageInfo = basePageInfo.deepClone()
        pageInfo.apply {
            belongPage1stLevel = SearchLabels.searchEmptyPage
            belongPage2ndLevel = SearchLabels.similarList
        }
        val mAdapter = SearchResultSimilarDtaListAdapter(pageInfo)
        binding.searchPageEmpty.recyclerView.adapter = mAdapter
        mAdapter.setList(list)
        reportEmptyPageVisible()
    }

    /**
     * Keeps the history section in step with stored history: an existing section is refreshed, a
     * missing one is created at index 0 so it sits above the popular sections, and empty history
     * removes it.
     */
    private fun updateHistorySection() {
        val history = TextStyleUtils.getSearchHistory()
        if (history.isNotEmpty()) {
            sectionAdapter.getSection(historySectionTag)?.let {
                historySection?.refreshHistory()
            } ?: run {
                historySection = HomeSearchHistorySection(basePageInfo.deepClone())
                historySection?.setOnHistoryClickListener(object : HomeSearchHistorySection.HistoryClickListener {
                    override fun onHistoryClick(item: String, position: Int) {
                        // A tapped entry takes the same path as typed text: setText fires the text
                        // watcher, and performSearch then replaces the suggestion page with the
                        // results page.
                        TextStyleUtils.saveSearchHistory(item)
                        binding.etSearchContent.setText(item)
                        performSearch()
                        historySection?.refreshHistory()
                    }

                    override fun onClearHistory() {
                        // Clearing removes the whole section rather than leaving an empty header;
                        // it comes back through updateHistorySection once history is stored again.
                        TextStyleUtils.clearSearchHistory()
                        if (sectionAdapter.getSection(historySectionTag) != null) {
                            sectionAdapter.removeSection(historySectionTag)
                            sectionAdapter.notifyDataSetChanged()
                        }
                    }

                })
                sectionAdapter.addSection(0, historySectionTag, historySection)
                sectionAdapter.notifyDataSetChanged()
            }
        } else {
            val section = sectionAdapter.getSection(historySectionTag)
            if (section != null) {
                sectionAdapter.removeSection(historySectionTag)
                sectionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A non-empty list builds a new section and adds it under its tag; a null or empty list
     * removes the section if one is present. popularPage is raised only in the first case.
     */
    private fun updatePopularSearches(books: MutableList<BookData>?) {
        val popularBooks = books?.takeIf { it.isNotEmpty() }
        if (popularBooks != null) {
            popularSearchesSection = HomeSearchPopularSearchesSection(basePageInfo.deepClone(),recentKeywords, popularBooks)
            popularSearchesSection?.setListener(object : HomeSearchPopularSearchesSection.OnMoreClickListener {
                override fun onMoreClick() {
                    viewModel.loadMorePopularSearches(popularPage)
                }
            })
            sectionAdapter.addSection(popularSearchesSectionTag, popularSearchesSection)
            popularPage++
        } else {
            sectionAdapter.getSection(popularSearchesSectionTag)?.also {
                sectionAdapter.removeSection(popularSearchesSectionTag)
            }
        }
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Same add-or-remove rule as the popular section, with no counter: more trending books come
     * through the home load-more observer instead.
     */
    private fun updateMostPopular(books: MutableList<BookData>?) {
        val mostPopular = books?.takeIf { it.isNotEmpty() }
        if (mostPopular != null) {
            mostPopularSection = HomeSearchMostPopularSection(basePageInfo.deepClone(),recentKeywords, mostPopular)
            sectionAdapter.addSection(mostPopularSectionTag, mostPopularSection)
        } else {
            sectionAdapter.getSection(mostPopularSectionTag)?.also {
                sectionAdapter.removeSection(mostPopularSectionTag)
            }
        }
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * 计算搜索页的页面曝光数据
     */
    private fun reportExposure() {
        // Any layout manager that is not a LinearLayoutManager ends the method without reporting.
        val layoutManager = binding.searchPageFirst.recyclerView.layoutManager as? LinearLayoutManager ?: return
        //获取第一个可见view
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        //获取最后一个可见view
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        Logger2.logInfo("曝光--->可见索引 $firstVisibleItem -->> $lastVisibleItem")
        // With no visible items both positions are -1, for example, so the loop runs once at -1
        // and skips it.
        if (firstVisibleItem > lastVisibleItem) {
            return
        }
        for (index in firstVisibleItem..lastVisibleItem) {
            if (index == -1) continue
            // Positions past the adapter's item count are skipped, which covers a list that shrank
            // between layout and this call.
            if (sectionAdapter.getItemCount() <= index) continue
            val viewType = sectionAdapter.getSectionItemViewType(index)
            val section = sectionAdapter.getSectionForPosition(index)
            Logger2.logInfo("曝光--->findViewExposureToUser section:$index ${section?.toString()}  $viewType ")
            // Child index is the adapter position minus the first visible position: with first 3
            // and index 5, child 2 is used.
            val view = binding.searchPageFirst.recyclerView.getChildAt(index - firstVisibleItem)
            //找到有效曝光view  则上报数据
            if (viewType == 2 && view != null) {
                when (section) {
                    is HomeSearchPopularSearchesSection -> section.reportExposure()
                    is HomeSearchMostPopularSection -> section.reportExposure()
                }
            }
        }
    }

    /**
     * 计算搜索结果页的页面曝光数据
     */
    private fun reportSearchPageItems(data: List<BookData>, pageInfo: PageInfo) {
        val recyclerview = binding.searchPageThird.recyclerView
        ClickReporter.reportExposure(recyclerview, data, resultKeywords, pageInfo)
    }

    /**
     * Works only while the empty page is visible. The adapter's current list and a similar-list
     * PageInfo are captured now and sent 100 ms later, after the current main-thread work.
     */
    private fun reportSimilarExposure() {
        val visibility = binding.searchPageEmpty.root.visibility
        if(visibility != View.VISIBLE) return
        val adapter = binding.searchPageEmpty.recyclerView.adapter as? SearchResultSimilarDtaListAdapter
        if (adapter != null) {
            val itemDatas = adapter.data
            if (itemDatas != null) {
                //搜索词相似搜索结果页
                val pageInfo = basePageInfo.deepClone()
                pageInfo.apply {
                    belongPage1stLevel = SearchLabels.searchEmptyPage
                    belongPage2ndLevel = SearchLabels.similarList
                }
                val recyclerview = binding.searchPageEmpty.recyclerView
                recyclerview.postDelayed({ reportSimilarItems(itemDatas, pageInfo) },100)
            }
        }
    }

    private fun reportSimilarItems(data: List<BookData>, pageInfo: PageInfo) {
        val recyclerview = binding.searchPageEmpty.recyclerView
        ClickReporter.reportExposure(recyclerview, data, resultKeywords, pageInfo)
    }

    private fun performSearch() {
        var keyword = binding.etSearchContent.text.toString()

        // An empty box falls back to the hint, which the home observer sets to the default book's
        // name. setText fires the text watcher, which shows the suggestion page and requests
        // suggestions, and the later showOnlyView call switches to the results page.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(binding.etSearchContent.hint)) {
            keyword = binding.etSearchContent.hint.toString()
            binding.etSearchContent.setText(binding.etSearchContent.hint.toString())
        }
        // Text that is still empty means there was no hint either: a toast is shown and nothing is
        // saved or requested. Any exception from the toast is swallowed.
        if (TextUtils.isEmpty(keyword)) {
            try {
                makeToast(this, R.string.home_search_empty_text_tips, Toast.LENGTH_SHORT).show()
            } catch (e: java.lang.Exception) {
            }

            return
        }
        TextStyleUtils.saveSearchHistory(keyword)
        TextStyleUtils.hideKeyboard(binding.etSearchContent)
        // The history section lives in the idle page's adapter; before the first home response
        // that section is built by the home observer instead.
        if (viewModel.getSearchHomeData().value != null) {
            updateHistorySection()
        }
        // Moves focus off the box and onto lineSearch so that no cursor or keyboard stays over the
        // results; the box's click listener makes it focusable again.
        binding.etSearchContent.clearFocus()
        binding.etSearchContent.isFocusable = false
        binding.lineSearch.requestFocus()

        //搜索词深度页
        showOnlyView(binding.searchPageThird.root)
        // Each new search restarts the results at page 1.
        searchResultPage = 1
        viewModel.search(keyword, searchResultPage)
        // The click event carries the searched keyword in its third button level.
        val pageInfo = basePageInfo.deepClone()


        pageInfo.button1stLevel = SearchLabels.searchButton
        pageInfo.button3rdLevel = keyword
        pageInfo.button4thLevel = SearchLabels.searchButton
        SensorEventReporter.trackButtonClick(pageInfo)
    }

    /**
     * Sends the idle page's page-show only while that page is visible, then counts its visible
     * items 100 ms later.
     */
    private fun reportSearchPageVisible() {
        val visibility = binding.searchPageFirst.root.visibility
        if(visibility != View.VISIBLE ) return
        SensorEventReporter.trackPageShow(basePageInfo.deepClone())
        binding.searchPageFirst.root.postDelayed(
            {
                reportExposure()
            },
            100
        )
    }

    /**
     * Page-show for the similar-books page, followed by exposure of its row.
     */
    private fun reportEmptyPageVisible() {
        val visibility = binding.searchPageEmpty.root.visibility
        if(visibility != View.VISIBLE) return
        //搜索词相似搜索结果页
        val pageInfo = basePageInfo.deepClone()
        pageInfo.belongPage1stLevel = SearchLabels.searchEmptyPage
        SensorEventReporter.trackPageShow(pageInfo)
        reportSimilarExposure()
    }

    /**
     * Called when a results response has books, so that page-show and item exposure follow each
     * new result list.
     */
    private fun checkSearchResultExposure() {
        val visibility = binding.searchPageThird.root.visibility
        if(visibility != View.VISIBLE) return
        //搜索词深度页
        val pageInfo = basePageInfo.deepClone()
        pageInfo.belongPage1stLevel = SearchLabels.searchResultPage
        SensorEventReporter.trackPageShow(pageInfo)
        reportResultItems()
    }

    /**
     * Also called when the results list stops scrolling; reports the adapter's current list 100 ms
     * later, with the second level cleared.
     */
    private fun reportResultItems() {
        val visibility = binding.searchPageThird.root.visibility
        if(visibility != View.VISIBLE) return
        val adapter = binding.searchPageThird.recyclerView.adapter as? SearchResultListAdapter
        if (adapter != null) {
            val itemDatas = adapter.data
            if (itemDatas != null) {
                //搜索词深度页
                val pageInfo = basePageInfo.deepClone()
                pageInfo.apply {
                    belongPage1stLevel = SearchLabels.searchResultPage
                    belongPage2ndLevel = ""
                }
                val recyclerview = binding.searchPageThird.recyclerView
                recyclerview.postDelayed({ reportSearchPageItems(itemDatas, pageInfo) },100)
            }
        }
    }
    //endregion


    //region
    override fun onInitData() {
        super.onInitData()
        // Requests the idle page's first home page; the home observer in setupData handles the
        // response.
        viewModel.loadSearchHome(homePage)
    }

    override fun setupListeners() {
        super.setupListeners()
        // While there is text, back clears it, which through the text watcher returns to the idle
        // page; only with an empty box does it close the screen.
        binding.ivBack.clickNoRepeat {
            if (!TextUtils.isEmpty(binding.etSearchContent.text.toString())) {
                binding.ivSearchContentRemove.performClick()
            } else {
                finish()
                TextStyleUtils.hideKeyboard(it)
            }
        }
        binding.ivSearchContentRemove.clickNoRepeat {
            binding.etSearchContent.text.clear()
        }
        binding.etSearchContent.clickNoRepeat {
            // Restores focusability that performSearch removed, and shows the keyboard only in
            // that case.
            if (!binding.etSearchContent.isFocusable) {
                binding.etSearchContent.isFocusable = true
                binding.etSearchContent.isFocusableInTouchMode = true
                TextStyleUtils.showKeyboard(binding.etSearchContent)
            }
        }
        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while there is text.
                binding.ivSearchContentRemove.visibility = if (binding.etSearchContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                refreshSearchSuggestions()
            }
        })
        // Only the search action starts a search; returning false leaves the editor's default
        // handling in place.
        binding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
            }
            false
        }
        binding.searchPageFirst.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger2.logDebugTagged("onScrolled", "onScrollStateChanged  $newState")
                // Each list reports exposure only once scrolling comes to rest, not on every
                // scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        binding.searchPageFirst.recyclerView.setOnTouchListener { v, event ->
            TextStyleUtils.hideKeyboard(binding.searchPageFirst.recyclerView)
            // Hides the keyboard on any touch of the idle list; returning false lets the touch
            // still scroll the list.
            false
        }
        binding.searchPageThird.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger2.logDebugTagged("onScrolled", "onScrollStateChanged  $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportResultItems()
                }
            }
        })
        binding.searchPageEmpty.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger2.logDebugTagged("onScrolled", "onScrollStateChanged  $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSimilarExposure()
                }
            }
        })
        // A full reload resets both counters and the shared keyword list before asking for home
        // page 1.
        binding.searchPageFirst.refreshLayout.setOnRefreshListener {
            popularPage = 1
            homePage = 1
            recentKeywords.clear()
            viewModel.loadSearchHome(homePage)
        }
        // The counter is raised before the request. The error observer lowers it again, so the
        // next attempt asks for the same page.
        binding.searchPageFirst.refreshLayout.setOnLoadMoreListener {
            homePage++
            viewModel.loadMoreSearchHome(homePage)
        }

        // Reloads suggestions for the text currently in the box from page 1.
        binding.searchPageSecond.refreshLayout.setOnRefreshListener {
            associatePage = 1
            associateKeywords.clear()
            viewModel.searchAssociate(binding.etSearchContent.text.toString(), associatePage)
        }
        // Same raise-first rule as the idle page; the suggestion error observer lowers the counter
        // on failure.
        binding.searchPageSecond.refreshLayout.setOnLoadMoreListener {
            associatePage++
            viewModel.loadMoreAssociate(binding.etSearchContent.text.toString(), associatePage)
        }
        // Repeats the current box text from results page 1.
        binding.searchPageThird.refreshLayout.setOnRefreshListener {
            searchResultPage = 1
            resultKeywords.clear()
            viewModel.search(binding.etSearchContent.text.toString(), searchResultPage)
        }
        binding.searchPageThird.refreshLayout.setOnLoadMoreListener {
            // Raised before the request and lowered by the results error observer if it fails.
            searchResultPage++
            viewModel.loadMoreSearch(binding.etSearchContent.text.toString(), searchResultPage)
        }
    }

    override fun setupData() {
        super.setupData()
        val homeData = viewModel.getSearchHomeData()
        // Ends the refresh and re-enables load-more, then updates the hint, history and both
        // popular sections. Fewer than 10 trending books, for example 7, marks the list as fully
        // loaded. Exposure is counted 100 ms after the sections change.
        homeData.observe(this, { data ->
            binding.searchPageFirst.refreshLayout.finishRefresh()
            binding.searchPageFirst.refreshLayout.resetNoMoreData()
            data?.takeIf { true }?.let {
                data.defaultBook?.let {
                    binding.etSearchContent.hint = it.bookName
                }
                updateHistorySection()
                updatePopularSearches(data.popularBookList.toMutableList())
                updateMostPopular(data.trendingBookList.bookList.toMutableList())
                if (data.trendingBookList.bookList.size < 10) {
                    binding.searchPageFirst.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            sectionAdapter.notifyDataSetChanged()
            binding.searchPageFirst.root.postDelayed({
               reportExposure()
           }, 100)
        })
        val homeLoadMoreData = viewModel.getSearchHomeMoreData()
        // Appends trending books to the current most-popular section; under 10 books ends further
        // loading.
        homeLoadMoreData.observe(this, { data ->
            binding.searchPageFirst.refreshLayout.finishLoadMore()
            data?.takeIf { true }?.let {
                data.trendingBookList.bookList.takeIf { it.isNotEmpty() }?.let {
                    mostPopularSection?.addBooks(it, true)
                }
                if (data.trendingBookList.bookList.size < 10) {
                    binding.searchPageFirst.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        val homeLoadMoreDataE = viewModel.getSearchHomeMoreError()
        homeLoadMoreDataE.observe(this, {
            // Serves both indicators, so both are closed as failed; the counter never drops below
            // 1.
            if (homePage > 1) homePage--
            binding.searchPageFirst.refreshLayout.finishRefresh(false)
            binding.searchPageFirst.refreshLayout.finishLoadMore(false)
        })
        val homeLoadMorePopulerSearchData = viewModel.getPopularSearchesMoreData()
        homeLoadMorePopulerSearchData.observe(this, { data ->
            data?.takeIf { true }?.let {
                // Raised only when a response arrives, so a failed more-popular request asks for
                // the same page again.
                popularPage++
                popularSearchesSection?.refreshData(data)
            }
        })

        val associateRefreshData = viewModel.getAssociateData()
        // Replaces the suggestion list for the current text; fewer than 20 books, for example 15,
        // ends further loading.
        associateRefreshData.observe(this, { data: SearchBookListBean? ->
            binding.searchPageSecond.refreshLayout.finishRefresh()
            binding.searchPageSecond.refreshLayout.resetNoMoreData()
            data?.bookList?.let {
                associateAdapter?.updateData(binding.etSearchContent.text.toString(), it)
                if (it.size < 20) {
                    binding.searchPageSecond.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        val associateMoreData = viewModel.getAssociateMoreData()
        associateMoreData.observe(this, { data: SearchBookListBean? ->
            binding.searchPageSecond.refreshLayout.finishLoadMore()
            data?.bookList?.let {
                // Appends the next suggestion page, with the same limit of 20 per page.
                associateAdapter?.addData(it)
                if (it.size < 20) {
                    binding.searchPageSecond.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        val associateMoreDataE = viewModel.getAssociateMoreError()
        associateMoreDataE.observe(this, {
            // Lowers the suggestion counter after a failed request, never below 1, and closes both
            // indicators as failed.
            if (associatePage > 1) associatePage--
            binding.searchPageSecond.refreshLayout.finishRefresh(false)
            binding.searchPageSecond.refreshLayout.finishLoadMore(false)
        })

        val performSearchData = viewModel.getSearchResultData()
        // Non-empty results replace the list, and fewer than 10 ends loading. With no results,
        // similar books are shown only for page 1; if both lists are empty the page stays as it
        // is.
        performSearchData.observe(this, { data: SearchResultBookListBean? ->
            binding.searchPageThird.refreshLayout.finishRefresh()
            binding.searchPageThird.refreshLayout.resetNoMoreData()
            data?.let { searchResultBookListBean ->
                if (searchResultBookListBean.searchResultListBean.bookList.isNotEmpty()) {
                    searchResultAdapter?.updateSearchResults(binding.etSearchContent.text.toString(), searchResultBookListBean.searchResultListBean.bookList)
                    if (searchResultBookListBean.searchResultListBean.bookList.size < 10) {
                        binding.searchPageThird.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    checkSearchResultExposure()
                } else if (searchResultBookListBean.searchSimilarList.isNotEmpty() && searchResultPage == 1) {
                    showSimilarBooks(searchResultBookListBean.searchSimilarList.toMutableList())
                }
            }
        })
        val performSearchLoadMoreData = viewModel.getSearchResultMoreData()
        performSearchLoadMoreData.observe(this, { data: SearchResultBookListBean? ->
            binding.searchPageThird.refreshLayout.finishLoadMore()
            data?.let {
                // The size check runs before the append, so a short last page, for example 4
                // books, is still added after loading is ended.
                if (it.searchResultListBean.bookList.size < 10) {
                    binding.searchPageThird.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                searchResultAdapter?.addData(it.searchResultListBean.bookList)
            }
        })
        val performSearchLoadMoreDataE = viewModel.getSearchResultMoreError()
        performSearchLoadMoreDataE.observe(this, {
            // Lowers the results counter after a failed request, never below 1, and closes both
            // indicators as failed.
            if (searchResultPage > 1) searchResultPage--
            binding.searchPageThird.refreshLayout.finishRefresh(false)
            binding.searchPageThird.refreshLayout.finishLoadMore(false)
        })
    }

    override fun setupViews() {
        super.setupViews()
        // The source context is merged before the first page-show, so that event already carries
        // it.
        SensorEventReporter.copySourcePageInfo(sourcePageInfo, basePageInfo)
        reportSearchPageVisible()
        immersionBar.statusBarView(binding.statusView).init()
        binding.etSearchContent.typeface = TextStyleUtils.futuraTypeface
        binding.searchPageFirst.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchPageFirst.recyclerView.adapter = sectionAdapter
        binding.searchPageSecond.recyclerView.layoutManager = LinearLayoutManager(this)
        associateAdapter = SearchAssociateListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (adapter.data.size > position) {
                    val data = adapter.data[position] as? BookData
                    binding.etSearchContent.setText(data?.bookName)
                    performSearch()
                }
            }
        }
        binding.searchPageSecond.recyclerView.adapter = associateAdapter
        binding.searchPageThird.recyclerView.layoutManager = LinearLayoutManager(this)
        //搜索词深度页
        var pageInfo = basePageInfo.deepClone()
        pageInfo.apply {
            belongPage1stLevel = SearchLabels.searchResultPage
            belongPage2ndLevel = ""
        }
        searchResultAdapter = SearchResultListAdapter(pageInfo)
        binding.searchPageThird.recyclerView.adapter = searchResultAdapter
        // Opens the keyboard as the screen appears, so typing can start at once.
        TextStyleUtils.showKeyboard(binding.etSearchContent)
    }

    override fun showError(e: Throwable?) {
        // Every step tolerates a layout with no error view or no message view.
        val errorView = findViewById<View>(R.id.error_layout)
        val textView = errorView?.findViewById<TextView>(R.id.tv_error_msg)
        errorView?.visibility = View.VISIBLE
        val params = errorView?.layoutParams as? FrameLayout.LayoutParams
        // The top margin is at least 80 dp in pixels: with rootLayout at top 0, the margin becomes
        // 80 dp.
        params?.topMargin = binding.rootLayout.top.coerceAtLeast(AppContextHolder.appContext.dpToPx(80))
        errorView?.layoutParams = params
        // A tap hides the error view and calls onRetry.
        errorView?.clickNoRepeat {
            hideErrorView()
            onRetry()
        }

        // Server errors show the response's own message; other errors show the exception message,
        // or the fixed text when that is null.
        if (e is RetrofitException.ResponseThrowable) {
            textView?.text = (e as RetrofitException.ResponseThrowable?)?.msg
        } else {
            textView?.text = e?.message ?: "数据异常,请重试!"
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors the back arrow on every resume when the stored language is Arabic.
        if (isArabic) {
            binding.ivBack.scaleX = -1f
        }
    }
    //endregion
}
