// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.source.MediaSource;

/**
 * The view a source is played in. It draws no picture; it holds the data source, the layer host
 * (whose layers sit on top of it) and the PlaybackController bound to it.
 */
public class VideoView extends FrameLayout {
    private VideoLayerHost mLayerHost;
    private PlaybackController mController;
    private MediaSource mDataSource;
    private int mDisplayMode;
    private int mDisplayViewType;
    private int mPlayScene;
    private int mCornerRadius;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoLayerHost layerHost() {
        return mLayerHost;
    }

    public PlaybackController controller() {
        return mController;
    }

    public MediaSource getDataSource() {
        return mDataSource;
    }

    public void bindDataSource(MediaSource source) {
        mDataSource = source;
        if (mLayerHost != null) mLayerHost.onDataSourceBound(source);
    }

    public void startPlayback() {
        if (mController != null) mController.startPlayback();
    }

    public void stopPlayback() {
        if (mController != null) mController.stopPlayback();
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
    }

    /** Which surface kind would carry the picture; there is no picture here. */
    public void selectDisplayView(int displayViewType) {
        mDisplayViewType = displayViewType;
    }

    public int getPlayScene() {
        return mPlayScene;
    }

    public void setPlayScene(int playScene) {
        int from = mPlayScene;
        mPlayScene = playScene;
        if (from != playScene && mLayerHost != null) mLayerHost.onPlaySceneChanged(from, playScene);
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        setClipToOutline(radius > 0);
    }

    void bindLayerHost(VideoLayerHost host) {
        if (mLayerHost == host) return;
        VideoLayerHost old = mLayerHost;
        mLayerHost = host;
        if (old != null) old.detachFromVideoView();
        if (host != null && mController != null) host.onControllerBound(mController);
    }

    void bindController(PlaybackController controller) {
        mController = controller;
        if (mLayerHost != null) mLayerHost.onControllerBound(controller);
    }

    void unbindController(PlaybackController controller) {
        if (mController != controller) return;
        mController = null;
        if (mLayerHost != null) mLayerHost.onControllerUnbound(controller);
    }
}
