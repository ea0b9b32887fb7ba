/*
 * Base activity that builds every screen inside a shared root layout, optionally inflating a title
 * bar stub, then inflating the subclass's data-binding layout into a content stub, and styling the
 * status bar through ImmersionBar. onCreate runs a fixed order: apply the night mode, set the root
 * layout, inject router arguments, then the beforeSetup, content, immersion bar, listener, view
 * and data hooks, and finally onInitData. Empty, error and loading views also live in the root
 * layout and are switched only by visibility. Their retry clicks go through onRetry, which by
 * default calls onInitData again, so the first load and every retry share one path.
 */
package com.draledor.base.base.activity

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.draledor.base.R
import com.draledor.base.base.SimpleBarStyle
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.NetworkUtil
import com.therouter.TheRouter
import theme.BarColorConfig
import com.draledor.base.util.NightModeSetting
import com.draledor.base.base.BlackBarStyle
import click.clickNoRepeat

abstract class BaseBindActivity<DB : ViewDataBinding> : AppCompatActivity() {
    companion object {
        var retryCount = 10
    }

    /**
     * Assigned only in setupContent and only when DataBindingUtil.bind returns non-null; otherwise
     * it stays uninitialized and any read throws.
     */
    lateinit var binding: DB
    lateinit var immersionBar: ImmersionBar
    /**
     * Initialized only when useTitleBar() returns true; any access when it returns false throws,
     * which is why setupImmersionBar checks useTitleBar() before touching it.
     */
    lateinit var titleBar: TitleBar

    @get:LayoutRes
    abstract val contentLayoutRes: Int

    // 视图相关配置（子类可覆写）
    open fun useTitleBar(): Boolean = false
    open val leftText get() = ""
    /**
     * Icon resources are applied only when greater than 0, so 0 means no icon; empty texts are
     * likewise skipped.
     */
    open val leftIconRes: Int get() = 0
    /**
     * When this is null, a left click falls back to backListener and finishes the activity.
     */
    open val leftClickListener: View.OnClickListener? get() = null
    open val rightText get() = ""
    open val rightIconRes: Int get() = 0
    open val rightClickListener: View.OnClickListener? get() = null
    open val titleText get() = ""
    open val barStyle: SimpleBarStyle get() = SimpleBarStyle.LIGHT
    /**
     * Passed to ContextCompat.getDrawable, so it must be a resource that resolves as a drawable;
     * when BarColorConfig.get() is null the root is transparent.
     */
    open val rootBackgroundColor: Int get() = BarColorConfig.get() ?: R.color.color_transparent

    /**
     * Values 0, 1 and 2 select follow-system, day and night; any other value leaves the current
     * default night mode untouched. It runs before setContentView so the layout is inflated under
     * the chosen mode.
     */
    private fun applyNightMode() {
        when (NightModeSetting.get()) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // 默认跟随系统
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)            // 强制日间模式
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)           // 强制夜间模式
        }
    }

    private val backListener = View.OnClickListener { finish() }

    /**
     * Order matters: injection precedes beforeSetup so injected fields are ready, and
     * setupImmersionBar must follow setupContent because it reads titleBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNightMode()
        setContentView(R.layout.root_layout)
        TheRouter.inject(this)
        beforeSetup()
        setupContent()
        setupImmersionBar()
        setupListeners()
        setupViews()
        setupData()

        onInitData()
    }

    /**
     * 提前设置参数
     */
    open fun beforeSetup() {

    }


    /**
     * 初始化视图内容
     */
    private fun setupContent() {
        findViewById<LinearLayout>(R.id.root_layout)!!.apply {
            background = ContextCompat.getDrawable(this@BaseBindActivity, rootBackgroundColor)
        }

        if (useTitleBar()) {
            // A ViewStub can be inflated only once, so this runs once per onCreate.
            val inflate = findViewById<ViewStub>(R.id.simple_title)!!.inflate()
            titleBar = inflate.findViewById(R.id.common_title_bar)!!

            titleBar.run {
                if (leftText.isNotEmpty()) setLeftTitle(leftText)
                if (leftIconRes > 0) setLeftIcon(leftIconRes)
                if (rightText.isNotEmpty()) setRightTitle(rightText)
                if (rightIconRes > 0) setRightIcon(rightIconRes)
                if (titleText.isNotEmpty()) setTitle(titleText)

                leftView?.clickNoRepeat {
                    leftClickListener?.onClick(it) ?: backListener.onClick(it)
                }
                rightView?.clickNoRepeat {
                    rightClickListener?.onClick(it)
                }
            }
        }

        // layoutResource must be set before inflate, which replaces the stub with the subclass's
        // layout.
        val contentStub = findViewById<ViewStub>(R.id.content_layout)!!.apply {
            layoutResource = contentLayoutRes
        }
        val binds = DataBindingUtil.bind<DB>(contentStub.inflate())
        binds?.let { binding = it }

    }

    /**
     * The same colorRes colors both the title bar and the status bar so they match, e.g. with a
     * BlackBarStyle title bar both become black; without a title bar the status bar stays
     * transparent.
     */
    open fun setupImmersionBar() {
        var colorRes = R.color.color_transparent

        // 动态设置 TitleBar 的颜色
        if (useTitleBar()) {
            // The check accepts BlackBarStyle or any subclass of it.
            if (BlackBarStyle::class.java.isAssignableFrom(titleBar.currentStyle.javaClass)) {
                colorRes = R.color.color_black
            }

            titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
        }

        //  配置状态栏（支持动态颜色）
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(colorRes)
            .hideBar(BarHide.FLAG_SHOW_BAR)
        // With a title bar, status_view is handed to ImmersionBar as the view standing in for the
        // status bar area.
        if (useTitleBar()) {
            val statusView = findViewById<View>(R.id.status_view)
            immersionBar.statusBarView(statusView)
        }
        // On a light theme isLightMode() is true, so dark status bar icons are used; where dark
        // font is not supported, dark status and navigation icons are forced.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isLightMode())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    open fun setupListeners() {
    }

    // 初始化视图组件（可在子类重写此方法）
    open fun setupViews() {}

    open fun setupData() {}


    override fun onResume() {
        super.onResume()

    }


    /**
     * 更新状态栏
     */
    open fun updateStatusBar() {

        // Reuses the immersionBar built in setupImmersionBar, so it must not run before that;
        // onConfigurationChanged calls it after a day or night switch.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isLightMode())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()

    }


    /**
     * 是否是白色状态栏
     */
    open fun isLightMode(): Boolean {
        // Light mode is simply the inverse of NetworkUtil.isDarkMode.
        return !NetworkUtil.isDarkMode(this)
    }


    /**
     * 显示空状态视图（由子类重写布局）
     */
    open fun showEmpty(message: String, iconResId: Int = R.mipmap.img_view_empty) {
        // Each call sets a new click handler; clicking the empty layout hides it, then calls
        // onRetry and onEmptyRetry in that order.
        val emptyLayout = findViewById<View>(R.id.empty_layout)!!
        val empty_icon: ImageView? = emptyLayout?.findViewById(R.id.iv_empty)
        empty_icon?.setImageResource(iconResId)
        val empty_msg: TextView? = emptyLayout.findViewById(R.id.tv_empty_msg)
        emptyLayout.visibility = View.VISIBLE
        emptyLayout.clickNoRepeat {
            hideEmptyView()
            onRetry()
            onEmptyRetry()
        }
        empty_msg?.text = message
    }

    /**
     * 显示错误状态视图（由子类重写布局）
     */
    open fun showError(throwable: Throwable?) {
        // A ResponseThrowable shows its msg; any other error shows its message, or the fallback
        // text when the throwable or its message is null.
        val errorLayout = findViewById<View>(R.id.error_layout)!!
        val error_msg = errorLayout.findViewById<TextView>(R.id.tv_error_msg)!!
        errorLayout.visibility = View.VISIBLE
        errorLayout.clickNoRepeat {
            hideErrorView()
            onRetry() // 重试逻辑
        }

        if (throwable is RetrofitException.ResponseThrowable) {
            val message = throwable.msg
            error_msg.text = message
        } else {
            if (error_msg != null) {
                error_msg.text = throwable?.message ?: "数据异常,请重试!"
            }
        }

    }

    /**
     * 重试数据加载
     */
    open fun onRetry() {
        // Default retry reruns the initial load.
        onInitData()
    }

    /**
     * 数据初始化
     */
    open fun onInitData() {}

    /**
     * 重试数据加载
     */
    open fun onEmptyRetry() {
    }

    /**
     * 隐藏空状态视图
     */
    open fun hideEmptyView() {
        val emptyLayout: View? = findViewById(R.id.empty_layout)
        emptyLayout?.visibility = View.GONE
    }

    /**
     * 隐藏错误状态视图
     */
    open fun hideErrorView() {
        val errorLayout: View? = findViewById(R.id.error_layout)
        errorLayout?.visibility = View.GONE
    }

    override fun finish() {
        Log.i("appActivity", "finish::${this.componentName.className}")
        super.finish()
    }

    /**
     * 获取加载状态视图
     */
    fun getLoadingView(): View? = findViewById(R.id.loading_layout)

    /**
     * 显示加载状态视图
     */
    open fun showLoading() {
        // Showing loading also hides the error view, but leaves the empty view as it is.
        val loadingLayout: View? = findViewById(R.id.loading_layout)
        loadingLayout?.visibility = View.VISIBLE

        hideErrorView()

    }

    /**
     * 隐藏加载状态视图
     */
    open fun hideLoadingView() {
        val loadingLayout: View? = findViewById(R.id.loading_layout)
        loadingLayout?.visibility = View.GONE
    }

    /**
     * 安全观察 LiveData 的封装方法
     * @param block 数据变化时的回调
     */
    protected fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) {
        // Observing with this activity as lifecycle owner means block runs only while the activity
        // is at least started, and the observer is removed on destroy.
        observe(this@BaseBindActivity) { block(it) }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
         // Masking uiMode isolates the night bits; only the definite day and night values refresh
         // the status bar, while any other value just shows a toast.
         val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

         when (nightMode) {
             Configuration.UI_MODE_NIGHT_NO -> {
                 // 系统切换为普通模式
                 makeToast(this, "切换普通模式", Toast.LENGTH_SHORT).show()
                 updateStatusBar()
             }
             Configuration.UI_MODE_NIGHT_YES -> {
                 // 系统切换为深色模式
                 makeToast(this, "切换深色模式", Toast.LENGTH_SHORT).show()
                 updateStatusBar()
             }
             else -> {
                 // 其他模式（如 UI_MODE_NIGHT_UNDEFINED）
                 makeToast(this, "切换模式 $nightMode", Toast.LENGTH_SHORT).show()
             }
         }
    }


    override fun onRestart() {
        super.onRestart()
        // Posts this activity under the "onRestart" key, so bus observers receive the restarted
        // instance.
        LiveEventBus.get("onRestart", Activity::class.java).post(this)
    }

    fun finishAllActivities() {
        // runOnUiThread lets callers on any thread use this; finishAffinity then finishes this
        // activity and those below it in the task that share its affinity.
        runOnUiThread {
            finishAffinity()
        }
    }
}
