package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One lock object per id; withLock runs a task while holding the lock of its id.
 */
public final class KeyedLock {
    private final ConcurrentHashMap<Object, Object> locks = new ConcurrentHashMap<>();

    public Object withLock(Object id, ExecutorTask task) {
        // computeIfAbsent gives one lock per id even under races. Locks are never removed, so the
        // map grows with each distinct id.
        Object lock = locks.computeIfAbsent(id, k -> new Object());
        synchronized (lock) {
            return task.run();
        }
    }
}
