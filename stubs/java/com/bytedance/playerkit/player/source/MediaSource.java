// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.source;

import java.util.ArrayList;
import java.util.List;

/** What to play: an id, a cover, its tracks and, if known, its length in ms (0 = unknown). */
public class MediaSource {
    private final String mMediaId;
    private final int mSourceType;
    private String mCoverUrl;
    private List<Track> mTracks = new ArrayList<>();
    private long mDuration;

    public MediaSource(String mediaId, int sourceType) {
        mMediaId = mediaId;
        mSourceType = sourceType;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public List<Track> getTracks() {
        return mTracks;
    }

    public void setTracks(List<Track> tracks) {
        mTracks = tracks == null ? new ArrayList<>() : new ArrayList<>(tracks);
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }
}
