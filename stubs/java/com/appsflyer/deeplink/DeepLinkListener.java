// Stand-in for com.appsflyer.deeplink.DeepLinkListener (AppsFlyer unified deep linking).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}
