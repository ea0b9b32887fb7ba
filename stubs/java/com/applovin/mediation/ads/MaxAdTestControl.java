// Not part of the AppLovin SDK: the switch a test uses to steer the rewarded ad stand-in
// (MaxRewardedAd). Without a call here every load ends in no fill.
package com.applovin.mediation.ads;

public final class MaxAdTestControl {
    private static Boolean nextFill;

    private MaxAdTestControl() {
    }

    /** The next loadAd (of any ad unit) loads; showing that ad rewards the user if grantReward. */
    public static synchronized void fillNextLoad(boolean grantReward) {
        nextFill = grantReward;
    }

    /** Drops a fill set by fillNextLoad that no load has used yet. */
    public static synchronized void reset() {
        nextFill = null;
    }

    static synchronized Boolean takeFill() {
        Boolean fill = nextFill;
        nextFill = null;
        return fill;
    }
}
