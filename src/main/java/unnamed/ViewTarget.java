package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the events of the keyboard (key presses, commits) to the registered key-log listeners. */
public final class ViewTarget {
    public final CopyOnWriteArrayList<KeyLoggerListener> listeners = new CopyOnWriteArrayList<>();

    public void register(KeyLoggerListener listener) {
        listeners.add(listener);
    }

    public void unregister(KeyLoggerListener listener) {
        listeners.remove(listener);
    }

    /** An event of type happened, described by text. */
    public void dispatch(EventType type, String text) {
        // The list iterates over a snapshot, so listeners may register or unregister during
        // dispatch.
        for (KeyLoggerListener listener : listeners) {
            // A listener that throws stops dispatch, and later listeners miss that event.
            listener.onEvent(type, text);
        }
    }
}
