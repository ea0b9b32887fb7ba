// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.utils.event.Event;

public class InfoProgressUpdate extends Event {
    public final long currentPosition;
    public final long duration;

    public InfoProgressUpdate(int code, Object owner, long currentPosition, long duration) {
        super(code, owner);
        this.currentPosition = currentPosition;
        this.duration = duration;
    }
}
