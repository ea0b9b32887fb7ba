/*
 * Shows account detail rows for two tabs, with tab index 1 on llThisMonth and 2 on llMore, in a
 * RecyclerView fed by the view model. A tab click goes through setTabSelected. It either shows the
 * rows already cached in detailsByTab for that tab, or clears the list and asks the view model for
 * page 1 of that tab. The result comes back through the observer in setupData, which caches it and
 * redraws only if that tab is still selected. setupListeners must create the adapter before the
 * programmatic click on llThisMonth. onRetry re-clicks whichever tab is selected.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityCoinDetailLayoutBinding
import com.melrotix.shotshort.profile.model.bean.AccountDetailBean
import com.melrotix.shotshort.profile.ui.adapter.CoinDetailAdapter
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import click.clickNoRepeat

@AndroidEntryPoint
class CoinDetailActivity : Hilt_CoinDetailActivity<ProfileActivityCoinDetailLayoutBinding, ProfileViewModel>() {
    @JvmField
    var sourcePageInfo: PageInfo? = null

    var adapter: CoinDetailAdapter? = null
    /**
     * Holds the last rows received for each tab index. It is never cleared here, so selecting a
     * tab again reuses its cached rows instead of reloading them.
     */
    val detailsByTab = HashMap<Int, List<AccountDetailBean>>()

    /**
     * Tagged with the record menu label and later filled with the source page info for the
     * page-show event.
     */
    var currentPageInfo: PageInfo? = PageInfo().apply {
        belongPage1stLevel = MenuLabels.recordLabel
    }

    override val titleText: String get() = getString(R.string.profile_coin_detail)

    override val contentLayoutRes: Int get() = R.layout.profile_activity_coin_detail_layout

    override fun useTitleBar(): Boolean = true

    override fun isLightMode(): Boolean = false

    override fun setupData() {
        super.setupData()
        // Each emission pairs a tab index with its rows. The rows are cached, then shown only if
        // the tab they belong to is still the selected one.
        viewModel.accountDetails.observe(this) { pair ->
            detailsByTab[pair.first] = pair.second
            // Index 2 maps to llMore and any other index to llThisMonth. A tab's selected state is
            // read from its first child TextView.
            val tab = if (pair.first == 2) binding.llMore else binding.llThisMonth
            if ((tab.getChildAt(0) as TextView).isSelected) {
                showDetailsForTab(pair.first)
            }
        }
    }

    fun showDetailsForTab(tabIndex: Int) {
        // Returns without touching the list when nothing is cached yet for this tab.
        val currentTabDetails = detailsByTab[tabIndex] ?: return
        adapter?.setNewInstance(currentTabDetails as MutableList<AccountDetailBean>)
        adapter?.notifyDataSetChanged()
        //没有数据
        if (currentTabDetails.isEmpty()) {
            // The view is inflated without a parent and handed to the adapter as its empty view.
            val notDataView: View = View.inflate(this, R.layout.common_empty_layout, null)
            val tvMsg=notDataView.findViewById<TextView>(R.id.tv_msg)!!
            TextStyleUtils.applyFutura(tvMsg)
            adapter?.setEmptyView(notDataView)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        Logger2.logDebugTagged("trackPageInfo", "来源页面:${sourcePageInfo}  \n 当前页面:${currentPageInfo}")
        // Must run before trackPageShow so the reported event carries the source page details.
        SensorEventReporter.copySourcePageInfo(sourcePageInfo, currentPageInfo)
        SensorEventReporter.trackPageShow(currentPageInfo)

        // Each tab handler deselects the other tab and selects its own. Deselecting only restyles
        // the label, so the order in the two handlers does not change what gets loaded.
        binding.llThisMonth.clickNoRepeat { setTabSelected(binding.llMore, false)
            setTabSelected(binding.llThisMonth, true, 1) }
        binding.llMore.clickNoRepeat {
            setTabSelected(binding.llMore, true, 2)
            setTabSelected(binding.llThisMonth, false)
        }

        adapter = CoinDetailAdapter()

        binding.ry.layoutManager = LinearLayoutManager(this)
        binding.ry.adapter = adapter
        // Selects tab 1 on first show. With an empty cache this clears the list and requests page
        // 1 of tab 1.
        binding.llThisMonth.performClick()

        TextStyleUtils.applyFutura(titleBar.titleView)
        TextStyleUtils.applyFutura(binding.tvThisMonth)
        TextStyleUtils.applyFutura(binding.tvMore)

    }
    /** 设置 Tab 选中状态 */
    private fun setTabSelected(tab: LinearLayout, selected: Boolean, tabIndex: Int = 1) {
        (tab.getChildAt(0) as TextView).apply {
            if (selected) {
                isSelected = true
                setTextColor(Color.parseColor("#EC008C"))
                Logger2.logDebugTagged("selectTab", "selectTab $detailsByTab")
                Logger2.logDebugTagged("selectTab", "selectTab ${detailsByTab.containsKey(tabIndex)}")
                // For example, choosing llMore before any tab-2 data arrives clears the list and
                // calls loadAccountDetails(2, 1, true). A later emission for index 2 then fills
                // the list through the observer.
                if (detailsByTab.containsKey(tabIndex)) {
                    showDetailsForTab(tabIndex)
                } else {
                    adapter?.setList(null)
                    viewModel.loadAccountDetails(tabIndex,1,true)
                }
            } else {
                isSelected = false
                setTextColor(Color.parseColor("#66FFFFFF"))
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Re-clicking the selected tab reruns the same path: uncached rows are requested again,
        // while cached rows are simply redisplayed.
        if ((binding.llThisMonth.getChildAt(0) as TextView).isSelected) {
            binding.llThisMonth.performClick()
        }
        if ((binding.llMore.getChildAt(0) as TextView).isSelected) {
            binding.llMore.performClick()
        }
    }
}
