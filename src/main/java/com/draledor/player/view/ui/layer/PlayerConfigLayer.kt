package com.draledor.player.view.ui.layer

import android.view.View
import android.view.ViewGroup
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.VideoSettings
import com.draledor.player.view.ui.layer.base.BaseLayer

/**
 * A layer with no view that applies VideoSettings to each player of its VideoView when it starts.
 */
class PlayerConfigLayer : BaseLayer() {

    private val listener = Dispatcher.EventListener { event ->
        if (event.code() == ACTION_START) {
            event.owner(Player::class.java)?.isLooping = VideoSettings.isLoopPlayback()
        }
    }

    override fun tag(): String = "player_config"

    override fun createView(parent: ViewGroup): View? = null

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(listener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(listener)
    }

    private companion object {
        // the player's start action, sent before it enters the started state
        const val ACTION_START = 1003
    }
}
