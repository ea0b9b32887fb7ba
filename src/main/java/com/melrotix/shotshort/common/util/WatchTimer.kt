/*
 * Accumulates running wall-clock milliseconds across pause and resume, with a startTime of 0
 * meaning the clock has not started; the first call of any method starts it. Example: start at
 * 1000, pause at 4000, resume at 10000 and read at 12000, which gives 3000 + 2000 = 5000.
 */
package com.melrotix.shotshort.common.util

class WatchTimer {
    private var startTime = 0L
    private var isPaused = false
    private var accumulatedTime = 0L

    fun reset() {
        accumulatedTime = 0L
        startTime = System.currentTimeMillis()
    }

    fun getWatchTime(): Long {
        Logger2.logInfoTagged("WatchPlayletActivity", "fetchWatchTime hasPause: $isPaused")

        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        if (!isPaused) {
            accumulatedTime += (System.currentTimeMillis() - startTime)
            startTime = System.currentTimeMillis()
        }

        return accumulatedTime
    }

    fun pause() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        accumulatedTime += (System.currentTimeMillis() - startTime)
        startTime = System.currentTimeMillis()
        isPaused = true
    }

    fun resume() {
        Logger2.logInfoTagged("WatchPlayletActivity", "onStart hasPause: $isPaused")

        // Resuming while already running keeps startTime, so no running time is lost.
        if (isPaused || startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        isPaused = false
    }
}
