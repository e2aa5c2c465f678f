/*
 * Pairs a ReferenceQueue with a synchronized HashSet so that several threads can add and remove
 * tracked items.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public final Set trackedSet = Collections.synchronizedSet(new HashSet<>());
}
