package com.draledor.base.util

import android.os.SystemClock

/**
 * Checks for clicks that come too fast, for places that do not go through a click listener
 * (see click.clickNoRepeat for listeners).
 */
object ClickThrottle {

    private const val DEFAULT_INTERVAL = 500L

    private val lastTimes = HashMap<Int, Long>()

    /**
     * True when the last call with the same [id] was less than [interval] ms ago; otherwise
     * records this call and returns false.
     */
    @JvmStatic
    @JvmOverloads
    fun isFastClick(id: Int, interval: Long = DEFAULT_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[id]
        if (last != null && now - last < interval) return true
        lastTimes[id] = now
        return false
    }

    /** [isFastClick] for callers without an id of their own. */
    @JvmStatic
    @JvmOverloads
    fun isThrottled(interval: Long = DEFAULT_INTERVAL): Boolean = isFastClick(0, interval)
}
