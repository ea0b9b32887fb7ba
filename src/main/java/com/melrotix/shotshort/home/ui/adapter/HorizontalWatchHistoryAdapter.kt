/*
 * Binds watch-history BookData into horizontal cards showing the cover, title, an optional label
 * and the last watched episode. convert runs for each row on bind and on recycle, so the start
 * margin and the label visibility are set in both branches every time.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalWatchRecordLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData

class HorizontalWatchHistoryAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeItemHorizontalWatchRecordLayoutBinding>>(R.layout.home_item_horizontal_watch_record_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalWatchRecordLayoutBinding>,
        item: BookData
    ) {
        val binding = holder.dataBinding ?: return
        val params = binding.rootLayout.layoutParams as RecyclerView.LayoutParams

        // The first card gets a 16 dp start margin and the rest 10 dp, giving the row a wider
        // lead-in than the gaps between cards.
        if (getItemPosition(item) == 0) {
            params.marginStart = AppContextHolder.appContext.dpToPx(16)
        } else {
            params.marginStart = AppContextHolder.appContext.dpToPx(10)
        }

        binding.rootLayout.layoutParams = params

        ImageLoader.loadWithCorners(
            view = binding.ivCover,
            url = item.coverKey,
            topLeft = 6,
            topRight = 6,
            bottomLeft = 6,
            bottomRight = 6
        )
        binding.tvBookName.text = item.bookName
        // A chapter order of 0 is shown as episode 1.
        var chapterOrder = item.chapterOrder
        if (chapterOrder == 0) {
            chapterOrder = 1
        }

        TextStyleUtils.instance.apply {
            applyFutura(binding.tvLabel)
            if (item.labelStr.isNotEmpty()) {
                binding.tvLabel.visibility = View.VISIBLE
                binding.tvLabel.text = item.labelStr[0]
            } else {
                // INVISIBLE keeps the label's space, so cards without a label keep the same layout
                // as those with one.
                binding.tvLabel.visibility = View.INVISIBLE
            }

            // Numbers below 10 get a leading zero: 0 becomes 1 and then "01", 7 gives "07", and 12
            // stays "12". The result fills the home_last_watch string.
            binding.tvEpisode.text = context.getString(
                R.string.home_last_watch,
                if (chapterOrder < 10) "0" + (chapterOrder.toString()) else chapterOrder.toString()
            )

            applyFutura(binding.tvBookName)
            applyFutura(binding.tvEpisode)
        }
    }
}
