/*
 * Binds one discover entry per row of a horizontal list. The cover loads with a corner radius of
 * 12, the name and intro fill their text views, and the first label fills a tag view. The base
 * adapter inflates the layout and calls convert for each bound row.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout208Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

class HorizontalScrollAdapter208 :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalLayout208Binding>>(
        R.layout.home_item_horizontal_layout_208
    ) {

    override fun convert(holder: BaseDataBindingHolder<HomeItemHorizontalLayout208Binding>, item: DiscoverItemData) {
        holder.dataBinding?.run {
            ImageLoader.loadWithRadius(ivCover, item.coverUrl, 12)

            tvBookName.text = item.bookName
            // Only the first label is shown. An empty list hides the tag, so a recycled row keeps
            // no label from its prior item.
            if (item.labelStr.isNotEmpty()) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = item.labelStr.first()
            } else {
                tvLabel.visibility = View.GONE
            }
            TextStyleUtils.applyFutura(tvBookName)
            TextStyleUtils.applyFutura(tvLabel)
            TextStyleUtils.applyFutura(tvIntro)
            tvIntro.text = item.recommendIntro
        }
    }
}
