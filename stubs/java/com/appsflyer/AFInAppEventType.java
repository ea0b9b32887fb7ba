// Stand-in for com.appsflyer.AFInAppEventType (AppsFlyer): standard event names.
package com.appsflyer;

public class AFInAppEventType {
    public static final String COMPLETE_REGISTRATION = "af_complete_registration";
    public static final String LOGIN = "af_login";
    public static final String PURCHASE = "af_purchase";
}
