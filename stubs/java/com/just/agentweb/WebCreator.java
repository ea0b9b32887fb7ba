// Stand-in for com.just.agentweb.WebCreator (AgentWeb): gives the WebView that AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
