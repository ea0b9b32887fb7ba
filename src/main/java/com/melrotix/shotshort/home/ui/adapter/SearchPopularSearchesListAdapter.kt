/*
 * Binds the popular-searches list, where each row shows a book title. A click opens the player for
 * that book and then reports the click, stamping the 1-based row position as the third page level
 * on a deepClone of the given PageInfo.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.core.widget.TextViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutPopularSearchesItemBinding
import com.melrotix.shotshort.home.util.ClickReporter
import com.therouter.TheRouter

import click.clickNoRepeat

/**
 * 描述: 热门搜索
 **/
class SearchPopularSearchesListAdapter(private val pageInfo: PageInfo) : BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutPopularSearchesItemBinding>>(R.layout.home_search_section_layout_popular_searches_item) {
    override fun convert(holder: BaseDataBindingHolder<HomeSearchSectionLayoutPopularSearchesItemBinding>, item: BookData) {
        holder.dataBinding?.run {
            tvTitle.typeface = TextStyleUtils.futuraTypeface
            tvTitle.text = item.bookName
            // Rows past the first have their compound drawables cleared, so only the first row
            // keeps what the layout places beside its title.
            if (holder.layoutPosition != 0 ){
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tvTitle, null, null, null, null)
            }
            // The rank is read from the layout position at tap time; for example, the third row
            // sends "3" as the page level and 2 to the click report.
            root.clickNoRepeat {
                val cloneInfo = pageInfo.deepClone()
                cloneInfo.belongPage3rdLevel = "${holder.layoutPosition + 1}"
                val router = TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", item.bookId)
                    .withInt("chapterId", item.chapterId)
                    .withInt("fromRecommend", 0)
                    .withParcelable("sourcePageInfo", cloneInfo)
                router.navigation()
                ClickReporter.reportClick(item, holder.layoutPosition, cloneInfo)
            }
        }
    }
}
