/*
 * Binds each TaskRewardBean of the cumulative task list. It shows the title and coin text in the
 * Futura typeface and a fixed episode icon. An action button's label, background and text color
 * follow item.status. Statuses 0, 1 and 2 each set all three button properties, so a recycled row
 * fully switches between them.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemLayoutBinding
import com.melrotix.shotshort.home.model.bean.TaskRewardBean

class RewardCumulativeTaskListAdapter :
    BaseQuickAdapter<TaskRewardBean, BaseDataBindingHolder<HomeRewardTaskListItemLayoutBinding>>(
        R.layout.home_reward_task_list_item_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<HomeRewardTaskListItemLayoutBinding>,
        item: TaskRewardBean
    ) {
        val binding = holder.dataBinding
        binding?.taskTitle?.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding?.taskTitle?.text = item.title
        binding?.rewardCoinText?.typeface = TextStyleUtils.instance.getFuturaTypeface()
        // The coin amount is turned into a string and passed into the
        // home_reward_task_list_coins_text format. Strings come from the row's own context, while
        // drawables and colors come from the application context.
        binding?.rewardCoinText?.text = binding?.root?.context?.getString(
            R.string.home_reward_task_list_coins_text, item.coin.toString()
        )
        // The icon is the same for every task and is set again on each bind.
        binding?.rewardCoinIcon?.background =
            AppCompatResources.getDrawable(
                AppContextHolder.appContext,
                R.mipmap.home_ic_reward_icon_episode_movie
            )
        // Any status other than 0, 1 or 2 leaves the button as it was last bound, including on a
        // recycled row.
        when (item.status) {
            0 -> {
                // The let blocks skip the button when the binding or button is null, so nothing on
                // it is set in that case.
                binding?.btnGet?.let {
                    it.text = it.context.getString(R.string.home_tab_btn_go)
                    it.background =
                        AppCompatResources.getDrawable(
                            AppContextHolder.appContext,
                            R.drawable.home_shape_reward_btn_go
                        )
                    it.setTextColor(
                        AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c)
                    )
                }
            }
            1 -> {
                binding?.btnGet?.let {
                    it.text = it.context.getString(R.string.home_tab_btn_get_it)
                    it.background =
                        AppCompatResources.getDrawable(
                            AppContextHolder.appContext,
                            R.drawable.home_shape_reward_btn_getit
                        )
                    it.setTextColor(
                        AppContextHolder.appContext.getColor(R.color.white)
                    )
                }
            }
            // Status 2 uses the _40 variant of the status 0 text color, paired with the finished
            // background.
            2 -> {
                binding?.btnGet?.let {
                    it.text = it.context.getString(R.string.home_tab_btn_finished)
                    it.background =
                        AppCompatResources.getDrawable(
                            AppContextHolder.appContext,
                            R.drawable.home_shape_reward_btn_finished
                        )
                    it.setTextColor(
                        AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c_40)
                    )
                }
            }
        }
    }
}
