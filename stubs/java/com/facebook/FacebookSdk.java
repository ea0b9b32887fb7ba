// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK): settings are accepted; only the
// app-events switch (on unless turned off) is kept, since the app reads it back. Nothing is sent
// anywhere.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean autoLogAppEventsEnabled = true;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }

    public static void fullyInitialize() {
    }

    /** The application of this process (the real SDK learns it from its init provider). */
    public static Context getApplicationContext() {
        try {
            // This works before any init, where the SDK throws FacebookSdkNotInitializedException
            // until it has been initialized.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The SDK has not been initialized.", e);
        }
    }
}
