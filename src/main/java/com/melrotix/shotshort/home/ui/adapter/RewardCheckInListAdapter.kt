/*
 * Binds each SignRewardBean of the check-in row. Every cell is sized to a seventh of the usable
 * width and shows the day and a +coins text in the Futura typeface. Status 0 with default 1, and
 * status 1, both go through applyCheckedInStyle. Status 0 otherwise gets the dimmed
 * not-yet-checked-in look. Because holders are recycled, each style sets text colors, background
 * and icon alpha together so none of these carries over between those cases.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardSignListItemLayoutBinding
import com.melrotix.shotshort.home.model.bean.SignRewardBean

class RewardCheckInListAdapter :
    BaseQuickAdapter<SignRewardBean, BaseDataBindingHolder<HomeRewardSignListItemLayoutBinding>>(
        R.layout.home_reward_sign_list_item_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<HomeRewardSignListItemLayoutBinding>,
        item: SignRewardBean
    ) {
        val binding = holder.dataBinding
        // Seven items share the screen width minus the horizontal margins
        val itemWidth = (AppContextHolder.appContext.screenWidth
                - AppContextHolder.appContext.dpToPx(85)
                - AppContextHolder.appContext.dpToPx(24)) / 7
        // Example: a 1080 px wide screen at 3 px per dp takes off 255 and 72 px, leaving 753 px,
        // about 107 px per cell.
        binding?.root?.layoutParams?.width = itemWidth
        binding?.tvDay?.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding?.tvDay?.text = item.days
        binding?.tvCoin?.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding?.tvCoin?.text = "+${item.coins}"
        // Any status other than 0 or 1 changes no colors, background or alpha, so the row keeps
        // what it last showed.
        when (item.status) {
            0 -> {
                binding?.ivRewardIcon?.background =
                    AppCompatResources.getDrawable(
                        AppContextHolder.appContext,
                        R.mipmap.home_ic_reward_icon_coin
                    )
                if (item.default == 1) {
                    // 签到
                    applyCheckedInStyle(binding)
                } else {
                    // 未签到
                    binding?.tvDay?.setTextColor(
                        AppContextHolder.appContext.getColor(R.color.white_alpha_60)
                    )
                    binding?.tvCoin?.setTextColor(
                        AppContextHolder.appContext.getColor(R.color.common_text_color_ffd500)
                    )
                    binding?.ivBg?.background =
                        AppCompatResources.getDrawable(
                            AppContextHolder.appContext,
                            R.drawable.home_reward_shape_item_bg_check_in
                        )
                    // The 0.2 alpha dims the coin icon, and applyCheckedInStyle restores it to 1
                    // when the holder is rebound.
                    binding?.ivRewardIcon?.alpha = 0.2f
                }
            }
            1 -> {
                // 已经签到
                applyCheckedInStyle(binding)
            }
        }
    }

    /**
     * Sets white texts, the checked-in background and full icon alpha, undoing every style that
     * the not-checked-in branch sets.
     */
    private fun applyCheckedInStyle(binding: HomeRewardSignListItemLayoutBinding?) {
        binding?.tvDay?.setTextColor(
            AppContextHolder.appContext.getColor(R.color.white)
        )
        binding?.tvCoin?.setTextColor(
            AppContextHolder.appContext.getColor(R.color.white)
        )
        binding?.ivBg?.background =
            AppCompatResources.getDrawable(
                AppContextHolder.appContext,
                R.drawable.home_reward_sign_item_bg_checked_in
            )
        binding?.ivRewardIcon?.alpha = 1f
    }
}
