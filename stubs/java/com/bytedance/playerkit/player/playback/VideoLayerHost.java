// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the layers of one VideoView in a frame laid over it; layers added later draw on top.
 * Layers hear when a controller is bound to or unbound from the view.
 */
public class VideoLayerHost {
    private final FrameLayout mHostView;
    private final List<VideoLayer> mLayers = new ArrayList<>();
    private VideoView mVideoView;

    public VideoLayerHost(Context context) {
        mHostView = new FrameLayout(context);
    }

    public void addLayer(VideoLayer layer) {
        if (layer == null || mLayers.contains(layer)) return;
        mLayers.add(layer);
        layer.bindLayerHost(this);
        PlaybackController controller = mVideoView == null ? null : mVideoView.controller();
        if (controller != null) layer.onBindPlaybackController(controller);
    }

    @SuppressWarnings("unchecked")
    public <T extends VideoLayer> T findLayer(String tag) {
        for (VideoLayer layer : mLayers) {
            if (TextUtils.equals(tag, layer.tag())) return (T) layer;
        }
        return null;
    }

    public void attachToVideoView(VideoView videoView) {
        if (videoView == mVideoView) return;
        if (mVideoView != null) mVideoView.bindLayerHost(null);
        if (videoView == null) return;
        mVideoView = videoView;
        if (mHostView.getParent() instanceof ViewGroup) ((ViewGroup) mHostView.getParent()).removeView(mHostView);
        videoView.addView(mHostView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.bindLayerHost(this);
    }

    public VideoView videoView() {
        return mVideoView;
    }

    ViewGroup hostView() {
        return mHostView;
    }

    /** Puts a layer's view into the frame below the views of the layers added after it. */
    void addLayerView(VideoLayer layer, View view) {
        int index = 0;
        for (VideoLayer l : mLayers) {
            if (l == layer) break;
            View v = l.getView();
            if (v != null && v.getParent() == mHostView) index++;
        }
        mHostView.addView(view, index);
    }

    void detachFromVideoView() {
        VideoView videoView = mVideoView;
        if (videoView == null) return;
        mVideoView = null;
        videoView.removeView(mHostView);
        PlaybackController controller = videoView.controller();
        if (controller != null) onControllerUnbound(controller);
    }

    void onControllerBound(PlaybackController controller) {
        for (VideoLayer layer : new ArrayList<>(mLayers)) layer.onBindPlaybackController(controller);
    }

    void onControllerUnbound(PlaybackController controller) {
        for (VideoLayer layer : new ArrayList<>(mLayers)) layer.onUnbindPlaybackController(controller);
    }

    void onPlaySceneChanged(int fromScene, int toScene) {
        for (VideoLayer layer : new ArrayList<>(mLayers)) layer.onVideoViewPlaySceneChanged(fromScene, toScene);
    }

    void onDataSourceBound(MediaSource source) {
        for (VideoLayer layer : new ArrayList<>(mLayers)) layer.onVideoViewBindDataSource(source);
    }
}
