package com.draledor.base.widget

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.IWebLayout

/** The layout AgentWeb puts its page into: a frame holding one WebView that fills it. */
class WebLayout(activity: Activity) : IWebLayout<WebView, ViewGroup> {

    private val webView = WebView(activity)

    private val layout = FrameLayout(activity).apply {
        addView(webView, FrameLayout.LayoutParams(-1, -1))
    }

    override fun getLayout(): ViewGroup = layout

    override fun getWebView(): WebView = webView
}
