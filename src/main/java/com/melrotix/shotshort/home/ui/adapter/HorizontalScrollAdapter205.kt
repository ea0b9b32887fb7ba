/*
 * Binds a DiscoverItemData into a simple card with a cover rounded to a radius of 8, the book
 * title and one optional label, both drawn in the Futura style from TextStyleUtils. There is no
 * click handling or shared state; BaseQuickAdapter calls convert for each row as it is shown or
 * recycled.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout205Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

class HorizontalScrollAdapter205 :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalLayout205Binding>>(R.layout.home_item_horizontal_layout_205) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalLayout205Binding>,
        item: DiscoverItemData
    ) {
        // Rows whose holder has no data binding are left unfilled.
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(
            view = binding.ivCover,
            url = item.coverUrl,
            radius = 8
        )
        binding.tvBookName.text = item.bookName
        // Only the first label is shown; an empty list removes the label from the layout with
        // GONE, and both branches run on every bind.
        if (item.labelStr.isNotEmpty()) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = item.labelStr.first()
        } else {
            binding.tvLabel.visibility = View.GONE
        }
        TextStyleUtils.instance.apply {
            applyFutura(binding.tvBookName)
            applyFutura(binding.tvLabel)
        }
    }
}
