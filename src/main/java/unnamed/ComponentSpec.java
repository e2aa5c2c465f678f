package unnamed;

import java.util.Set;

/**
 * A component of the dependency container: the dependencies it declares (DependencySpec) and the
 * event types it publishes.
 */
public class ComponentSpec {
    public final Set dependencies;
    public final Set eventTypes;

    /**
     * Both sets are stored as given; this constructor makes no copy.
     */
    public ComponentSpec(Set dependencies, Set eventTypes) {
        this.dependencies = dependencies;
        this.eventTypes = eventTypes;
    }
}
