package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Font requests still running, by request key: the callbacks (Consumers of a ResultBox) that wait
 * on each. Guarded by lock.
 */
public final class PendingRequests {
    public static final Object lock = new Object();
    /**
     * Read or change pending only while holding lock, because SimpleArrayMap is not thread-safe.
     */
    public static final SimpleArrayMap<String, ArrayList> pending = new SimpleArrayMap<>();

    private PendingRequests() {}
}
