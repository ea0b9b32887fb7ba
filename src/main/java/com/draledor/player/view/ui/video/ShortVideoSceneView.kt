/*
 * Builds a fixed view tree once, in the constructor: a SmartRefreshLayout fills this frame and
 * holds a header, a classic footer and the short-video page view as its content. Subclasses only
 * swap the page view or the header through the two factory hooks. Everything else is forwarded to
 * the refresh layout, which owns the pull and load-more gestures and calls the listeners set here.
 */
package com.draledor.player.view.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * A ShortVideoPageView inside a pull-to-refresh / load-more layout. Subclasses choose the page
 * view and the refresh header.
 */
open class ShortVideoSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it is already built when the init block configures it;
     * moving it below the init block would break that order.
     */
    private val refreshLayout: RefreshLayout = SmartRefreshLayout(context)
    private val pageView: ShortVideoPageView

    init {
        // These hooks run from this constructor, before a subclass's own properties are
        // initialized, so an override must not read fields of the subclass.
        pageView = createCustomPageView(context) ?: ShortVideoPageView(context)
        refreshLayout.setRefreshHeader(creteCustomRefreshHeader(context) ?: ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // The page view was created above so it exists when set as content, and it stays the same
        // instance for the life of this view.
        refreshLayout.setRefreshContent(pageView)
        addView(
            refreshLayout.layout,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /** The page view to hold; null uses a plain ShortVideoPageView. */
    protected open fun createCustomPageView(context: Context): ShortVideoPageView? = null

    /** The pull-to-refresh header; null uses the classic header. */
    protected open fun creteCustomRefreshHeader(context: Context): RefreshHeader? = null

    fun pageView(): ShortVideoPageView = pageView

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.setEnableRefresh(enabled)
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout.setEnableLoadMore(enabled)
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshLayout.setOnRefreshListener(listener)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        refreshLayout.setOnLoadMoreListener(listener)
    }

    /** Shows the refreshing header and calls the refresh listener. */
    fun showRefreshing() {
        refreshLayout.autoRefresh()
    }

    fun finishRefreshing() {
        refreshLayout.finishRefresh()
    }

    fun finishLoadingMore() {
        refreshLayout.finishLoadMore()
    }
}
