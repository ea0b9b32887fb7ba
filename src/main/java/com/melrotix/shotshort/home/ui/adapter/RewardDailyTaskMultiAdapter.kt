/*
 * Binds daily reward tasks into a RecyclerView with two row layouts, chosen by each
 * DailyTaskBean's item type: 1 for an ad task with a count progress bar, 2 for an episode task
 * with a reward progress bar. convert picks the branch from the holder's view type and fills the
 * title and coin text. It then hands the included button's three views to applyButtonState, which
 * styles them from the task status. Both layouts need an included button layout exposing
 * rootLayout, btnGet and ivIcon so that this shared styling step can run.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemAdLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemEpisodeLayoutBinding
import com.melrotix.shotshort.home.model.bean.DailyTaskBean

class RewardDailyTaskMultiAdapter : BaseMultiItemQuickAdapter<DailyTaskBean, BaseDataBindingHolder<*>>() {

    init {
        // Registers the type-to-layout mapping that BaseMultiItemQuickAdapter uses to inflate
        // rows; these numbers must match the item types DailyTaskBean reports and the branches in
        // convert.
        addItemType(1, R.layout.home_reward_task_list_item_ad_layout)
        addItemType(2, R.layout.home_reward_task_list_item_episode_layout)
    }

    /**
     * Styles one task button from its status; every view is nullable, so a missing view is
     * skipped. A status other than 0, 1 or 2 changes nothing, so a recycled row keeps the button
     * look of the item it last showed.
     */
    private fun applyButtonState(
        rootLayout: LinearLayout?,
        textView: TextView?,
        ivIcon: ImageView?,
        taskStatus: Int,
    ) {
        // 获取 Futura 字体
        val futuraTypeface = TextStyleUtils.instance.futuraTypeface;
        // The typeface is applied before the status check, so it is set for every status,
        // including unknown ones.
        textView?.typeface = futuraTypeface

        when (taskStatus) {
            0 -> {
                // 状态 0（未完成，可去完成）
                rootLayout?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext, R.drawable.home_shape_reward_btn_go
                )
                // Re-enabling matters because rows are recycled: a view last bound to a status 2
                // task was disabled and would otherwise stay disabled.
                rootLayout?.isEnabled = true
                textView?.text = textView?.context?.getString(R.string.home_tab_btn_go)
                textView?.setTextColor(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c))
                ivIcon?.visibility = View.VISIBLE
            }

            1 -> {
                // 状态 1（已完成，可领取）
                rootLayout?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext, R.drawable.home_shape_reward_btn_getit
                )
                rootLayout?.isEnabled = true
                textView?.text = textView?.context?.getString(R.string.home_tab_btn_get_it)
                textView?.setTextColor(AppContextHolder.appContext.getColor(R.color.white))
                ivIcon?.visibility = View.GONE
            }

            2 -> {
                // 状态 2（已领取，不可再操作）
                rootLayout?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext, R.drawable.home_shape_reward_btn_finished
                )
                rootLayout?.isEnabled = false // 禁用按钮
                textView?.text = textView?.context?.getString(R.string.home_tab_btn_finished)
                textView?.setTextColor(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c_40))
                ivIcon?.visibility = View.GONE
            }

        }
    }

    /**
     * Fills one row; the binding class differs per view type, so each branch casts the holder's
     * binding before touching views.
     */
    override fun convert(
        holder: BaseDataBindingHolder<*>, item: DailyTaskBean
    ) {
        // The holder's view type equals the item type registered in init; any other type binds
        // nothing.
        when (holder.itemViewType) {
            1 -> {
                // Safe cast: if the binding is of another class, adBinding is null and every
                // following call in this branch is skipped.
                val adBinding = holder.dataBinding as? HomeRewardTaskListItemAdLayoutBinding
                adBinding?.tvTaskTitle?.typeface = TextStyleUtils.instance.futuraTypeface
                adBinding?.tvTaskTitle?.text = item.title
                adBinding?.tvRewardCoin?.typeface = TextStyleUtils.instance.futuraTypeface
                // The coin text is the amount with a plus sign, e.g. coin 20 shows "+20".
                adBinding?.tvRewardCoin?.text = "+" + item.coin
                val btnInclude = adBinding?.includedBtnLayout
                applyButtonState(
                    btnInclude?.rootLayout,
                    btnInclude?.btnGet,
                    btnInclude?.ivIcon,
                    item.status
                )

                // Both progress values are set on every bind, so a recycled row does not show the
                // previous item's progress.
                adBinding?.adTaskProgressBar?.setProgressNum(item.adNum)
                adBinding?.adTaskProgressBar?.setProgressCount(item.completions)
            }

            2 -> {
                val episodeBinding =
                    holder.dataBinding as? HomeRewardTaskListItemEpisodeLayoutBinding
                // In this layout tvDesc carries the task title and tvTitle carries the coin
                // amount.
                episodeBinding?.tvDesc?.typeface = TextStyleUtils.instance.futuraTypeface
                episodeBinding?.tvDesc?.text = item.title
                episodeBinding?.tvTitle?.typeface = TextStyleUtils.instance.futuraTypeface
                episodeBinding?.tvTitle?.text = "+" + item.coin
                val btnInclude = episodeBinding?.includedBtnLayout
                applyButtonState(
                    btnInclude?.rootLayout,
                    btnInclude?.btnGet,
                    btnInclude?.ivIcon,
                    item.status
                )

                // Passes the item's red-bar flag and its task list to the episode progress bar on
                // every bind.
                episodeBinding?.episodeProgressBar?.setRewardData(
                    item.isProgressBarRed, item.taskList
                )

            }
        }

    }
}
