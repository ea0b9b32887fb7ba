// Stand-in for com.appsflyer.deeplink.DeepLink (AppsFlyer unified deep linking): the values of a
// found deep link, read from its JSON form.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject data;

    DeepLink(JSONObject data) {
        this.data = data;
    }

    public Boolean isDeferred() {
        return data.has("is_deferred") ? data.optBoolean("is_deferred") : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getStringValue(String key) {
        return data.has(key) ? data.optString(key) : null;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
