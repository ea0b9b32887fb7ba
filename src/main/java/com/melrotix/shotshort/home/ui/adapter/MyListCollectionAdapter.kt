/*
 * Binds each BookData in the collection list to a data-binding row. The name, count, update and
 * intro texts are copied from the item, and four text views get the Futura helper. The first label
 * is shown when one exists, and the cover is loaded with equal corners of 8.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeMylistCollectionItemLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData

class MyListCollectionAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeMylistCollectionItemLayoutBinding>>(
        R.layout.home_mylist_collection_item_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<HomeMylistCollectionItemLayoutBinding>,
        item: BookData
    ) {
        val binding = holder.dataBinding
        // When the holder has no binding object, nothing on the row is set.
        binding?.let {
            it.tvBookName.text = item.bookName
            it.tvStartAgreeNum.text = item.startAgreeNum
            it.tvUpdate.text = item.ups
            it.tvIntro.text = item.recommendIntro
            TextStyleUtils.instance.apply {
                applyFutura(it.tvBookName)
                applyFutura(it.tvUpdate)
                applyFutura(it.tvIntro)
                applyFutura(it.tvLabel)
            }
            // Only the first entry of labelStr is shown. INVISIBLE rather than GONE keeps the
            // label's space, so rows line up whether or not they have a label.
            if (item.labelStr.isNotEmpty()) {
                it.tvLabel.visibility = View.VISIBLE
                it.tvLabel.text = item.labelStr[0]
            } else {
                it.tvLabel.visibility = View.INVISIBLE
            }
            ImageLoader.loadWithCorners(
                it.ivCover,
                item.coverUrl,
                8,
                8,
                8,
                8
            )
        }
    }
}
