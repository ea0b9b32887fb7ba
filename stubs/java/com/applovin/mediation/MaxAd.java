// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX): the ad that a callback is about.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getRevenuePrecision();
}
