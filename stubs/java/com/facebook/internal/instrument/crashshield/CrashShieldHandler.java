// Stand-in for com.facebook.internal.instrument.crashshield.CrashShieldHandler (Facebook SDK
// internals): an object whose code threw is marked as crashing, and shielded code then skips it.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static void handleThrowable(Throwable e, Object o) {
        // The SDK also saves a crash report at this point; this stub only logs.
        crashingObjects.add(o);
        Log.w("CrashShieldHandler", "shielded " + o, e);
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }
}
