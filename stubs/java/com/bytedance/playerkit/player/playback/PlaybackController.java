// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

/**
 * Plays the source of the VideoView it is bound to with one Player, and hands the player's events
 * (and its own start/stop playback events) to its listeners.
 */
public class PlaybackController {
    private static final int ACTION_START_PLAYBACK = 10002, ACTION_STOP_PLAYBACK = 10003;

    private final Dispatcher mDispatcher = new Dispatcher();
    private VideoView mVideoView;
    private Player mPlayer;

    public void bind(VideoView videoView) {
        if (videoView == mVideoView) return;
        if (mVideoView != null) unbind();
        if (videoView == null) return;
        PlaybackController old = videoView.controller();
        if (old != null) old.unbind();
        mVideoView = videoView;
        videoView.bindController(this);
    }

    public void unbind() {
        VideoView videoView = mVideoView;
        if (videoView == null) return;
        mVideoView = null;
        videoView.unbindController(this);
    }

    public VideoView videoView() {
        return mVideoView;
    }

    public Player player() {
        return mPlayer;
    }

    /** Starts (or resumes) the bound view's source; a player of another source is stopped first. */
    public void startPlayback() {
        mDispatcher.dispatchEvent(new Event(ACTION_START_PLAYBACK, this));
        MediaSource source = mVideoView == null ? null : mVideoView.getDataSource();
        if (source == null) return;
        if (mPlayer != null && (mPlayer.getDataSource() != source || isDead(mPlayer))) {
            releasePlayer();
        }
        if (mPlayer == null) mPlayer = new Player(source, mDispatcher);
        mPlayer.start();
    }

    public void pausePlayback() {
        if (mPlayer != null) mPlayer.pause();
    }

    public void stopPlayback() {
        mDispatcher.dispatchEvent(new Event(ACTION_STOP_PLAYBACK, this));
        releasePlayer();
    }

    private void releasePlayer() {
        Player player = mPlayer;
        if (player == null) return;
        // player() still answers while the stop and release events are handed out.
        player.stop();
        player.release();
        if (mPlayer == player) mPlayer = null;
    }

    private static boolean isDead(Player player) {
        return player.isReleased() || player.isError();
    }

    public void addPlaybackListener(Dispatcher.EventListener listener) {
        mDispatcher.addEventListener(listener);
    }

    public void removePlaybackListener(Dispatcher.EventListener listener) {
        mDispatcher.removeEventListener(listener);
    }
}
