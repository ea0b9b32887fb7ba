package com.draledor.player.view

import android.content.Context
import android.content.SharedPreferences

/**
 * Player settings of the short-video scenes, kept in the app's shared preferences. init() is
 * called once at start; before it every setting reads as its default.
 */
object VideoSettings {
    private const val PREFS_NAME = "video_settings"
    const val KEY_LOOP_PLAYBACK = "short_video_loop_playback"

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** Whether a page plays its video again when it ends instead of finishing. Default false. */
    @JvmStatic
    fun isLoopPlayback(): Boolean = prefs?.getBoolean(KEY_LOOP_PLAYBACK, false) ?: false

    @JvmStatic
    fun setLoopPlayback(loop: Boolean) {
        prefs?.edit()?.putBoolean(KEY_LOOP_PLAYBACK, loop)?.apply()
    }
}
