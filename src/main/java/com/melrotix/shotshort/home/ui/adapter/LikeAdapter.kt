/*
 * Binds a LikeData into a row with the title, the last watched chapter, a play view styled in
 * Futura, and a cover with every corner rounded by 8. There is no click handling here.
 */
package com.melrotix.shotshort.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemLikeLayoutBinding
import com.melrotix.shotshort.home.model.bean.LikeData

class LikeAdapter :
    BaseQuickAdapter<LikeData, BaseDataBindingHolder<HomeItemLikeLayoutBinding>>(R.layout.home_item_like_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemLikeLayoutBinding>,
        item: LikeData
    ) {
        val binding = holder.dataBinding ?: return
        binding.tvBookName.text = item.bookName
        // Unlike the watch-history cards, the chapter order goes in as it is, with no zero padding
        // and no change for 0.
        binding.tvUpdate.text =
            context.getString(R.string.home_last_watch, item.chapterOrder.toString())
        TextStyleUtils.instance.apply {
            applyFutura(binding.tvBookName)
            applyFutura(binding.tvUpdate)
            applyFutura(binding.tvPlay)
        }
        ImageLoader.loadWithCorners(
            view = binding.ivCover,
            url = item.coverUrl,
            topLeft = 8,
            topRight = 8,
            bottomLeft = 8,
            bottomRight = 8
        )
    }
}
