/*
 * Binds each BookData into a watch-history row: a cover, a styled title, a last-watched episode
 * line, a status tag that depends on completion, and an optional first label.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHistoryLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData

class HistoryAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeItemHistoryLayoutBinding>>(R.layout.home_item_history_layout) {

    override fun convert(holder: BaseDataBindingHolder<HomeItemHistoryLayoutBinding>, item: BookData) {
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(binding.imageView, item.coverKey, 6)
        TextStyleUtils.applyFutura(binding.firstTextView)
        binding.firstTextView.text = item.bookName
        // A chapterOrder of 0 is shown as episode 1, so a row never reports episode zero.
        val chapterOrder = if (item.chapterOrder == 0) 1 else item.chapterOrder
        // Orders below 10 are zero-padded to two digits, so 7 becomes "07" while 12 stays "12".
        binding.fourthTextView.text =
            context.getString(
                R.string.home_last_watch,
                if (chapterOrder < 10) "0$chapterOrder" else "${chapterOrder}"
            )
        TextStyleUtils.applyFutura(binding.fourthTextView)
        // Only isCompleted == 1 counts as finished; any other value shows the new tag with the
        // chapter count.
        if (item.isCompleted == 1) {
            binding.thirdTextView.text = context.getString(R.string.home_his_tag_End)
        } else {
            binding.thirdTextView.text = context.getString(R.string.home_his_tag_new, item.chapters)
        }
        if (item.labelStr.isNotEmpty()) {
            binding.secondTextView.visibility = View.VISIBLE
            binding.secondTextView.text = item.labelStr[0]
        } else {
            // INVISIBLE keeps the label's space, so rows without a label keep the same layout as
            // rows with one.
            binding.secondTextView.visibility = View.INVISIBLE
        }
    }
}
