/*
 * Generic in-app web page screen built on AgentWeb. setupListeners takes the URL and title from
 * fields or intent extras and builds a header map of app, platform, channel, version, device id
 * and User-Agent. It then creates the AgentWeb view inside the binding container, loads the URL,
 * and installs a back-key handler that walks web history before closing. The chrome client sets
 * the title bar from pageTitle when that is non-empty, and otherwise from the page's own title.
 * onDestroy tears AgentWeb down.
 */
package com.melrotix.shotshort.common.base

import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.widget.WebLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.melrotix.shotshort.common.util.DeviceInfo
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.CommonWebActivityBinding
import kotlin.jvm.JvmField
import theme.BarColorConfig

open class CommonWebActivity : BaseBindActivity<CommonWebActivityBinding>() {

    override fun isLightMode(): Boolean = false

    /**
     * If a caller or subclass has set this before setupListeners, that value is kept; otherwise it
     * is read from the intent.
     */
    @JvmField
    var url: String? = null
    
    /**
     * When true the header map is not attached; with the default false the headers are sent along
     * with the URL.
     */
    @JvmField
    var addAppHeaders: Boolean = false

    /**
     * 页面标题
     */
    @JvmField
    var pageTitle: String? = null

    override val contentLayoutRes: Int get() = R.layout.common_web_activity
    private var agentWeb: AgentWeb? = null

    override fun setupListeners() {
        super.setupListeners()
        // Callers route here with the extras "webUrl" and "pageTitle".
        url = url ?: intent.getStringExtra("webUrl")
        pageTitle = pageTitle ?: intent.getStringExtra("pageTitle")
        val appVersion = DeviceInfo.getAppVersion()
        val marketName = DeviceInfo.getMarketName()
        // Stays empty in restricted mode, so the device-uuid header is sent as an empty string.
        var deviceId = ""
        if (!BarColorConfig.isRestrictedMode()) {
            deviceId = DeviceInfo.getDeviceId(this)
        }
        val stringStringHashMap = HashMap<String, String>()

        // Reads BaseApplication.instance, so BaseApplication.onCreate must already have run.
        val packageName = BaseApplication.Companion.instance.packageName
        stringStringHashMap["app"] = packageName  //包名
        stringStringHashMap["platform"] = "android" //平台
        stringStringHashMap["channel"] = marketName //市场
        stringStringHashMap["version"] = appVersion //版本
        stringStringHashMap["device-uuid"] = deviceId //设备号
        stringStringHashMap["User-Agent"] =
            "ShotShort/${appVersion}(Android;${Build.MODEL};${Build.VERSION.RELEASE}"

        val agentBuilder = AgentWeb.with(this)
            .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.theme_color))
            .setWebChromeClient(chromeClient)
            .setWebViewClient(viewClient)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(WebLayout(this))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme

        if (!addAppHeaders) {
            agentBuilder.additionalHttpHeader(url, stringStringHashMap)
        }
        agentWeb = agentBuilder
            .createAgentWeb()
            .ready()
            .go(url)
        
        // If the creator or its WebView is null, no key listener is installed.
        val webView = agentWeb?.webCreator?.webView
        // Back on key-down with no history closes the activity. Back key events are consumed;
        // other keys pass through to the WebView.
        webView?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->

            //表示按返回键 时的操作，webview 不能返回时直接关闭
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN && !webView.canGoBack()) {
                finish()
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
                webView.goBack()
            }

            keyCode == KeyEvent.KEYCODE_BACK //已处理
        })
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    /**
     * Initialized during construction with the other property initializers, so it is ready before
     * setupListeners passes it to the builder.
     */
    private var chromeClient: com.just.agentweb.WebChromeClient =
        object : com.just.agentweb.WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A non-empty pageTitle from the caller wins: with pageTitle "Help" and a page
                // reporting "Index", the bar shows "Help".
                if (pageTitle != null && pageTitle!!.isNotEmpty()){
                    updateTitle(pageTitle!!)
                    return
                }
                if (title != null) {
                    updateTitle(title)
                }
            }

        }
    /**
     * 标题栏
     */
    fun updateTitle(title: String)
    {
        titleBar.setTitle(title)
    }

    /**
     * Its overrides only call super, so load errors get AgentWeb's default handling plus the error
     * layout set on the builder.
     */
    private var viewClient: WebViewClient = ErrorAwareWebViewClient()


    class ErrorAwareWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // agentWeb stays null if setupListeners never ran, so destroy is called only after a
        // successful build.
        if(agentWeb != null){
            agentWeb!!.destroy()
        }
    }
}
