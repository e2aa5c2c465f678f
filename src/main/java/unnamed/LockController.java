package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs tasks for tracked ids under a per-id lock, with a label that is cleared while a task runs.
 */
public final class LockController {
    public final Set<Object> tracker = ConcurrentHashMap.newKeySet();
    public final KeyedLock delegate = new KeyedLock();
    public final LabelHolder plugins = new LabelHolder();
}
