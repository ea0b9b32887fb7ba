// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX rewarded ad). No ad network
// is asked: loadAd ends in onAdLoadFailed (no fill, code 204) unless a test called
// MaxAdTestControl.fillNextLoad; then the ad loads, and showAd calls onAdDisplayed,
// onRewardedVideoStarted, onRewardedVideoCompleted and onUserRewarded (if the test granted the
// reward) and onAdHidden. Callbacks are posted to the main looper, to the listener set at that time.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    /** Set while a filled ad is loaded and not yet shown; says whether showing it rewards. */
    private Boolean loadedWithReward;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (instances) {
            MaxRewardedAd ad = instances.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId);
                instances.put(adUnitId, ad);
            }
            return ad;
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loadedWithReward != null;
    }

    public void loadAd() {
        Boolean fill = MaxAdTestControl.takeFill();
        mainHandler.post(() -> {
            if (fill == null) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new Error(204, "No Fill"));
                }
                return;
            }
            loadedWithReward = fill;
            if (listener != null) {
                listener.onAdLoaded(new Ad());
            }
        });
    }

    public void showAd() {
        mainHandler.post(() -> {
            Ad ad = new Ad();
            Boolean reward = loadedWithReward;
            if (reward == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new Error(-24, "Ad not ready"));
                }
                return;
            }
            loadedWithReward = null;
            if (listener == null) {
                return;
            }
            // All these callbacks fire at once and nothing is shown on screen; the SDK spreads
            // them over the time the user watches the ad.
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            if (reward) {
                listener.onUserRewarded(ad, new MaxReward() {
                });
            }
            listener.onAdHidden(ad);
        });
    }

    /**
     * Every callback gets a fresh ad with fixed values (network none, no placement, zero revenue),
     * where the SDK reports the serving network and the revenue earned.
     */
    private static final class Ad implements MaxAd {
        @Override
        public String getNetworkName() {
            return "none";
        }

        @Override
        public String getNetworkPlacement() {
            return "";
        }

        @Override
        public double getRevenue() {
            return 0.0;
        }

        @Override
        public String getRevenuePrecision() {
            return "undefined";
        }
    }

    private static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
