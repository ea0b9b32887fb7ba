/*
 * Binds each DiscoverItemData to a rank row whose views are found by id: cover, name, up to two
 * labels and a rank badge. The rank is derived from the item's place in the adapter's data, so it
 * follows list order rather than any field of the item.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

class RankListAdapter :
    BaseQuickAdapter<DiscoverItemData, BaseViewHolder>(R.layout.home_item_rank_list) {
    override fun convert(holder: BaseViewHolder, item: DiscoverItemData) {
        // Any exception while binding is printed and swallowed. Views not yet set when it is
        // thrown keep whatever the recycled row showed before.
        try {
            val ivCover = holder.getView<ImageView>(R.id.iv_cover)
            val tvBookName = holder.getView<TextView>(R.id.tv_book_name)
            val tvLabel1 = holder.getView<TextView>(R.id.tv_label1)
            val tvLabel2 = holder.getView<TextView>(R.id.tv_label2)
            val tvRank = holder.getView<TextView>(R.id.tv_rank)
            ImageLoader.loadWithRadius(
                ivCover,
                item.coverUrl,
                8
            )
            tvBookName.text = item.bookName
            // Both labels are cleared to empty text when missing, so a recycled row never shows
            // another book's labels.
            if (item.labelStr.isNotEmpty()) {
                tvLabel1.text = item.labelStr.first()
            } else {
                tvLabel1.text = ""
            }
            if (item.labelStr.size >= 2) {
                tvLabel2.text = item.labelStr[1]
            } else {
                tvLabel2.text = ""
            }
            // getItemPosition gives a 0-based index, so the first item is rank 1. An item not
            // found in the data gives -1, which makes rank 0 and falls to the default badge.
            val rank = getItemPosition(item) + 1
            when (rank) {
                1 -> tvRank.setBackgroundResource(R.mipmap.home_ic_rank_1)
                2 -> tvRank.setBackgroundResource(R.mipmap.home_ic_rank_2)
                3 -> tvRank.setBackgroundResource(R.mipmap.home_ic_rank_3)
                else  -> tvRank.setBackgroundResource(R.mipmap.home_ic_rank_4)
            }
            tvRank.text = rank.toString()
            TextStyleUtils.instance.apply {
                applyFutura(tvBookName)
                applyFutura(tvLabel1)
                applyFutura(tvLabel2)
                applyFutura(tvRank)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
