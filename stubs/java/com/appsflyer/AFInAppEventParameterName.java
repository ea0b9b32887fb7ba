// Stand-in for com.appsflyer.AFInAppEventParameterName (AppsFlyer): standard event parameter names.
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
}
