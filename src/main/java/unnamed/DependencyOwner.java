package unnamed;

import java.util.Set;

/**
 * A component together with what builds its instance from the container it may use.
 */
public final class DependencyOwner extends ComponentSpec {
    /**
     * Final, so the converter is fixed for the owner's life; dependencies and event types live in
     * ComponentSpec.
     */
    public final ContainerConverter container;

    public DependencyOwner(Set dependencies, Set eventTypes, ContainerConverter container) {
        super(dependencies, eventTypes);
        this.container = container;
    }
}
