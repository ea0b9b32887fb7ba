// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK): the configuration handed to
// SdkInitializationListener; the app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
