/*
 * Binds each Follow into a home_item_connect_layout row. The cover is loaded with a radius of 6,
 * the title gets the TextStyleUtils style and the book name, and the last line shows the chapter
 * order.
 */
package com.melrotix.shotshort.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemConnectLayoutBinding
import com.melrotix.shotshort.home.model.bean.Follow

class CollectionAdapter :
    BaseQuickAdapter<Follow, BaseDataBindingHolder<HomeItemConnectLayoutBinding>>(R.layout.home_item_connect_layout) {

    override fun convert(holder: BaseDataBindingHolder<HomeItemConnectLayoutBinding>, item: Follow) {
        // A holder without a data binding is left as it is.
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(binding.ivCover, item.coverUrl, 6)
        TextStyleUtils.tryApplyFutura(binding.tvTitle)
        binding.tvTitle.text = item.bookName
        // chapterOrder goes into like_episode as plain text, so 3 becomes "3" with no padding,
        // unlike the history rows.
        binding.tvLastWatch.text = context.getString(R.string.like_episode,item.chapterOrder.toString())
    }
}
