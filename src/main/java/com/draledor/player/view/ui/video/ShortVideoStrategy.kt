/*
 * A process-wide switch that any thread may set; @Volatile makes a write on one thread visible to
 * later reads on other threads, with no locking.
 */
package com.draledor.player.view.ui.video

/**
 * Switches the short-video scene playback on for a screen that shows short videos. While it is
 * off (the default) a page view still plays its selected page; the flag only tells screens that
 * one of them has turned the scene on.
 */
object ShortVideoStrategy {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
