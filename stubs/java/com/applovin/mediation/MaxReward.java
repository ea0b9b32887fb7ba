// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX): the reward passed to
// onUserRewarded; the app reads nothing from it.
package com.applovin.mediation;

public interface MaxReward {
}
