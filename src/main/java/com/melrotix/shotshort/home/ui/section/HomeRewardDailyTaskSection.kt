/*
 * Shows the reward page's daily tasks as one section item that holds a title and a nested vertical
 * list. The view holder builds the list adapter and the button-click handling once, when it is
 * created. onBindItemViewHolder sets the title and keeps the bound holder so that updateData can
 * later push a new task list into that holder's adapter. Button taps are throttled, copied from
 * DailyTaskBean into TaskRewardBean and passed to TaskRewardHandler with the section's PageInfo.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ClickThrottle
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardSectionTaskListLayoutBinding
import com.melrotix.shotshort.home.model.bean.DailyTaskBean
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.melrotix.shotshort.home.ui.adapter.RewardDailyTaskMultiAdapter
import com.melrotix.shotshort.home.util.TaskRewardHandler

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeRewardDailyTaskSection(private val pageInfo: PageInfo) : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_reward_section_task_list_layout).build()
) {

    /**
     * Holds the last holder passed to onBindItemViewHolder. It stays null until the first bind,
     * and updateData does nothing while it is null, so data sent before then is dropped.
     */
    private var holder: HomeRecommendViewHolder? = null

    /**
     * The whole task list sits inside one item, so the section always reports a single content
     * row.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view, pageInfo)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        // A holder of another type leaves the cached holder null, and the bind stops at the next
        // line.
        this.holder = holder as? HomeRecommendViewHolder
        val binding = this.holder?.dataBinding ?: return
        binding.tvTitle.typeface = TextStyleUtils.futuraTypeface
        binding.tvTitle.text = this.holder?.itemView?.context?.getString(R.string.home_reward_daily_task_title)
    }

    /**
     * Replaces the nested list's data through the cached holder's adapter.
     */
    fun updateData(newData: MutableList<DailyTaskBean>) {
        holder?.adapter?.setList(newData)
    }

    class HomeRecommendViewHolder
        (view: View, pageInfo: PageInfo): BaseDataBindingHolder<HomeRewardSectionTaskListLayoutBinding>(view) {

        var adapter: RewardDailyTaskMultiAdapter? = null

        init {
            dataBinding?.let { binding ->
                val context = binding.ry.context
                adapter = RewardDailyTaskMultiAdapter()
                val layoutManager = LinearLayoutManager(context)
                binding.ry.layoutManager = layoutManager
                binding.ry.adapter = adapter

                // Only taps on this child view reach the listener below.
                adapter?.addChildClickViewIds(R.id.ll_btn_layout)
                adapter?.setOnItemChildClickListener { adapter, view, position ->
                    onDailyTaskButtonClick(pageInfo, adapter, view, position)
                }
            }
        }

        companion object {
            private fun onDailyTaskButtonClick(
                pageInfo: PageInfo,
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The throttle key is this constant id, not the row position.
                val buttonId = R.id.ll_btn_layout
                // Ignore repeated taps within two seconds
                if (ClickThrottle.isFastClick(buttonId, 2000)) {
                    return
                }

                // Skips a position outside the current data and taps from any other child view.
                // For example, position 3 is ignored when setList has left three items.
                if (adapter.data.size > position && view.id == buttonId) {
                    val item = adapter.data[position]
                    // The multi-type adapter may hold items that are not DailyTaskBean, and taps
                    // on those are ignored.
                    val dailyTaskBean = item as? DailyTaskBean ?: return
                    // Copies seven fields into a TaskRewardBean, the same type the novice section
                    // passes to handleTaskReward.
                    val taskRewardBean = TaskRewardBean().apply {
                        title = dailyTaskBean.title
                        status = dailyTaskBean.status
                        adId = dailyTaskBean.adId
                        id = dailyTaskBean.id
                        type = dailyTaskBean.type
                        mediationId = dailyTaskBean.mediationId
                        redirectPage = dailyTaskBean.redirectPage
                    }

                    TaskRewardHandler.getInstance().handleTaskReward(taskRewardBean, pageInfo)
                }
            }
        }

    }
}
