/*
 * Base fragment that inflates a shared root layout, binds the subclass layout into its content
 * stub, and manages the title bar, status bar and the loading, empty and error overlays.
 * onCreateView builds rootView once and keeps it. onViewCreated then runs content setup,
 * status-bar setup, initObserver, initListener, initData and onDataLoad in that order, so binding
 * and titleBar are usable from initObserver onward. Subclasses customise it through the open
 * getters and hooks, and the show and hide methods toggle overlays found inside rootView.
 */
package com.draledor.base.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.draledor.base.R
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.NetworkUtil
import com.therouter.TheRouter
import theme.BarColorConfig
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseBindFragment<DB : ViewDataBinding> : Fragment() {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same view tree.
     */
    var rootView: View? = null

    /**
     * Created in initImmersionBar and reused by applyImmersionBar, which therefore must not run
     * before it.
     */
    lateinit var immersionBar: ImmersionBar

    /**
     * Assigned in initContentView, and only when the content stub is found and its inflated view
     * binds.
     */
    lateinit var binding: DB

    /**
     * Assigned only when isUseTitleBar returns true; otherwise reading this lateinit throws.
     */
    lateinit var titleBar: TitleBar

    /**
     * 标题栏左边 文本 子类重写
     */
    open fun getLeftText(): String = ""

    /**
     * 标题栏左边图标 子类重写
     */
    open fun getLeftIconRes(): Int = 0

    /**
     * 标题栏左边点击监听 子类重写
     */
    open fun getLeftClickListener(): View.OnClickListener? = null

    /**
     * 标题栏右边 文本 子类重写
     */
    open fun getRightText(): String = ""

    /**
     * 标题栏右边图标 子类重写
     */
    open fun getRightIconRes(): Int = 0

    /**
     * 标题栏右边点击监听 子类重写
     */
    open fun getRightClickListener(): View.OnClickListener? = null


    /**
     * 标题 栏 子类重写
     */
    open fun getTitleText(): String = ""

    /**
     * Drives both title-bar inflation in initContentView and the status-bar placeholder in
     * initImmersionBar.
     */
    open fun isUseTitleBar(): Boolean = false

    /**
     * Returns a drawable or colour resource id for the root background, falling back to
     * transparent when the theme config yields null.
     */
    open fun getBackgroundColor(): Int {
        return BarColorConfig.color() ?: R.color.color_transparent
    }

    /**
     * Layout placed into the content ViewStub; it must be a data-binding layout for binding to be
     * assigned.
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int


    /**
     * Sets the root background, optionally inflates and fills the title bar, then inflates and
     * binds the subclass layout, logging elapsed milliseconds at each step under the perfTime tag.
     */
    private fun initContentView() {
        val startTime = System.currentTimeMillis()
        val rootContentView = rootView?.findViewById<View>(R.id.root_layout)
        Log.i("perfTime", "${this.javaClass.name}__initContentView:1:${System.currentTimeMillis() - startTime}")
        context?.let { c ->
            rootContentView?.background = ContextCompat.getDrawable(c, getBackgroundColor())
        }
        Log.i("perfTime", "${this.javaClass.name}__initContentView:2:${System.currentTimeMillis() - startTime}")


        if (isUseTitleBar()) {
            // Once inflated, a ViewStub leaves the hierarchy, so with a reused rootView this
            // lookup is null and the title bar is searched in rootView itself.
            val titleBarLayout = rootView?.findViewById<ViewStub>(R.id.simple_title)?.inflate() ?: rootView
            titleBar = titleBarLayout?.findViewById<TitleBar?>(R.id.common_title_bar)!!
            if (getLeftText().isNotEmpty()) {
                titleBar.setLeftTitle(getLeftText())
            }
            // A value of 0 means no icon, so only positive resource ids are applied.
            if (getLeftIconRes() > 0) {
                titleBar.setLeftIcon(getLeftIconRes())
            }
            if (getRightText().isNotEmpty()) {
                titleBar.setRightTitle(getRightText())
            }
            if (getRightIconRes() > 0) {
                titleBar.setRightIcon(getRightIconRes())
            }
            if (getTitleText().isNotEmpty()) {
                titleBar.setTitle(getTitleText())
            }
            // The listener getters are called on each click, not once here, so a subclass can
            // change the returned listener later.
            titleBar.leftView?.clickNoRepeat { v -> getLeftClickListener()?.onClick(v) }
            titleBar.rightView?.clickNoRepeat { v -> getRightClickListener()?.onClick(v) }
        }
        Log.i("perfTime", "${this.javaClass.name}__initContentView:3:${System.currentTimeMillis() - startTime}")

        // With a reused rootView the stub is already gone, so nothing is inflated or bound again
        // and binding keeps its earlier value.
        val viewStub = rootView?.findViewById<ViewStub?>(R.id.content_layout)
        Log.i("perfTime", "${this.javaClass.name}__initContentView:4:${System.currentTimeMillis() - startTime}")
        viewStub?.layoutResource = getLayoutRes()
        Log.i("perfTime", "${this.javaClass.name}__initContentView:5:${System.currentTimeMillis() - startTime}")
        val childView = viewStub?.inflate()
        Log.i("perfTime", "${this.javaClass.name}__initContentView:6:${System.currentTimeMillis() - startTime}")
        childView?.let {
            // DataBindingUtil.bind returns null for a view that is not from a data-binding layout,
            // which leaves binding unassigned.
            val bind = DataBindingUtil.bind<ViewDataBinding?>(it)
            bind?.let { b ->
                binding = b as DB
            }
        }
        Log.i("perfTime", "${this.javaClass.name}__initContentView:7:${System.currentTimeMillis() - startTime}")
    }

    /**
     * Runs once at the end of onViewCreated and again through reloadData when the empty or error
     * overlay is tapped.
     */
    open fun onDataLoad() {
    }

    /**
     * Sets a transparent status bar without fitting system windows. With a title bar, status_view
     * is registered as the status-bar view. Dark font follows isOffline when dark status-bar font
     * is supported, otherwise dark font and dark navigation icons are set.
     */
    open fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.color_transparent)
            .hideBar(BarHide.FLAG_SHOW_BAR)
        if (isUseTitleBar()) {
            val barView = rootView?.findViewById<View>(R.id.status_view)
            immersionBar.statusBarView(barView)
        }
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isOffline())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    open fun initListener() {
    }

    open fun initData() {
    }

    open fun initObserver() {
    }

    /**
     * Bound to viewLifecycleOwner, so callbacks stop at onDestroyView even while the fragment
     * lives on; call it only while a view exists.
     */
    protected fun <T> LiveData<T>.observeLiveData(
        block: (T) -> Unit
    ) {
        observe(viewLifecycleOwner) {
            block(it)
        }
    }

    fun reloadData() {
        onDataLoad()
    }

    open fun onRetry() {}

    /**
     * Reapplies the font settings of initImmersionBar to the existing builder; triggered by the
     * theme_change event.
     */
    open fun applyImmersionBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isOffline())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    /**
     * Tapping the empty overlay hides it, calls onDataLoad through reloadData, then calls onRetry.
     */
    open fun showEmpty(msg: String, iconRes: Int = R.mipmap.img_view_empty) {
        val emptyLayout = rootView?.findViewById<View?>(R.id.empty_layout)
        val emptyIv = emptyLayout?.findViewById<ImageView?>(R.id.iv_empty)
        emptyIv?.setImageResource(iconRes)
        val emptyMsg = emptyLayout?.findViewById<TextView?>(R.id.tv_empty_msg)
        emptyLayout?.visibility = View.VISIBLE
        emptyLayout?.clickNoRepeat {
            hideEmptyView()
            reloadData()
            onRetry()
        }
        emptyMsg?.text = msg
    }

    open fun hideEmptyView() {
        rootView?.findViewById<View>(R.id.empty_layout)?.visibility = View.GONE
    }


    open fun hideErrorView() {
        rootView?.findViewById<View>(R.id.error_layout)?.visibility = View.GONE
    }

    /**
     * Tapping the error overlay hides it and reloads, but unlike the empty overlay it does not
     * call onRetry.
     */
    open fun showError(e: Throwable?) {
        val errorLayout = rootView?.findViewById<View?>(R.id.error_layout)
        val errorMsg = errorLayout?.findViewById<TextView?>(R.id.tv_error_msg)
        errorLayout?.visibility = View.VISIBLE
        errorLayout?.clickNoRepeat {
            hideErrorView()
            reloadData()
        }
        // Retrofit response errors show their msg field; other throwables show their message, and
        // a null throwable or message shows the fixed fallback text.
        if (e is RetrofitException.ResponseThrowable) {
            errorMsg?.text = e.msg
        } else {
            errorMsg?.text = e?.message ?: "数据异常,请重试!"
        }

    }

    open fun hideLoadingView() {
        rootView?.findViewById<View?>(R.id.loading_layout)?.visibility = View.GONE
    }

    /**
     * Showing loading also hides the error overlay so the two never show at once.
     */
    open fun showLoading() {
        rootView?.findViewById<View?>(R.id.loading_layout)?.visibility = View.VISIBLE
        hideErrorView()
    }

    fun getLoadingLayout(): View? {
        return rootView?.findViewById(R.id.loading_layout)
    }

    /**
     * Uses requireActivity, so this throws when the fragment is not attached.
     */
    open fun isOffline(): Boolean {
        return !NetworkUtil.isConnected(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects routed arguments into this fragment before any view is created.
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.root_layout, container, false)
        }
        Log.i("perfTime", "${this.javaClass.name}__rootView:1:${System.currentTimeMillis() - startTime}")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContentView()
        initImmersionBar()
        initObserver()
        initListener()
        initData()
        onDataLoad()
        // Reapplies the status-bar settings whenever a String theme_change event is posted.
        LiveEventBus.get("theme_change", String::class.java)
            .observe(this) {
                applyImmersionBar()
            }
    }
}
