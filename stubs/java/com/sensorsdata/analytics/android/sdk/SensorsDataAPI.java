// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAPI (Sensors Analytics SDK): events
// and profiles are accepted and dropped; the user ids are kept. The distinct id is the login id
// once login() was called, else a random anonymous id made once per process.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI instance = new SensorsDataAPI();
    /**
     * A new id is made in each process here; Sensors Analytics keeps the anonymous id across
     * launches, and this stub does not store the login id either.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private volatile String loginId;

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getDistinctId() {
        String id = loginId;
        return id != null ? id : anonymousId;
    }

    public void login(String loginId, JSONObject properties) {
        this.loginId = loginId;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profileSet(String property, Object value) {
    }

    public void profileSetOnce(JSONObject properties) {
    }
}
