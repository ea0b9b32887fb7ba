/*
 * Fills each history row from a BookData: a rounded cover, the title and a zero-padded episode
 * number, with both text views styled through TextStyleUtils.
 */
package com.melrotix.shotshort.profile.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileHistoryItemLayoutBinding

class ProfileHistoryAdapter : BaseQuickAdapter<BookData, BaseDataBindingHolder<ProfileHistoryItemLayoutBinding>>(R.layout.profile_history_item_layout) {

    override fun convert(holder: BaseDataBindingHolder<ProfileHistoryItemLayoutBinding>, item: BookData) {
        holder.dataBinding?.run {
            ImageLoader.loadWithRadius(ivCover, item.coverKey, 6)
            tvTitle.text = item.bookName
            TextStyleUtils.applyFutura(tvTitle)
            tvTitle.text = item.bookName
            // an unset chapter order is shown as episode 1
            var chapterOrder = item.chapterOrder
            if (chapterOrder == 0) {
                chapterOrder = 1
            }
            // An order of 0 was turned into 1 above, so it shows as "01". Orders 1 to 9 are padded
            // to two digits, and 10 and above are shown as they are.
            tvEpisode.text = root.context.getString(R.string.profile_history_episode, if (chapterOrder < 10) "0${chapterOrder}" else chapterOrder.toString())
            TextStyleUtils.applyFutura(tvEpisode)
        }
    }
}
