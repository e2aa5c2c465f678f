package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The task sources still waiting for a result. */
public final class TaskRegistry {
    /**
     * Sources are told apart by equals and hashCode, so each is held once.
     */
    public final Set pendingSources = new HashSet();
}
