/*
 * Binds the most-popular search ranking, where each row shows a 1-based rank, cover, title, intro
 * and first label. The top three rows get a colored rank, a gradient background and a hot icon.
 * Text direction follows the stored language, right-to-left for "ar". A click stamps the rank onto
 * a deepClone of the PageInfo, opens the player, and then reports the click.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.setStartPadding
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutMostPopularItemBinding
import com.melrotix.shotshort.home.util.ClickReporter
import com.therouter.TheRouter

import click.clickNoRepeat

class SearchMostPopularListAdapter(private val pageInfo: PageInfo) :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeSearchSectionLayoutMostPopularItemBinding>>(
        R.layout.home_search_section_layout_most_popular_item
    ) {
    override fun convert(holder: BaseDataBindingHolder<HomeSearchSectionLayoutMostPopularItemBinding>, item: BookData) {
        // The language is read on every bind, so a change shows on rows as they are rebound.
        val currentLanguage = MmkvStore.getString("language")
        holder.dataBinding?.run {
            tvRank.typeface = TextStyleUtils.dinBoldTypeface
            tvTitle.typeface = TextStyleUtils.futuraTypeface
            tvIntro.typeface = TextStyleUtils.futuraTypeface
            tvTag.typeface = TextStyleUtils.futuraTypeface
            // Both branches set a direction, so a recycled row never keeps the other language's
            // setting.
            if (currentLanguage == "ar"){
                listOf(tvTitle, tvRank, tvIntro, tvTag).forEach { it.layoutDirection = android.view.View.LAYOUT_DIRECTION_RTL }
            }else{
                listOf(tvTitle, tvRank, tvIntro, tvTag).forEach { it.layoutDirection = android.view.View.LAYOUT_DIRECTION_LTR }
            }
            ImageLoader.loadWithRadius(ivCover, item.coverKey, 8, placeholderRes = R.mipmap.common_search_list_iv_placeholder)
            // The rank comes from the row's layout position, not from any field of the item, so
            // position 0 shows "1".
            val position = (holder.layoutPosition + 1).toString()
            Logger2.logDebug("position: $position title: ${item.bookName} desc: ${item.recommendIntro}")
            tvRank.text = position
            tvTitle.text = item.bookName
            tvIntro.text = item.recommendIntro
            // The tag needs a non-empty first label; an empty list or an empty first string hides
            // it.
            if (item.labelStr.isNotEmpty() && !TextUtils.isEmpty(item.labelStr[0])) {
                tvTag.isGone = false
                tvTag.text = item.labelStr[0]
                tvTag.setStartPadding(AppContextHolder.appContext.dpToPx(4))
            } else {
                tvTag.isGone = true
            }

            // Every branch sets the color, background and hot icon, so a recycled top-three row
            // loses them when it binds at rank 4 or below.
            when (holder.layoutPosition) {
                // Ranks 1 to 3 differ only in text color and share the gradient background and hot
                // icon.
                0 -> {
                    tvRank.setTextColor(AppContextHolder.appContext.getColor(R.color.common_txt_color_ff4444_91))
                    val context = AppContextHolder.appContext
                    bg.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.home_search_most_popular_gradient_bg,
                        context.theme
                    )
                    ivHot.isGone = false
                }

                1 -> {
                    tvRank.setTextColor(AppContextHolder.appContext.getColor(R.color.common_txt_color_f7af23_91))
                    val context = AppContextHolder.appContext
                    bg.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.home_search_most_popular_gradient_bg,
                        context.theme
                    )
                    ivHot.isGone = false
                }

                2 -> {
                    tvRank.setTextColor(AppContextHolder.appContext.getColor(R.color.common_txt_color_4ea4f3_91))
                    val context = AppContextHolder.appContext
                    bg.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.home_search_most_popular_gradient_bg,
                        context.theme
                    )
                    ivHot.isGone = false
                }

                else -> {
                    // Rank 4 and beyond get a grey rank, the white gradient background and no hot
                    // icon.
                    tvRank.setTextColor(AppContextHolder.appContext.getColor(R.color.common_txt_color_aeb5bf_91))
                    val context = AppContextHolder.appContext
                    bg.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.home_search_most_popular_gradient_bg_white,
                        context.theme
                    )
                    ivHot.isGone = true
                }
            }
            root.clickNoRepeat {
                // The listener reads holder.layoutPosition when tapped, so the stamped rank is the
                // row's place at click time. The rank is written to the deepClone result rather
                // than to pageInfo itself.
                val cloneInfo = pageInfo.deepClone()
                cloneInfo.belongPage3rdLevel = "${holder.layoutPosition + 1}"
                val router = TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", item.bookId)
                        .withInt("chapterId", item.chapterId)
                    .withInt("fromRecommend", 0)
                    .withParcelable("sourcePageInfo", cloneInfo)
                router.navigation()
                // Reporting runs after navigation and receives the zero-based position along with
                // the same stamped PageInfo.
                ClickReporter.reportClick(item, holder.layoutPosition, cloneInfo)
            }
        }
    }
}
