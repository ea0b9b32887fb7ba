/*
 * Binds DiscoverItemData into a horizontal ranking strip. Each cell shows a cover rounded on two
 * corners, the book name, the plot as a tag and a "Top N" label taken from the item's position in
 * the adapter data. The first cell gets a wider start margin, and the first three positions get a
 * medal drawable and colour on the rank label, while later ones hide it. Because convert runs on
 * recycled holders, every branch sets the rank label's visibility again.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalScrollLayout101Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

class HorizontalScrollAdapter101 :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalScrollLayout101Binding>>(R.layout.home_item_horizontal_scroll_layout101) {

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalScrollLayout101Binding>,
        item: DiscoverItemData
    ) {
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithCorners(binding.ivCover, item.coverUrl, 8, 8, 0, 0)
        binding.tvBookName.text = item.bookName
        // getItemPosition looks the item up in the adapter data, so position 0 shows "Top 1" and
        // position 4 shows "Top 5".
        val rank = getItemPosition(item)
        binding.tvRank.text = "Top ${rank + 1}"
        binding.tvTag.text = item.plot
        TextStyleUtils.tryApplyFutura(binding.tvBookName)

        (binding.rootLayout.layoutParams as RecyclerView.LayoutParams).apply {
            if (getItemPosition(item) == 0) marginStart = AppContextHolder.appContext.dpToPx(16)
            else marginStart = AppContextHolder.appContext.dpToPx(10)
            binding.rootLayout.layoutParams = this
        }

        // rank is zero-based, so cases 0, 1 and 2 are the first three cells; each one puts its
        // medal drawable at the start of the rank label.
        when (rank) {
            0 -> {
                binding.tvRank.setTextColor(Color.parseColor("#E6FF0000"))
                AppCompatResources.getDrawable(
                    AppContextHolder.appContext,
                    R.mipmap.home_ic_rank_no1
                )
                    ?.let {
                        // The relative drawables array is ordered start, top, end, bottom; index 0
                        // is replaced by the medal and the other three are carried over.
                        val originalDrawables = TextViewCompat.getCompoundDrawablesRelative(binding.tvRank)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.tvRank,
                            it,
                            originalDrawables[1],  // Top
                            originalDrawables[2],  // End
                            originalDrawables[3]   // Bottom
                        )
                    }
                binding.tvRank.setTextColor(Color.parseColor("#D1C52A"))
                binding.tvRank.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvRank.setTextColor(Color.parseColor("#FF9F2E"))
                AppCompatResources.getDrawable(
                    AppContextHolder.appContext,
                    R.mipmap.home_ic_rank_no2
                )
                    ?.let {
                        val originalDrawables = TextViewCompat.getCompoundDrawablesRelative(binding.tvRank)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            binding.tvRank,
                            it,
                            originalDrawables[1],  // Top
                            originalDrawables[2],  // End
                            originalDrawables[3]   // Bottom
                        )
                    }
                binding.tvRank.setTextColor(Color.parseColor("#78CBC7"))
                binding.tvRank.visibility = View.VISIBLE
            }

            2 -> {
                AppCompatResources.getDrawable(
                    AppContextHolder.appContext,
                    R.mipmap.home_ic_rank_no3
                )?.let {
                    val originalDrawables = TextViewCompat.getCompoundDrawablesRelative(binding.tvRank)
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        binding.tvRank,
                        it,
                        originalDrawables[1],  // Top
                        originalDrawables[2],  // End
                        originalDrawables[3]   // Bottom
                    )
                }
                binding.tvRank.setTextColor(Color.parseColor("#AF513D"))
                binding.tvRank.visibility = View.VISIBLE
            }

            else -> {
                // From rank 3, the fourth cell, onward the label is hidden with GONE, so "Top 4"
                // and beyond are never seen.
                binding.tvRank.visibility = View.GONE
            }
        }
    }
}
