/*
 * Shows a full-size, black-backed, center-cropped image of the bound source's cover and hides it
 * when the playback controller reports that video rendering started. The cover comes back whenever
 * a new source is bound, playback is released or the controller is unbound. The listener is added
 * and removed with the controller, so an old controller's events stop reaching this layer.
 */
package com.draledor.player.view.ui.video.layer

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.utils.event.Dispatcher
import com.draledor.player.view.ui.layer.base.BaseLayer

/**
 * The cover of the bound source, shown until the first frame of its video is drawn.
 */
class ShortVideoCoverLayer : BaseLayer() {

    /**
     * Codes other than the two companion constants are ignored.
     */
    private val listener = Dispatcher.EventListener { event ->
        when (event.code()) {
            INFO_VIDEO_RENDERING_START -> dismiss()
            STATE_RELEASED -> showCover()
        }
    }

    override fun tag(): String = "short_video_cover"

    override fun createView(parent: ViewGroup): View {
        val cover = ImageView(parent.context)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        cover.setBackgroundColor(Color.BLACK)
        cover.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return cover
    }

    override fun onVideoViewBindDataSource(dataSource: MediaSource?) {
        showCover()
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(listener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(listener)
        showCover()
    }

    private fun showCover() {
        show()
        // With no video view, no source or an empty URL the image is cleared, so a previous
        // source's cover never stays visible.
        val url = videoView()?.dataSource?.coverUrl
        (view as? ImageView)?.let { image ->
            if (url.isNullOrEmpty()) image.setImageDrawable(null) else image.load(url)
        }
    }

    private companion object {
        const val STATE_RELEASED = 2007
        const val INFO_VIDEO_RENDERING_START = 3004
    }
}
