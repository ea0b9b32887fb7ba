/*
 * Writes Android log messages under one fixed tag, each formatted as <flag>msg, but only when the
 * bit for the method's level is set in the shared logFlags mask. Every output method reads
 * logFlags at call time, so a setLevelFlag call or a direct write to the public field takes effect
 * on the next log call from any thread.
 */
package app.video.util;

import android.util.Log;

public class VideoLog {

    private static final String LOG_TAG = "TTVideoLog";
    public static final String TAG_FORMAT = "<%s>%s";
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_TRACE = 3;
    public static final int LEVEL_STACK = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    /**
     * Bits 6, 5 and 4 give 64 + 32 + 16 = 112, so by default only error, warn and trace output is
     * enabled; debug, verbose, info and notice stay silent.
     */
    public static int logFlags = 1 << LEVEL_ERROR | 1 << LEVEL_WARN | 1 << LEVEL_STACK;

    public VideoLog() {
    }


    public static final void debug(String flag, String msg) {
        // Shift binds tighter than &, so this tests bit 1 of logFlags; with the default 112 that
        // bit is 0 and nothing is logged.
        if ((logFlags >> LEVEL_DEBUG & 1) == 1) {
            Log.d(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    public static void debug(String flag, String msg, Throwable throwable) {
        if ((logFlags >> LEVEL_DEBUG & 1) == 1) {
            Log.d(LOG_TAG, String.format(TAG_FORMAT, flag, msg), throwable);
        }

    }


    /**
     * Shares the debug bit, so stack traces print to standard error only once debug logging is
     * turned on.
     */
    public static void printThrowable(Throwable throwable) {
        if ((logFlags >> LEVEL_DEBUG & 1) == 1) {
            throwable.printStackTrace();
        }

    }

    public static void error(String flag, String msg) {
        if ((logFlags >> LEVEL_ERROR & 1) == 1) {
            Log.e(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    public static final void info(String flag, String msg) {
        if ((logFlags >> LEVEL_INFO & 1) == 1) {
            Log.i(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    /**
     * This method checks the LEVEL_STACK bit (4), which is on by default, and logs at info
     * priority.
     */
    public static final void trace(String flag, String msg) {
        if ((logFlags >> LEVEL_STACK & 1) == 1) {
            Log.i(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    /**
     * This method checks the LEVEL_TRACE bit (3), which is off by default, and logs at info
     * priority.
     */
    public static final void notice(String flag, String msg) {
        if ((logFlags >> LEVEL_TRACE & 1) == 1) {
            Log.i(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    /**
     * isTurnOn is expected to be 0 or 1, since it is shifted in without masking.
     */
    public static final void setLevelFlag(int level, int isTurnOn) {
        // Clears the level's bit, then ORs in the shifted isTurnOn; for example, setLevelFlag(1,
        // 1) on 112 yields 114, enabling debug.
        logFlags = isTurnOn << level | ~(1 << level) & logFlags;
    }

    public static final void verbose(String flag, String msg) {
        if ((logFlags >> LEVEL_VERBOSE & 1) == 1) {
            Log.v(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }

    public static void verbose(String flag, String msg, Throwable throwable) {
        if ((logFlags >> LEVEL_VERBOSE & 1) == 1) {
            Log.v(LOG_TAG, String.format(TAG_FORMAT, flag, msg), throwable);
        }

    }

    public static final void warn(String flag, String msg) {
        if ((logFlags >> LEVEL_WARN & 1) == 1) {
            Log.w(LOG_TAG, String.format(TAG_FORMAT, flag, msg));
        }

    }
}
