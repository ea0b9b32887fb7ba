/*
 * Shows a player error message over the video, or sends two specific error codes to callbacks
 * instead. The event listener is added to the playback controller on bind and removed on unbind.
 * On the state-error event the layer stores the PlayerException, and two other event codes hide
 * it. Dismissing clears the stored error, and tapping the message restarts playback.
 */
package com.melrotix.shotshort.recommend.layer

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.playerkit.player.PlayerException
import com.bytedance.playerkit.player.event.StateError
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.ui.layer.base.BaseLayer
import com.melrotix.shotshort.shorts.R
import click.clickNoRepeat

class PlayErrorLayer : BaseLayer() {
    private var error: PlayerException? = null
    private var retryAction: (() -> Unit)? = null
    private var skipAction: (() -> Unit)? = null
    fun setRetryAction(f: () -> Unit) {
        retryAction = f
    }

    fun setSkipAction(f: () -> Unit) {
        skipAction = f
    }

    /**
     * The adapter looks this layer up by this exact string, so the two must stay equal.
     */
    override fun tag() = "play_error"

    private val eventListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            10002 -> {
                dismiss()
            }

            10003 -> {
                dismiss()
            }

            // state error event carrying a StateError
            2009 -> {
                val stateError = event.cast(StateError::class.java)
                error = stateError.e
                val code = error?.code
                // these two error codes go to the callbacks instead of showing the message
                if (code == -499897) {
                    retryAction?.invoke()
                } else if (code == -499981) {
                    skipAction?.invoke()
                } else {
                    show()
                }
            }
        }
    }

    override fun onBindPlaybackController(playbackController: PlaybackController) {
        playbackController.addPlaybackListener(eventListener)
    }

    override fun onUnbindPlaybackController(playbackController: PlaybackController) {
        // Removing the listener stops events from a detached controller from changing this layer.
        playbackController.removePlaybackListener(eventListener)
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // With the error cleared, show() leaves the previous text in place until a new error
        // arrives.
        error = null
    }

    override fun createView(parent: ViewGroup): View {
        val textView = TextView(parent.context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        // The margins are in pixels, while the text size is in dip.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            marginStart = 100
            marginEnd = 100

        }

        textView.layoutParams = layoutParams
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.LEFT
        textView.clickNoRepeat {
            startPlayback()
        }
        return textView
    }

    override fun show() {
        super.show()
        (view as TextView?)?.let {
            if (error != null) {
                // The error object is the format argument, and whitespace is trimmed from both
                // ends of the result.
                val errorMessage = it.resources.getString(R.string.shorts_play_error, error)
                it.text = errorMessage.trim()
            }
        }
    }


}
