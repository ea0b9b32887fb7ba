/*
 * Binds each book search result into a row showing its cover, tags and title and intro with the
 * search keyword highlighted. Tapping a row opens the player route for that book and chapter, then
 * reports the click. The keyword is state held by the adapter and applies to every row bound
 * afterwards, so updateSearchResults stores it before handing over the new list. LoadMoreModule
 * lets the adapter take part in paged loading.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutSearchResultItemBinding
import com.melrotix.shotshort.home.util.ClickReporter
import com.therouter.TheRouter
import click.clickNoRepeat

class SearchResultListAdapter(private val pageInfo: PageInfo) : BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutSearchResultItemBinding>>(
    R.layout.home_search_section_layout_search_result_item
), LoadMoreModule {
    /**
     * Stays empty until updateSearchResults is first called, so rows bound before then get no
     * keyword to highlight.
     */
    private var keyword:String = ""

    override fun convert(
        holder: BaseDataBindingHolder<HomeSearchSectionLayoutSearchResultItemBinding>,
        item: BookData
    ) {
        holder.dataBinding?.let {
            binding ->
            binding.titleText.typeface = TextStyleUtils.futuraTypeface
            binding.descText.typeface = TextStyleUtils.futuraTypeface
            ImageLoader.loadWithRadius(binding.ivCover, item.coverKey, 4, placeholderRes = R.mipmap.common_search_list_iv_placeholder)
            // Rows are recycled, so every branch sets visibility explicitly; otherwise a row could
            // keep tags left over from an earlier book.
            if(item.labelStr.isNotEmpty()){
                binding.tagsLayout.visibility = View.VISIBLE
                if(item.labelStr.isNotEmpty() && !TextUtils.isEmpty(item.labelStr[0])){
                    binding.tagItemFirst.visibility = View.VISIBLE
                    binding.tagItemFirst.typeface = TextStyleUtils.futuraTypeface
                    binding.tagItemFirst.text = item.labelStr[0]
                }else {
                    binding.tagItemFirst.visibility = View.GONE
                }

                // Each tag is hidden on its own when missing or empty. For example, labelStr ["",
                // "Romance"] shows the tags layout with only the second tag visible.
                if(item.labelStr.size > 1&&!TextUtils.isEmpty(item.labelStr[1])){
                    binding.tagItemSecond.visibility = View.VISIBLE
                    binding.tagItemSecond.typeface = TextStyleUtils.futuraTypeface
                    binding.tagItemSecond.text = item.labelStr[1]
                }else {
                    binding.tagItemSecond.visibility = View.GONE
                }

            }else {
                binding.tagsLayout.visibility = View.GONE
            }



            binding.titleText.text = TextStyleUtils.highlightKeyword(keyword,item.bookName)
            binding.descText.text = TextStyleUtils.highlightKeyword(keyword,item.recommendIntro)
            binding.root.clickNoRepeat {
                // The 1-based position goes on the result of deepClone rather than on the pageInfo
                // field, so the field is not given any one row's position. For example,
                // layoutPosition 0 gives "1".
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
                // Gets the 0-based layoutPosition, unlike the 1-based value stored in info.
                ClickReporter.reportClick(item,holder.layoutPosition,info)
            }
        }

    }

    fun updateSearchResults(keyWord: String, newData:List<BookData>) {
        this.keyword = keyWord
        // The keyword is assigned first because setList triggers the rebind that reads it.
        setList(newData)
    }
}
