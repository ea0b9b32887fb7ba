/*
 * Shows the search history as a one-item section: a header whose end button asks for the history
 * to be cleared, and one flow layout holding every history tag. onBindItemViewHolder fills the
 * tags and keeps the bound holder in itemHolder. refreshHistory reuses that stored holder to
 * reload the tags without a rebind, so it does nothing before the first bind. Tag taps and the
 * clear action go to the listener set through setOnHistoryClickListener. Taps made while no
 * listener is set are dropped by the null-safe calls.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHeadLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHistoryLayoutBinding
import com.melrotix.shotshort.home.util.HistoryFlowLayout
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeSearchHistorySection(private val pageInfo: PageInfo) : Section(
    SectionParameters.builder().headerResourceId(R.layout.home_search_section_head_layout).itemResourceId(R.layout.home_search_section_history_layout).build()
) {
  /**
   * Read when a click happens, not at bind time, so a listener set after binding still gets
   * events.
   */
  private var listener: HistoryClickListener? = null
  /**
   * Set on every item bind; it becomes null if a bind receives a holder of another type.
   */
  private var itemHolder: HomeSearchHistoryItemLayoutViewHolder? = null
  override fun getContentItemsTotal(): Int {
    // One item: the whole history is drawn by a single flow layout, not one row per entry.
    return 1
  }

  override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
    // The view handed in by the section adapter must not be null; the !! throws otherwise.
    return HomeSearchHeadLayoutViewHolder(view!!)
  }

  override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
    return HomeSearchHistoryItemLayoutViewHolder(view!!, pageInfo)
  }

  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
    (holder as? HomeSearchHeadLayoutViewHolder)?.dataBinding?.apply {
      headerTitle.text = headerTitle.context.getString(R.string.home_search_title_history_text)
      tvMore.visibility = View.VISIBLE
      // Replace only the end drawable, keeping the others
      val drawables = TextViewCompat.getCompoundDrawablesRelative(tvMore)
      // In relative order, indexes 0, 1 and 3 are start, top and bottom, so only index 2, the end
      // slot, gets the clear icon.
      TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        tvMore,
        drawables[0],
        drawables[1],
        ResourcesCompat.getDrawable(
          tvMore.context.resources,
          R.mipmap.home_ic_search_history_clear_can,
          tvMore.context.theme
        ),
        drawables[3]
      )
      // The section itself neither clears nor reloads tags here; the shown tags stay until
      // refreshHistory or a rebind reads the history again.
      tvMore.clickNoRepeat {
        listener?.onClearHistory()
      }
    }
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
    // Kept so that refreshHistory can reach this binding later.
    itemHolder = holder as? HomeSearchHistoryItemLayoutViewHolder
    itemHolder?.dataBinding?.apply {
      // 标签流布局
      val layout = LayoutInflater
        .from(historyFlow.context)
        .inflate(R.layout.home_search_history_flow_textview_more, null, false) as? TextView
      layout?.apply {
        // 32 dp is converted to pixels before it is used as the height.
        height = TextStyleUtils.dpToPx(32)
        typeface = TextStyleUtils.futuraTypeface
        historyFlow.setCollapseButton(this)
      }
      historyFlow.setOnTagClickListener(object : HistoryFlowLayout.OnTagClickListener {
        // The tag text and the index come from the flow layout and are passed on unchanged.
        override fun onTagClick(tag: String, index: Int) {
          listener?.onHistoryClick(tag, index)
        }
      })
      // The tags are read again from the stored search history on every bind.
      historyFlow.setTags(TextStyleUtils.getSearchHistory())
    }
  }

  fun refreshHistory() {
    itemHolder?.dataBinding?.apply {
      // 标签流布局
      historyFlow.setTags(TextStyleUtils.getSearchHistory())
    }
  }

  fun setOnHistoryClickListener(listener: HistoryClickListener) {
    this.listener = listener
  }

  class HomeSearchHeadLayoutViewHolder(itemView: View) :
    BaseDataBindingHolder<HomeSearchSectionHeadLayoutBinding>(itemView)

  class HomeSearchHistoryItemLayoutViewHolder(itemView: View, pageInfo: PageInfo) :
    BaseDataBindingHolder<HomeSearchSectionHistoryLayoutBinding>(itemView)

  /**
   * Callbacks for a tapped tag, with its text and index, and for the header's clear button.
   */
  interface HistoryClickListener {
    fun onHistoryClick(item: String, position: Int)

    fun onClearHistory()
  }
}
