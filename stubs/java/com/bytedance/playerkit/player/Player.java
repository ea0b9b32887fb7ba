// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.playerkit.player.event.InfoBufferingUpdate;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.player.event.StateError;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.player.source.Track;
import com.bytedance.playerkit.player.source.TrackSelector;
import com.bytedance.playerkit.player.volcengine.VolcPlayerInit;
import com.bytedance.playerkit.utils.L;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes nothing. It keeps a clock on the main looper: the position moves with real (or
 * Robolectric) time times the speed while started, a progress event goes out every 500 ms, and
 * reaching the duration completes. Events go to the dispatcher given by the owning controller.
 */
public class Player {
    // event ids
    private static final int ACTION_START = 1003, ACTION_SEEK_TO = 1007;
    private static final int STATE_PREPARING = 2002, STATE_PREPARED = 2003, STATE_STARTED = 2004,
            STATE_PAUSED = 2005, STATE_STOPPED = 2006, STATE_RELEASED = 2007,
            STATE_COMPLETED = 2008, STATE_ERROR = 2009;
    private static final int INFO_VIDEO_RENDERING_START = 3004, INFO_BUFFERING_UPDATE = 3009,
            INFO_SEEK_COMPLETE = 3011, INFO_PROGRESS_UPDATE = 3012;
    private static final int STATE_IDLE = 0;

    private static final int ERROR_NO_PLAYABLE_TRACK = -1;
    private static final int TRACK_TYPE_VIDEO = 1;
    private static final long DEFAULT_DURATION = 60_000L;
    private static final long TICK_MS = 500L;

    private final MediaSource mSource;
    private final Dispatcher mDispatcher;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::onTick;

    private int mState = STATE_IDLE;
    private boolean mStartWhenPrepared;
    private boolean mRenderingStarted;
    private long mDuration;
    private long mPosition;      // position at mClockBase
    private long mClockBase;     // uptime the position was last taken at, while started
    private float mSpeed = 1f;
    private boolean mLooping;
    private boolean mMuted;

    public Player(MediaSource source, Dispatcher dispatcher) {
        mSource = source;
        mDispatcher = dispatcher;
    }

    public MediaSource getDataSource() {
        return mSource;
    }

    public void prepare() {
        if (mState != STATE_IDLE && mState != STATE_STOPPED) return;
        mPosition = 0;
        mRenderingStarted = false;
        setState(STATE_PREPARING);
        Track track = selectTrack();
        if (track == null || TextUtils.isEmpty(track.getUrl())) {
            error(new PlayerException(ERROR_NO_PLAYABLE_TRACK, "no playable url in " + mSource.getMediaId()));
            return;
        }
        mHandler.post(() -> {
            if (mState != STATE_PREPARING) return;
            // The duration comes from the source, or is 60 s when the source has none; a real
            // player reads it from the media it opens.
            mDuration = mSource.getDuration() > 0 ? mSource.getDuration() : DEFAULT_DURATION;
            setState(STATE_PREPARED);
            // Nothing is fetched, so the whole source counts as buffered.
            mDispatcher.dispatchEvent(new InfoBufferingUpdate(INFO_BUFFERING_UPDATE, this, 100));
            if (mStartWhenPrepared && mState == STATE_PREPARED) start();
        });
    }

    private Track selectTrack() {
        List<Track> tracks = new ArrayList<>();
        for (Track t : mSource.getTracks()) {
            if (t.getTrackType() == TRACK_TYPE_VIDEO) tracks.add(t);
        }
        if (tracks.isEmpty()) return null;
        TrackSelector selector = VolcPlayerInit.trackSelector();
        return selector != null ? selector.selectTrack(0, TRACK_TYPE_VIDEO, tracks, mSource) : tracks.get(0);
    }

    public void start() {
        switch (mState) {
            case STATE_IDLE:
            case STATE_STOPPED:
                mStartWhenPrepared = true;
                prepare();
                return;
            case STATE_PREPARING:
                mStartWhenPrepared = true;
                return;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_COMPLETED:
                break;
            default:
                return;
        }
        mStartWhenPrepared = false;
        mDispatcher.dispatchEvent(new Event(ACTION_START, this));
        if (mState == STATE_COMPLETED) mPosition = 0;
        mClockBase = SystemClock.uptimeMillis();
        setState(STATE_STARTED);
        if (!mRenderingStarted && mState == STATE_STARTED) {
            mRenderingStarted = true;
            mDispatcher.dispatchEvent(new Event(INFO_VIDEO_RENDERING_START, this));
        }
        scheduleTick();
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mState != STATE_STARTED) return;
        mPosition = getCurrentPosition();
        mHandler.removeCallbacks(mTick);
        setState(STATE_PAUSED);
    }

    public void seekTo(long position) {
        if (!isInPlaybackState()) return;
        mDispatcher.dispatchEvent(new Event(ACTION_SEEK_TO, this));
        mPosition = Math.max(0, Math.min(position, mDuration));
        mClockBase = SystemClock.uptimeMillis();
        // Sought back from the end: resumable from there, so no longer completed.
        if (mState == STATE_COMPLETED && mPosition < mDuration) mState = STATE_PAUSED;
        // The seek completes inside this call; a real player reports completion only after it has
        // sought in the media.
        mDispatcher.dispatchEvent(new Event(INFO_SEEK_COMPLETE, this));
    }

    public void stop() {
        mStartWhenPrepared = false;
        if (mState == STATE_IDLE || mState == STATE_STOPPED || mState == STATE_RELEASED
                || mState == STATE_ERROR) return;
        mPosition = getCurrentPosition();
        mHandler.removeCallbacks(mTick);
        setState(STATE_STOPPED);
    }

    public void release() {
        if (mState == STATE_RELEASED) return;
        mStartWhenPrepared = false;
        mHandler.removeCallbacksAndMessages(null);
        setState(STATE_RELEASED);
    }

    /** Back to idle; a released player stays released. */
    public void reset() {
        if (mState == STATE_RELEASED) return;
        mHandler.removeCallbacksAndMessages(null);
        mStartWhenPrepared = false;
        mPosition = 0;
        mDuration = 0;
        mState = STATE_IDLE;
    }

    private void scheduleTick() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void onTick() {
        if (mState != STATE_STARTED) return;
        long position = getCurrentPosition();
        mDispatcher.dispatchEvent(new InfoProgressUpdate(INFO_PROGRESS_UPDATE, this, position, mDuration));
        // A listener may have paused, stopped or sought the player meanwhile.
        if (mState != STATE_STARTED) return;
        if (getCurrentPosition() < mDuration) {
            scheduleTick();
            return;
        }
        mPosition = mDuration;
        setState(STATE_COMPLETED);
        if (mLooping && mState == STATE_COMPLETED) start();
    }

    private void error(PlayerException e) {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_ERROR;
        L.d(this, "error " + e);
        mDispatcher.dispatchEvent(new StateError(STATE_ERROR, this, e));
    }

    private void setState(int state) {
        mState = state;
        L.d(this, "state " + state + " " + mSource.getMediaId());
        mDispatcher.dispatchEvent(new Event(state, this));
    }

    public long getCurrentPosition() {
        if (mState != STATE_STARTED) return mPosition;
        // The position comes from the clock alone and not from decoded frames, so it moves even
        // though nothing plays.
        long elapsed = SystemClock.uptimeMillis() - mClockBase;
        return Math.min(mDuration, mPosition + (long) (elapsed * mSpeed));
    }

    public long getDuration() {
        return mDuration;
    }

    public int getBufferedPercentage() {
        return isInPlaybackState() ? 100 : 0;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public boolean isPaused() {
        return mState == STATE_PAUSED;
    }

    public boolean isCompleted() {
        return mState == STATE_COMPLETED;
    }

    public boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_COMPLETED;
    }

    public boolean isReleased() {
        return mState == STATE_RELEASED;
    }

    public boolean isError() {
        return mState == STATE_ERROR;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setMuted(boolean muted) {
        // Only recorded: nothing is played, so muting changes nothing here.
        mMuted = muted;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        mPosition = getCurrentPosition();
        mClockBase = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    /** Nothing is decoded, so no codec is in use (callers read 1 as H.265). */
    public int getCodec() {
        return 0;
    }
}
