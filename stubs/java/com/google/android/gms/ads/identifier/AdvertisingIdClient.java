// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Play services ads id):
// there is no advertising id; the answer is the one for a user who limits ad tracking (all-zero id,
// limit ad tracking on).
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /**
     * This stub throws nothing and also runs on the main thread, where Play services throws
     * IllegalStateException.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
