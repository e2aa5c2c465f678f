package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects values: until resolvedValues exists, their suppliers wait in pendingValues; then each
 * value goes straight into resolvedValues.
 */
public final class Collector {
    public final Set pendingValues = new HashSet();
    /**
     * Null until values are resolved; while it is null, suppliers go to pendingValues.
     */
    public Set resolvedValues;
}
