/*
 * Fills each recommendation card from a BookData: a cover with rounded corners, the title, a
 * zero-padded episode number and the first label when there is one.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileVipRecommendItemLayoutBinding

class MemberShipRecommendAdapter : BaseQuickAdapter<BookData, BaseDataBindingHolder<ProfileVipRecommendItemLayoutBinding>>(R.layout.profile_vip_recommend_item_layout) {
    override fun convert(holder: BaseDataBindingHolder<ProfileVipRecommendItemLayoutBinding>, item: BookData) {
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
            // Orders below 10 get a leading zero, so 3 shows as "03" and 12 stays "12"; an order
            // of 0 has already become 1, so it shows as "01".
            tvEpisode.text = root.context.getString(R.string.profile_history_episode, if (chapterOrder < 10) "0${chapterOrder}" else chapterOrder.toString())
            TextStyleUtils.tryApplyFutura(tvEpisode)
            // Only the first label is shown. Both branches set the visibility because recycled
            // holders keep the state of the previous item. INVISIBLE keeps the label's space in
            // the layout, where GONE would not.
            if (item.labelStr.isNotEmpty()) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = item.labelStr[0]
            } else {
                tvLabel.visibility = View.INVISIBLE
            }
        }
    }
}
