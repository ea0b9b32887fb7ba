// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.source;

import java.util.List;

/** Picks the track to play among the source's tracks of one type. */
public interface TrackSelector {
    Track selectTrack(int type, int trackType, List<Track> tracks, MediaSource source);
}
