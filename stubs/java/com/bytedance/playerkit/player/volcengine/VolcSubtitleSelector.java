// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.volcengine;

/** Subtitle choice handed to VolcPlayerInit.init; this stand-in shows no subtitles. */
public class VolcSubtitleSelector {
}
