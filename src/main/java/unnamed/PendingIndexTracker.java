package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A candidate index typed ahead (0 for none): it applies only while enabled and below the
 * candidate count maxIndex gives.
 */
public final class PendingIndexTracker {
    public final Function0 enabled;
    public final DeferredAction maxIndex;
    /**
     * This class only holds the values; the enabled and count checks are applied by its users.
     */
    public int pendingIndex;

    public PendingIndexTracker(Function0 enabled, DeferredAction maxIndex) {
        this.enabled = enabled;
        this.maxIndex = maxIndex;
    }
}
