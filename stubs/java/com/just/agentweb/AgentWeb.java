// Stand-in for com.just.agentweb.AgentWeb (AgentWeb WebView wrapper): the builder chain puts a
// WebView (or the given IWebLayout) into the parent, sets the app's clients, enables JavaScript and
// DOM storage, and go(url) loads the url with the headers added for it. The progress indicator,
// main-frame error view, security type and other-app link handling are accepted and not rebuilt.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {
    private final WebView webView;
    private final View layout;
    private final ViewGroup parent;
    private final Map<String, Map<String, String>> headers;

    private AgentWeb(CommonBuilder builder) {
        if (builder.webLayout != null) {
            layout = builder.webLayout.getLayout();
            webView = builder.webLayout.getWebView();
        } else {
            webView = new WebView(builder.activity);
            layout = webView;
        }
        parent = builder.parent;
        headers = builder.headers;
        parent.addView(layout, builder.layoutParams);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /**
     * Only JavaScript and DOM storage are set here; AgentWeb's default settings change many more,
     * such as the cache mode.
     */
    void ready() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    void go(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Map<String, String> urlHeaders = headers.get(url);
        webView.loadUrl(url, urlHeaders != null ? urlHeaders : new HashMap<>());
    }

    public void destroy() {
        parent.removeView(layout);
        webView.destroy();
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            this.commonBuilder = commonBuilder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return commonBuilder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        final Map<String, Map<String, String>> headers = new HashMap<>();
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        IWebLayout<?, ?> webLayout;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout<?, ?> webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public CommonBuilder additionalHttpHeader(String url, Map<String, String> httpHeaders) {
            Map<String, String> urlHeaders = headers.get(url);
            if (urlHeaders == null) {
                urlHeaders = new HashMap<>();
                headers.put(url, urlHeaders);
            }
            urlHeaders.putAll(httpHeaders);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
