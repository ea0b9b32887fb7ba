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
import com.therouter.j_2

import click.clickNoRepeat

/**
 * 描述: 热门搜索
 **/
class SearchPopularSearchesListAdapter(private val pageInfo: PageInfo) : BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutPopularSearchesItemBinding>>(R.layout.home_search_section_layout_popular_searches_item) {
    override fun D(holder: BaseDataBindingHolder<HomeSearchSectionLayoutPopularSearchesItemBinding>, item: BookData) {
        holder.dataBinding?.run {
            tvTitle.typeface = TextStyleUtils.futuraTypeface
            tvTitle.text = item.bookName
            // Rows other than the first have all compound drawables cleared. The first row keeps
            // whatever its layout declares.
            if (holder.layoutPosition != 0 ){
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tvTitle, null, null, null, null)
            }
            root.clickNoRepeat {
                // A fresh clone per click leaves pageInfo unchanged. The third level is the
                // 1-based position read at click time.
                val cloneInfo = pageInfo.deepClone()
                cloneInfo.belongPage3rdLevel = "${holder.layoutPosition + 1}"
                val router = j_2.g("/watchplaylet/main")
                    .h0("bookId", item.bookId)
                    .h0("chapterId", item.chapterId)
                    .h0("fromRecommend", if (item.isRecommend) 1 else 0)
                    .j0("sourcePageInfo", cloneInfo)
                router.O()
                // The reported position is 0-based, one less than belongPage3rdLevel.
                ClickReporter.tracker().report(item, holder.layoutPosition, cloneInfo)
            }
        }
    }
}
