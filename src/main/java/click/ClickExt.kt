/*
 * Debounces view clicks, using one shared weak map of the last accepted click time for each view.
 */
package click

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Time of the last click that went through, per view. Weak keys, so views are not kept alive. */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Sets a click listener that runs [block] at most once per [interval] milliseconds; clicks that
 * come sooner after the last one that ran are dropped.
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500L, block: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[this]
        // Example with interval 500 and the last run at 1000 ms: a click at 1400 is dropped and
        // leaves the stored time unchanged, while a click at 1500 runs.
        if (last != null && now - last < interval) return@setOnClickListener
        lastClickTimes[this] = now
        block(this)
    }
}
