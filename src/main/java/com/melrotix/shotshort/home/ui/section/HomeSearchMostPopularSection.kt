/*
 * Shows a most-popular book list as a one-item section: a header with gradient text and one item
 * holding a vertical nested RecyclerView. Each item holder builds its own list adapter once, when
 * it is created. currentBooks is the section's copy of the books, so every rebind restores what
 * addBooks last set or appended. addBooks also pushes each change straight into the adapter of the
 * holder bound last, if there is one. reportExposure takes that adapter's current data and sends
 * it to ClickReporter, together with exposedList and a page info marked for the search page's
 * most-popular part.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHeadLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutBinding
import com.melrotix.shotshort.home.ui.adapter.SearchMostPopularListAdapter
import com.melrotix.shotshort.home.util.ClickReporter
import com.melrotix.shotshort.home.util.SearchLabels
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * listData is the initial list; books from addBooks are kept for later binds. exposedList is passed to exposure reporting in U.
 */
class HomeSearchMostPopularSection(
  private val pageInfo: PageInfo,
  private val exposedList: List<String>,
  private val listData: List<BookData>,
  ) : Section(
    SectionParameters.builder().headerResourceId(R.layout.home_search_section_head_layout).itemResourceId(R.layout.home_search_section_layout).build()) {
    /**
     * addBooks and reportExposure work through this holder, so before the first bind they only
     * update currentBooks or do nothing.
     */
    private var mostPopularHolder: HomeSearchMostPopularViewHolder? = null
    /**
     * Starts as listData; only addBooks replaces it or adds to it.
     */
    private var currentBooks: List<BookData> = listData

    override fun getContentItemsTotal(): Int {
        // One item: every book is a row of the nested RecyclerView, not of this section.
        return 1
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeSearchHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeSearchMostPopularViewHolder(view!!, pageInfo)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as? HomeSearchHeadLayoutViewHolder)?.dataBinding?.apply {
            headerTitle.apply {
                setTypeface(TextStyleUtils.futuraTypeface)
                text = context.getString(R.string.home_search_title_most_popular_text)
                // The gradient spans the measured width of the text set just above, so this call
                // must come after the text is assigned.
                CommonUtils.instance.setGradientColor(this, AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c), AppContextHolder.appContext.getColor(R.color.common_text_color_fc6767), paint.measureText(text.toString()), false)
            }
        }
    }
    /**
     * Every bind reloads the current books, listData plus any added through addBooks, through n1.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        mostPopularHolder = holder as? HomeSearchMostPopularViewHolder
        mostPopularHolder?.adapter?.setList(currentBooks)
    }

    fun reportExposure() {
        mostPopularHolder?.dataBinding?.run {
            recyclerView.run {
                mostPopularHolder?.run {
                    adapter?.data?.let {
                        // The levels are set on a clone, so the section's pageInfo keeps its own
                        // values.
                        val clonedInfo = pageInfo.deepClone()
                        clonedInfo.belongPage1stLevel = SearchLabels.searchPage
                        clonedInfo.belongPage2ndLevel = SearchLabels.mostPopular
                        // `it` is the adapter's data as it stands now, so it includes any pages
                        // appended through addBooks.
                        ClickReporter.reportExposure(recyclerView, it, exposedList, clonedInfo)
                    }
                }
            }
        }
    }

    fun addBooks(newData: List<BookData>, isLoadMore: Boolean = false) {
        // Load-more appends to both the stored copy and the bound adapter; otherwise both are
        // replaced. Example: with 10 books held, addBooks(5 books, true) leaves 15, while
        // addBooks(5 books) leaves 5.
        if (isLoadMore) {
            // A new list is built, because the read-only List type cannot be added to in place.
            currentBooks = currentBooks + newData
            mostPopularHolder?.adapter?.addData(newData)
        } else {
            // currentBooks gets its own copy of newData, while the adapter receives newData
            // itself.
            currentBooks = newData.toList()
            mostPopularHolder?.adapter?.setList(newData)
        }
    }

    class HomeSearchHeadLayoutViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeSearchSectionHeadLayoutBinding>(itemView)

    class HomeSearchMostPopularViewHolder(itemView: View, pageInfo: PageInfo) :
      BaseDataBindingHolder<HomeSearchSectionLayoutBinding>(itemView) {
        /**
         * Stays null if the holder has no data binding; the section's null-safe calls then skip
         * it.
         */
        var adapter: SearchMostPopularListAdapter? = null
        init {
            dataBinding?.apply {
                // Vertical and not reversed, so the books run top to bottom in list order.
                val lm = LinearLayoutManager(recyclerView.context,
                    RecyclerView.VERTICAL,false)
                this.recyclerView.layoutManager = lm
                // The adapter gets a clone tagged as the most-popular part, leaving the pageInfo
                // passed in unchanged.
                adapter = SearchMostPopularListAdapter(pageInfo.deepClone().apply {
                    belongPage2ndLevel = SearchLabels.mostPopular
                })
                this.recyclerView.adapter = adapter
            }
        }
    }
}
