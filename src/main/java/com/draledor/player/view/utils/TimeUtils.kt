/*
 * Formats playback times for display; the Int overload only widens its argument to Long.
 */
package com.draledor.player.view.utils

import java.util.Locale

object TimeUtils {
    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; negative values read as 0.
     * For example 65000 gives "01:05".
     */
    @JvmStatic
    fun time2String(ms: Long): String {
        // For 3725000 ms this gives 3725 seconds, then 1 hour, 2 minutes and 5 seconds, so
        // "1:02:05"; hours are not wrapped at 24.
        val totalSeconds = if (ms < 0) 0 else ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    @JvmStatic
    fun time2String(ms: Int): String = time2String(ms.toLong())
}
