/*
 * Binds each DiscoverItemData of a horizontal list into its data-binding row: a rounded-corner
 * cover image, the book name as the title and startAgreeNum as the description. BaseQuickAdapter
 * inflates the given layout and calls convert for each item it shows.
 */
package com.melrotix.shotshort.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalScrollLayout104Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

class HorizontalScrollAdapter104 :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalScrollLayout104Binding>>(
        R.layout.home_item_horizontal_scroll_layout104
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalScrollLayout104Binding>,
        item: DiscoverItemData
    ) {
        // If the holder has no dataBinding, the row is left unbound.
        holder.dataBinding?.apply {
            ImageLoader.loadWithCorners(ivCover, item.coverUrl, 8, 8, 0, 0)
            tvTitle.text = item.bookName
            tvDesc.text = item.startAgreeNum
        }
    }
}
