// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.utils.event;

/** One event: an id and the object (player or controller) that sent it. */
public class Event {
    private final int mCode;
    private final Object mOwner;

    public Event(int code, Object owner) {
        mCode = code;
        mOwner = owner;
    }

    public int code() {
        return mCode;
    }

    public <T> T owner(Class<T> clazz) {
        return clazz.cast(mOwner);
    }

    public <T extends Event> T cast(Class<T> clazz) {
        return clazz.cast(this);
    }
}
