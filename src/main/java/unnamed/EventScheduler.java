package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Schedules transport events: DispatchTask kind 1 looks the event's backend up and, under the
 * guard, hands the decorated event to PersistEventTask, which keeps it in the store.
 */
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Registry backendRegistry = new Registry();
    public final Guard guard = new Guard();
    /** The stored events per backend name. */
    public final Map<String, List<TransportEvent>> store = new ConcurrentHashMap<>();

    /** The backends by name. */
    public static final class Registry {
        public final Map<String, EventBackend> backends = new ConcurrentHashMap<>();

        public EventBackend lookup(String name) {
            // Null when no backend is registered under that name.
            return backends.get(name);
        }
    }

    /** Runs store work one piece at a time. */
    public static final class Guard {
        /**
         * Synchronized on the Guard instance, so work run through one guard never overlaps.
         */
        public synchronized void runGuarded(Runnable work) {
            work.run();
        }
    }

    public void persist(TransportTarget target, TransportEvent event) {
        // computeIfAbsent creates a backend's list once, on its first event; events are appended
        // in arrival order.
        store.computeIfAbsent(target.backendName, k -> new ArrayList<>()).add(event);
    }
}
