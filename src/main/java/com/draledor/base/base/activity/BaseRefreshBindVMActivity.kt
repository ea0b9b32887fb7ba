/*
 * Adds pull-to-refresh and paging to a ViewModel activity. The refresh layout's callbacks go to
 * the ViewModel's refresh and loadMore. Its refreshData and loadMoreData results come back to end
 * the layout's animation and to replace or extend the adapter's list.
 */
package com.draledor.base.base.activity

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.draledor.base.base.viewmodel.BaseRefreshViewModel
import refresh.WrapRefresh
import layout.RefreshEvent
import listener.OnRefreshLoadMoreListener

abstract class BaseRefreshBindVMActivity<T, DB : ViewDataBinding, VM : BaseRefreshViewModel<T>> : BaseBindVMActivity<DB, VM>(), OnRefreshLoadMoreListener {

    private lateinit var wrapRefresh: WrapRefresh<T>

    protected abstract fun createWrapRefresh(): WrapRefresh<T>

    override fun onLoadMore(refreshLayout: RefreshEvent) {
        viewModel.loadMore()
    }

    @CallSuper
    override fun setupViews() {
        // setupViews must run before setupData and onDestroy, since both read wrapRefresh.
        wrapRefresh = createWrapRefresh()
        wrapRefresh.layout().setRefreshListener(this)
    }

    @CallSuper
    override fun setupData() {
        viewModel.refreshData.observeLiveData {
            wrapRefresh.layout().finishRefresh()
            // Re-enables paging that an earlier empty page turned off with setNoMoreData.
            wrapRefresh.layout().setEnableLoadMore(true)
            replaceData(it)
        }
        viewModel.loadMoreData.observeLiveData {
            wrapRefresh.layout().finishLoadMore()
            // An empty page is taken as the end of the list.
            if (it.isEmpty()) wrapRefresh.layout().setNoMoreData()
            appendData(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wrapRefresh.layout().setRefreshListener(null)
    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        viewModel.refresh()
    }

    protected open fun appendData(list: List<T>) {
        wrapRefresh.adapter().addAll(list)
    }

    protected open fun replaceData(list: List<T>) {
        wrapRefresh.adapter().setAll(list)
    }


}
