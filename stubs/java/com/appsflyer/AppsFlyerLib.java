// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer attribution SDK): calls are accepted and
// nothing is sent. Attribution needs the network, so start() reports to a subscribed deep-link
// listener what the SDK reports without one: status ERROR, error NETWORK.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private DeepLinkListener deepLinkListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Ignores the dev key and the conversion listener, which never hears back; the real SDK
     * reports conversion data or a failure to it.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void setDebugLog(boolean shouldEnable) {
    }

    public void subscribeForDeepLink(DeepLinkListener deepLinkListener) {
        this.deepLinkListener = deepLinkListener;
    }

    public void start(Context context) {
        if (deepLinkListener != null) {
            deepLinkListener.onDeepLinking(new DeepLinkResult(null, DeepLinkResult.Error.NETWORK));
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void setCustomerUserId(String id) {
    }
}
