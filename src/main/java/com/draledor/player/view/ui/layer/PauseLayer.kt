package com.draledor.player.view.ui.layer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.ui.layer.base.BaseLayer

/**
 * A play mark shown while the player is paused; tapping it plays on.
 */
class PauseLayer : BaseLayer() {

    private val listener = Dispatcher.EventListener { event ->
        when (event.code()) {
            STATE_PAUSED -> show()
            STATE_STARTED, STATE_STOPPED, STATE_RELEASED, STATE_ERROR -> dismiss()
        }
    }

    override fun tag(): String = "pause"

    override fun createView(parent: ViewGroup): View {
        val icon = ImageView(parent.context)
        icon.setImageResource(android.R.drawable.ic_media_play)
        icon.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        icon.setOnClickListener { startPlayback() }
        return icon
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(listener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(listener)
        dismiss()
    }

    private companion object {
        const val STATE_STARTED = 2004
        const val STATE_PAUSED = 2005
        const val STATE_STOPPED = 2006
        const val STATE_RELEASED = 2007
        const val STATE_ERROR = 2009
    }
}
