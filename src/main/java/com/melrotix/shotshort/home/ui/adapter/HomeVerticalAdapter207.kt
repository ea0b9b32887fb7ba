/*
 * Binds DiscoverItemData into vertical list cells showing a cover with 16-unit corners, the book
 * name and at most one label, with both texts styled through TextStyleUtils.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemVerticalLayout207Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

/**
 * 垂直展示 Adapter
 */
class HomeVerticalAdapter207 :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemVerticalLayout207Binding>>(R.layout.home_item_vertical_layout_207) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemVerticalLayout207Binding>,
        item: DiscoverItemData
    ) {
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithCorners(binding.ivCover, item.coverUrl, 16, 16)
        binding.tvBookName.text = item.bookName
        TextStyleUtils.applyFutura(binding.tvBookName)
        TextStyleUtils.applyFutura(binding.tvLabel)
        // Only the first entry of labelStr is shown; an empty list hides the label with GONE,
        // which removes its space from the cell.
        if (item.labelStr.isNotEmpty()) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = item.labelStr.first()
        } else {
            binding.tvLabel.visibility = View.GONE
        }
    }
}
