// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

/**
 * One overlay of a VideoLayerHost. Its view is made by createView on the first show() and put
 * into the host's frame; dismiss() hides it.
 */
public abstract class VideoLayer {
    private VideoLayerHost mLayerHost;
    private View mView;

    public abstract String tag();

    protected abstract View createView(ViewGroup parent);

    public void show() {
        if (mView == null && mLayerHost != null) {
            mView = createView(mLayerHost.hostView());
            if (mView != null) {
                if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
                mLayerHost.addLayerView(this, mView);
            }
        }
        if (mView != null) mView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (mView != null) mView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return mView;
    }

    public VideoLayerHost layerHost() {
        return mLayerHost;
    }

    public VideoView videoView() {
        return mLayerHost == null ? null : mLayerHost.videoView();
    }

    public PlaybackController controller() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.controller();
    }

    public Player player() {
        PlaybackController controller = controller();
        return controller == null ? null : controller.player();
    }

    public Context context() {
        return mLayerHost == null ? null : mLayerHost.hostView().getContext();
    }

    public void startPlayback() {
        VideoView videoView = videoView();
        if (videoView != null) videoView.startPlayback();
    }

    protected void onBindPlaybackController(PlaybackController controller) {
    }

    protected void onUnbindPlaybackController(PlaybackController controller) {
    }

    protected void onVideoViewPlaySceneChanged(int fromScene, int toScene) {
    }

    protected void onVideoViewBindDataSource(MediaSource dataSource) {
    }

    void bindLayerHost(VideoLayerHost layerHost) {
        mLayerHost = layerHost;
    }
}
