/*
 * Shows the cumulative-task list as a single item of a sectioned RecyclerView, with a styled title
 * above a vertical list. The holder builds its adapter and click handling once, in init. The
 * section caches the bound holder so that updateData can push new rows into that adapter. Calls to
 * updateData before the first bind do nothing. Taps on a row's get button are throttled and handed
 * to TaskRewardHandler together with this section's pageInfo.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ClickThrottle
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardSectionTaskListLayoutBinding
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.melrotix.shotshort.home.ui.adapter.RewardCumulativeTaskListAdapter
import com.melrotix.shotshort.home.util.TaskRewardHandler
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeRewardCumulativeTaskSection constructor(private val pageInfo: PageInfo) : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_reward_section_task_list_layout)
        .build()
) {
    private var viewHolder: HomeRecommendViewHolder? = null
    override fun getContentItemsTotal(): Int = 1

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view, pageInfo)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A holder of another type leaves viewHolder null, so updateData then does nothing.
        viewHolder = holder as? HomeRecommendViewHolder
        viewHolder?.dataBinding?.apply {
            tvTitle.typeface = TextStyleUtils.instance.futuraTypeface
            tvTitle.text =
                viewHolder?.itemView?.context?.getString(R.string.home_reward_cululative_task_title)
        }
    }

    fun updateData(newData: List<TaskRewardBean>) {
        // setList replaces all rows of the adapter.
        viewHolder?.adapter?.setList(newData)
    }

    class HomeRecommendViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeRewardSectionTaskListLayoutBinding>(itemView) {
        var adapter: RewardCumulativeTaskListAdapter? = null

        init {
            dataBinding?.apply {
                val context = ry.context
                adapter = RewardCumulativeTaskListAdapter()
                val linearLayoutManager = LinearLayoutManager(context)
                ry.layoutManager = linearLayoutManager
                ry.adapter = adapter
                // Only taps on btn_get reach the child click listener below.
                adapter?.addChildClickViewIds(R.id.btn_get)
                // The throttle key is the button id, not the row, so all rows share one 2000 ms
                // window. A tap on a second row right after the first is dropped too.
                adapter?.setOnItemChildClickListener { adapter, view, position ->
                    if (ClickThrottle.isFastClick(R.id.btn_get, 2000)) {
                        //避免请求过快，导致重复领取的情况
                        return@setOnItemChildClickListener
                    }
                    //任务列表
                    val taskData = adapter.data
                    // The size check skips positions that no longer exist after setList shrank the
                    // data.
                    if (taskData.size > position && view.id == R.id.btn_get) {
                        // An item that is not a TaskRewardBean is passed on as null.
                        val taskRewardBean = taskData[position] as? TaskRewardBean
                        TaskRewardHandler.getInstance().handleTaskReward(taskRewardBean, pageInfo)
                    }
                }
            }
        }
    }
}
