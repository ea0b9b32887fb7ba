// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.utils;

import android.util.Log;

public class L {
    public static boolean ENABLE_LOG = false;

    public static void d(Object owner, String msg) {
        if (ENABLE_LOG) Log.d("PlayerKit", owner.getClass().getSimpleName() + " " + msg);
    }
}
