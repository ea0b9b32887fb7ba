/*
 * Binds books into rows that show a cover, a plain title and at most one label. The title gets no
 * keyword highlighting. A tap opens the same player route as the search result rows, passing a
 * copy of the page info that carries the row's position, then reports the click. The adapter
 * shares no state between rows apart from the pageInfo it is built with.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutItemSimilarDtaBinding
import com.melrotix.shotshort.home.util.ClickReporter
import com.therouter.TheRouter
import click.clickNoRepeat

class SearchResultSimilarDtaListAdapter(private val pageInfo: PageInfo) : BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutItemSimilarDtaBinding>>(
    R.layout.home_search_section_layout_item_similar_dta
) {


    override fun convert(
        holder: BaseDataBindingHolder<HomeSearchSectionLayoutItemSimilarDtaBinding>,
        item: BookData
    ) {
        holder.dataBinding?.let {
            binding ->
            binding.titleText.typeface = TextStyleUtils.futuraTypeface
            binding.labelText.typeface = TextStyleUtils.futuraTypeface
            ImageLoader.loadWithRadius(binding.ivCover, item.coverKey, 4, placeholderRes = R.mipmap.common_search_list_iv_placeholder)
            binding.titleText.text = item.bookName
            // Only the first label is used, and it is hidden when the list is empty or its first
            // entry is empty. Visibility is reset on every bind because holders are recycled.
            if(item.labelStr.isNotEmpty() && !TextUtils.isEmpty(item.labelStr[0])){
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.text = item.labelStr[0]
            }else {
                binding.labelText.visibility = View.GONE
            }
            binding.root.clickNoRepeat {
                // The 1-based row index goes on the deepClone result, not on the adapter's
                // pageInfo field. For example, layoutPosition 2 gives "3".
                val info = pageInfo.deepClone().apply {
                    belongPage3rdLevel = (holder.layoutPosition+1).toString()
                }
                TheRouter
                    .build("/watchplaylet/main")
                    .withInt("bookId", item.bookId)
                    .withInt("chapterId", item.chapterId)
                    .withInt("fromRecommend", 0)
                    .withParcelable("sourcePageInfo", info)
                    .navigation()

                // Receives the 0-based position, together with info carrying the 1-based one.
                ClickReporter.reportClick(item,holder.layoutPosition,info)
            }
        }

    }
}
