/*
 * Shows the reward page's novice tasks as one section item with a title and a nested vertical
 * list. It follows the same flow as the daily-task section: when the view holder is created, it
 * wires up a RewardNoviceTaskListAdapter and a throttled click on the get button. The bound holder
 * is kept so that updateData can replace the list, and taps go to TaskRewardHandler with the
 * section's PageInfo. The list already holds TaskRewardBean items, so no conversion step is
 * needed.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ClickThrottle
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardSectionTaskListLayoutBinding
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.melrotix.shotshort.home.ui.adapter.RewardNoviceTaskListAdapter
import com.melrotix.shotshort.home.util.TaskRewardHandler

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeRewardNoviceTaskSection(private val pageInfo: PageInfo) : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_reward_section_task_list_layout).build()
) {

    /**
     * Set on each bind; until then updateData has no effect.
     */
    private var holder: HomeRecommendViewHolder? = null

    override fun getContentItemsTotal(): Int {
        return 1
    }

    /**
     * The non-null assertion throws if the library passes a null view.
     */
    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!, pageInfo)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        this.holder = holder as? HomeRecommendViewHolder
        val binding = this.holder?.dataBinding ?: return
        // Uses the shared bold typeface, while the daily section uses the Futura one.
        binding.tvTitle.typeface = CommonUtils.getInstance().boldTypeface
        binding.tvTitle.text = this.holder?.itemView?.context?.getString(R.string.home_reward_novice_task_title)
    }

    fun updateData(newData: List<TaskRewardBean>) {
        holder?.adapter?.setList(newData)
    }

    class HomeRecommendViewHolder
        (view: View, pageInfo: PageInfo): BaseDataBindingHolder<HomeRewardSectionTaskListLayoutBinding>(view) {

        var adapter: RewardNoviceTaskListAdapter? = null

        init {
            dataBinding?.let { binding ->
                val context = binding.ry.context
                adapter = RewardNoviceTaskListAdapter()
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.ry.layoutManager = layoutManager
                binding.ry.adapter = adapter

                // Registers btn_get so that its taps reach the child-click listener.
                adapter?.addChildClickViewIds(R.id.btn_get)
                adapter?.setOnItemChildClickListener { adapter, view, position ->
                    onNoviceTaskButtonClick(pageInfo, adapter, view, position)
                }
            }
        }

        companion object {
            private fun onNoviceTaskButtonClick(
                pageInfo: PageInfo,
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val buttonId = R.id.btn_get
                // Ignore repeated taps within two seconds
                if (ClickThrottle.isFastClick(buttonId, 2000)) {
                    return
                }

                // The position must index the current list; with two items, only positions 0 and 1
                // pass.
                if (adapter.data.size > position && view.id == buttonId) {
                    val item = adapter.data[position]
                    // An item of another type becomes null here and is still passed on, without
                    // the early return the daily section uses.
                    val taskRewardBean = item as? TaskRewardBean
                    TaskRewardHandler.getInstance().handleTaskReward(taskRewardBean, pageInfo)
                }
            }
        }

    }
}
