// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.utils.event;

import java.util.ArrayList;
import java.util.List;

/** Hands events to its listeners in the order they were added, on the caller's thread. */
public class Dispatcher {

    public interface EventListener {
        void onEvent(Event event);
    }

    private final List<EventListener> mListeners = new ArrayList<>();

    public void addEventListener(EventListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void dispatchEvent(Event event) {
        // A copy, so listeners may add or remove listeners while the event is handed out.
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onEvent(event);
        }
    }
}
