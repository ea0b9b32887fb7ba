/*
 * Lists search suggestions, drawing each book name with the current keyword highlighted and
 * showing a divider on every row but the first.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutSearchAssociateItemBinding

class SearchAssociateListAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutSearchAssociateItemBinding>>(
        R.layout.home_search_section_layout_search_associate_item
    ) {
    private var keyword: String = ""
    override fun convert(holder: BaseDataBindingHolder<HomeSearchSectionLayoutSearchAssociateItemBinding>, item: BookData) {
        holder.dataBinding?.run {
            tvName.typeface = TextStyleUtils.futuraTypeface
            tvName.text = TextStyleUtils.highlightKeyword(keyword, item.bookName)
            divider.isGone = holder.bindingAdapterPosition == 0
        }
    }

    /**
     * The keyword is set before setList because convert reads it when each row binds. For example,
     * after typing "ca", each refreshed row highlights "ca" in its name.
     */
    fun updateData(keyWord: String, newData: List<BookData>) {
        this.keyword = keyWord
        setList(newData)
    }
}
