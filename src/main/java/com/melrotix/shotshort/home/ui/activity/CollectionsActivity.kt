/*
 * Shows the user's collected dramas in a two-column grid and opens the player for the tapped item.
 * onInitData asks ConnectionViewModel for page 1. setupData observes connectData and replaces the
 * adapter's whole contents on each emission, then shows an empty view when nothing is left.
 * setupListeners creates the adapter and attaches it to the RecyclerView; until then the null-safe
 * adapter calls in the observer are skipped. Once data has arrived, every later onResume reloads
 * page 1 after one second.
 */
package com.melrotix.shotshort.home.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.draledor.base.decoration.GridSpacingItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.ConnectActivityViewBind
import com.melrotix.shotshort.home.model.bean.Follow
import com.melrotix.shotshort.home.ui.adapter.CollectionAdapter
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 合集列表Activity,点击剧集封面进入播放页
 */
@AndroidEntryPoint
class CollectionsActivity :
    Hilt_CollectionsActivity<ConnectActivityViewBind, ConnectionViewModel>() {

    /**
     * Set on the first emission, so the resume that follows the first load does not trigger a
     * second fetch.
     */
    var needsRefresh = false

    override val titleText: String
        get() = getString(R.string.home_title_collection)

    override fun useTitleBar(): Boolean = true

    override val rootBackgroundColor: Int get() = R.drawable.common_shape_gradient_gray_bg

    override val contentLayoutRes: Int get() = R.layout.home_layout_connection

    override fun isLightMode(): Boolean = false

    override fun onInitData() {
        super.onInitData()
        viewModel.loadConnectData(1)
    }

    override fun setupData() {
        super.setupData()
        viewModel.connectData.observe(this){ data ->

            needsRefresh = true
            // Clearing first makes each emission replace the list instead of appending to it.
            adapter?.data?.clear()
            if (data.follow.isNotEmpty())  adapter?.data?.addAll(data.follow)
            adapter?.notifyDataSetChanged()

            // Checked after the refill, so the empty view is set only when the new data had no
            // follow entries.
            if (adapter?.data?.isEmpty() == true){
                adapter?.setEmptyView(View.inflate(this, R.layout.common_empty_layout, null).apply {
                    findViewById<TextView>(R.id.tv_msg)?.let { TextStyleUtils.instance.applyFutura(it) }
                })
            }

        }
    }

    override fun setupListeners() {
        super.setupListeners()
        adapter =  CollectionAdapter()
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@CollectionsActivity.adapter?.let {
                    // position indexes the adapter's own data, cast to Follow; its bookId and
                    // chapterId go to the player route as Ints.
                    val follow = it.data[position] as Follow
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", follow.bookId)
                        .withInt("chapterId", follow.chapterId)
                        .navigation()
                }
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The span count 2 matches the GridLayoutManager above, with 12dp converted to pixels for
        // the spacing.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, this.dpToPx(12), false))
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Posting on the RecyclerView runs the reload on the main thread 1000 ms after resume.
            binding.recyclerView.postDelayed({ reloadData() }, 1000)
        }
    }

    /**
     * Always requests page 1, so a refresh rebuilds the list from the start.
     */
    private fun reloadData() = viewModel.loadConnectData(1)

    var adapter : CollectionAdapter? = null
}
