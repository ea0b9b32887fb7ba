/*
 * Shows an indeterminate ProgressBar centred over the player, driven only by playback events.
 * Binding a PlaybackController registers the listener, and unbinding removes it. A start request
 * shows the spinner, and any started, first-frame, paused, stopped, error or stop event hides it.
 * Since several codes hide it and only one shows it, a late event never leaves the spinner up once
 * playback has settled.
 */
package com.melrotix.shotshort.playet.ui.layer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.ui.layer.base.BaseLayer

/**
 * A spinner over the episode from the start of playback until it plays (or fails or stops).
 */
open class LoadingLayer : BaseLayer() {

    private val listener = Dispatcher.EventListener { event ->
        when (event.code()) {
            // a player already playing its source (a resume) shows no spinner
            ACTION_START_PLAYBACK -> if (player()?.isInPlaybackState != true) show()
            STATE_STARTED, INFO_VIDEO_RENDERING_START, STATE_PAUSED, STATE_STOPPED, STATE_ERROR,
            ACTION_STOP_PLAYBACK -> dismiss()
        }
    }

    override fun tag(): String = "loading"

    /**
     * Uses FrameLayout params with Gravity.CENTER, which centres the wrap-content spinner in the
     * layer's frame.
     */
    override fun createView(parent: ViewGroup): View {
        val progress = ProgressBar(parent.context)
        progress.isIndeterminate = true
        progress.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        return progress
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(listener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(listener)
        // Also hides the spinner here, because once the listener is removed, no later stop or
        // error event can reach this layer to hide it.
        dismiss()
    }

    /**
     * These are the codes matched against event.code(). PlayletVideoInfoLayer declares its own
     * STATE_STARTED with the same value, so changing one does not change the other.
     */
    private companion object {
        const val STATE_STARTED = 2004
        const val STATE_PAUSED = 2005
        const val STATE_STOPPED = 2006
        const val STATE_ERROR = 2009
        const val INFO_VIDEO_RENDERING_START = 3004
        const val ACTION_START_PLAYBACK = 10002
        const val ACTION_STOP_PLAYBACK = 10003
    }
}
