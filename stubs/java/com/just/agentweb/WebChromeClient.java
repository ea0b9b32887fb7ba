// Stand-in for com.just.agentweb.WebChromeClient (AgentWeb): the base of the app's chrome client.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
