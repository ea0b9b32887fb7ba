package com.draledor.base.util

/** The user's night-mode choice: 0 follows the system, 1 always day, 2 always night. */
object NightModeSetting {

    private const val KEY = "night_mode"

    @JvmStatic
    fun get(): Int = MmkvStore.getIntOrDefault(KEY, 0)

    @JvmStatic
    fun set(mode: Int) {
        MmkvStore.putValue(KEY, mode)
    }
}
