// Stand-in for com.facebook.internal.Utility (Facebook SDK internals): data processing is
// restricted only under data processing options, and the app sets none.
package com.facebook.internal;

public final class Utility {
    private Utility() {
    }

    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
