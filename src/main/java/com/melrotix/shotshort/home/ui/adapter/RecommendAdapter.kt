/*
 * Binds each BookData to a recommend card. The texts are copied from the item, the name and update
 * lines pass through the Futura helpers, and the cover is loaded with a corner of 8 on each side.
 * The update line then gets a horizontal gradient between the two given colors.
 */
package com.melrotix.shotshort.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemRecommendLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData

class RecommendAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeItemRecommendLayoutBinding>>(
        R.layout.home_item_recommend_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<HomeItemRecommendLayoutBinding>,
        item: BookData
    ) {
        val binding = holder.dataBinding
        // With no binding object nothing is set. The intro keeps its layout typeface, since only
        // the name and update views pass through the Futura helpers.
        binding?.let {
            it.tvBookName.text = item.bookName
            it.tvStartAgreeNum.text = item.startAgreeNum
            it.tvUpdate.text = item.ups
            it.tvIntro.text = item.recommendIntro
            TextStyleUtils.instance.apply {
                tryApplyFutura(it.tvBookName)
                tryApplyFuturaAgain(it.tvUpdate)
            }
            ImageLoader.loadWithCorners(
                it.ivCover,
                item.coverUrl,
                8,
                8,
                8,
                8
            )
            TextStyleUtils.instance.applyHorizontalGradient(
                it.tvUpdate,
                "#D90000",
                "#E08600"
            )
        }
    }
}
