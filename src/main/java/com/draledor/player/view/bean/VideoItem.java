package com.draledor.player.view.bean;

import android.text.TextUtils;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.player.source.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a short-video list: the url to play, an optional video id and the cover.
 */
public class VideoItem {
    // the player's track type of a video track
    private static final int TRACK_TYPE_VIDEO = 1;

    private final String url;
    private final String vid;
    private final String cover;

    public VideoItem(String url, String vid, String cover) {
        this.url = url == null ? "" : url;
        this.vid = vid == null ? "" : vid;
        this.cover = cover == null ? "" : cover;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public String getCover() {
        return cover;
    }

    /**
     * One video track carries the url; an empty url gives a source with no track, which the
     * player reports as an error.
     *
     * @param byVidOnly true names the source by the vid even when it is empty; false falls back
     *                  to the url for an item without vid, so items with different urls never
     *                  share a source id
     */
    public static MediaSource toMediaSource(VideoItem item, boolean byVidOnly) {
        String mediaId = byVidOnly || !TextUtils.isEmpty(item.vid) ? item.vid : item.url;
        MediaSource source = new MediaSource(mediaId, 0);
        source.setCoverUrl(item.cover);
        List<Track> tracks = new ArrayList<>();
        if (!TextUtils.isEmpty(item.url)) {
            Track track = new Track();
            track.setTrackType(TRACK_TYPE_VIDEO);
            track.setUrl(item.url);
            tracks.add(track);
        }
        source.setTracks(tracks);
        return source;
    }
}
