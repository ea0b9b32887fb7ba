/*
 * Shows a popular-searches block as a sectioned-list section with one header and one content row
 * that holds a two-column grid. The header sets the title, its typeface and the end icon on
 * tvMore; a click on tvMore notifies the OnMoreClickListener and spins the view. The content
 * holder builds its grid adapter once, in init. Each bind stores that holder, so refreshData can
 * push a new list into it and reportExposure can report the grid's items with exposedList and a
 * copied pageInfo. Before the first bind, refreshData only stores the list.
 */
package com.melrotix.shotshort.home.ui.section

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHeadLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutBinding
import com.melrotix.shotshort.home.ui.adapter.SearchPopularSearchesListAdapter
import com.melrotix.shotshort.home.util.ClickReporter
import com.melrotix.shotshort.home.util.SearchLabels
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 热搜区域
 */
class HomeSearchPopularSearchesSection(
    private val pageInfo: PageInfo,
    private val exposedList: List<String>,
    private val listData: List<BookData>
) :
    Section(
        SectionParameters.builder().headerResourceId(R.layout.home_search_section_head_layout).itemResourceId(R.layout.home_search_section_layout)
            .build()
    ) {

    private var context: Context? = null

    private var recommendViewHolder: HomeRecommendViewHolder? = null

    /**
     * Starts as the constructor list and is replaced by refreshData, so a bind that happens after
     * a refresh shows the refreshed list even if no holder existed when refreshData ran.
     */
    private var currentData: List<BookData> = listData


    interface OnMoreClickListener {
        fun onMoreClick()
    }

    private var listener: OnMoreClickListener? = null

    /**
     * The whole grid sits inside a single row of the outer list, so this section always reports
     * exactly one content item next to its header.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeSearchHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!, pageInfo)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val holder = holder as? HomeSearchHeadLayoutViewHolder ?: return
        val dataBinding = holder.dataBinding ?: return
        dataBinding.headerTitle.setTypeface(TextStyleUtils.futuraTypeface)
        dataBinding.headerTitle.text =
            dataBinding.headerTitle.context.getString(R.string.home_search_title_popular_searches_text)
        dataBinding.tvMore.visibility = View.VISIBLE
        // 保留其他方向的图标，只替换末端图标
        val drawables = TextViewCompat.getCompoundDrawablesRelative(dataBinding.tvMore)
        val moreContext = dataBinding.tvMore.context
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            dataBinding.tvMore,
            drawables[0],
            drawables[1],
            ResourcesCompat.getDrawable(
                moreContext.resources,
                R.mipmap.home_ic_search_popular_searches_change,
                moreContext.theme
            ),
            drawables[3]
        )
        // The listener runs before the animation starts, and the icon still spins when no listener
        // has been set.
        dataBinding.tvMore.clickNoRepeat {
            listener?.onMoreClick()
            startRotateAnimation(dataBinding.tvMore)
        }
    }

    /**
     * Rotates the whole tvMore view, text included, through one full turn in 1000 ms; each call
     * starts a new animator from 0 degrees.
     */
    private fun startRotateAnimation(view: View) {
        ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            start()
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        recommendViewHolder = holder as? HomeRecommendViewHolder
        context = recommendViewHolder?.itemView?.context
        // Every bind sets the most recently supplied list again, starting with the constructor list.
        recommendViewHolder?.adapter?.setList(currentData)
    }

    /**
     * 上报曝光
     */
    fun reportExposure() {
        // Nothing is reported until a bind has stored the holder; the two page levels are set on
        // the object returned by deepClone, not on pageInfo itself.
        recommendViewHolder?.dataBinding?.recyclerView?.let { listView ->
            recommendViewHolder?.adapter?.data?.let { itemList ->
                ClickReporter.reportExposure(
                    listView, itemList, exposedList, pageInfo.deepClone().apply {
                        belongPage1stLevel = SearchLabels.searchPage
                        belongPage2ndLevel = SearchLabels.popularSearches
                    }
                )
            }
        }
    }

    /**
     * 填充数据
     */
    fun refreshData(newData: List<BookData>) {
        // The list is stored first so a later rebind uses it; while recommendViewHolder is still
        // null, the setList and reportExposure calls below do nothing.
        currentData = newData
        recommendViewHolder?.adapter?.setList(newData)
        reportExposure()
    }

    fun setListener(listener: OnMoreClickListener) {
        this.listener = listener
    }

    class HomeSearchHeadLayoutViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeSearchSectionHeadLayoutBinding>(itemView)


    /**
     * The adapter gets its own copy of pageInfo with only the second page level set, whereas
     * reportExposure sets both levels on its copy.
     */
    class HomeRecommendViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeSearchSectionLayoutBinding>(itemView) {

        var adapter: SearchPopularSearchesListAdapter? = null

        init {
            dataBinding?.apply {
                // Two columns, vertical, not reversed: tags fill left to right and then wrap to
                // the next row.
                val mms = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = mms
                adapter = SearchPopularSearchesListAdapter(pageInfo.deepClone().apply {
                    belongPage2ndLevel = SearchLabels.popularSearches
                })
                recyclerView.adapter = adapter
            }
        }

    }

}
