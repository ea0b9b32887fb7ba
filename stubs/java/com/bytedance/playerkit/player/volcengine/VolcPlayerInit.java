// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.volcengine;

import android.content.Context;

import com.bytedance.playerkit.player.cache.CacheKeyFactory;
import com.bytedance.playerkit.player.source.TrackSelector;

/** Keeps the settings the app starts the player with; the track selector picks what Player plays. */
public class VolcPlayerInit {
    private static AppInfo sAppInfo;
    private static CacheKeyFactory sCacheKeyFactory;
    private static TrackSelector sTrackSelector;

    public static void init(Context context, AppInfo appInfo, CacheKeyFactory cacheKeyFactory,
                            TrackSelector trackSelector, VolcSubtitleSelector subtitleSelector) {
        // Only these three settings are kept: the context and subtitle selector are ignored, and
        // no player engine is set up, unlike the library's init.
        sAppInfo = appInfo;
        sCacheKeyFactory = cacheKeyFactory;
        sTrackSelector = trackSelector;
    }

    public static TrackSelector trackSelector() {
        return sTrackSelector;
    }

    /** Nothing is decoded here, so no H.265 decoder is present. */
    public static boolean isSupportH265Codec() {
        return false;
    }

    public static class AppInfo {
        public final String appId, appName, appRegion, appChannel, appVersion, userUniqueId, licenseUri;
        public final boolean moudleLog;

        private AppInfo(Builder b) {
            appId = b.appId;
            appName = b.appName;
            appRegion = b.appRegion;
            appChannel = b.appChannel;
            appVersion = b.appVersion;
            userUniqueId = b.userUniqueId;
            licenseUri = b.licenseUri;
            moudleLog = b.moudleLog;
        }

        public static class Builder {
            private String appId, appName, appRegion, appChannel, appVersion, userUniqueId, licenseUri;
            private boolean moudleLog;

            public Builder setAppId(String appId) { this.appId = appId; return this; }
            public Builder setAppName(String appName) { this.appName = appName; return this; }
            public Builder setAppRegion(String appRegion) { this.appRegion = appRegion; return this; }
            public Builder setAppChannel(String appChannel) { this.appChannel = appChannel; return this; }
            public Builder setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
            public Builder setUserUniqueId(String userUniqueId) { this.userUniqueId = userUniqueId; return this; }
            public Builder setLicenseUri(String licenseUri) { this.licenseUri = licenseUri; return this; }
            public Builder setMoudleLog(boolean moudleLog) { this.moudleLog = moudleLog; return this; }

            public AppInfo build() {
                return new AppInfo(this);
            }
        }
    }
}
