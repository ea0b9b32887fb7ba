// Stand-in for com.just.agentweb.WebViewClient (AgentWeb): the base of the app's web view client.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
