package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** In-process event bus: listeners subscribe to a ConfigEvent and are called when it is posted. */
public final class EventBus {
    public static final LinkedHashMap<ConfigEvent, List<SessionListener>> listeners = new LinkedHashMap<>();

    private EventBus() {
    }

    public static synchronized void subscribe(ConfigEvent event, SessionListener listener) {
        List<SessionListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        // Subscribing the same listener twice keeps one entry, so it is called once per post.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void unsubscribe(ConfigEvent event, SessionListener listener) {
        List<SessionListener> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Calls every listener of the event, on the calling thread, with the event itself. */
    public static void post(ConfigEvent event) {
        List<SessionListener> copy;
        synchronized (EventBus.class) {
            List<SessionListener> list = listeners.get(event);
            if (list == null) {
                return;
            }
            // Listeners run on a copy outside the lock, so they may subscribe or unsubscribe
            // during a post without changing the list being walked.
            copy = new ArrayList<>(list);
        }
        for (SessionListener listener : copy) {
            listener.accept(event);
        }
    }
}
