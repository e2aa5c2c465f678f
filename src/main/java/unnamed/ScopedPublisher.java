package unnamed;

import java.util.Set;

/**
 * The event publisher handed to a component that declares event types: it publishes events of
 * those types through the parent publisher and refuses any other.
 */
public final class ScopedPublisher implements EventPublisher {
    public final Set allowedTypes;
    public final EventPublisher parent;

    public ScopedPublisher(Set allowedTypes, EventPublisher parent) {
        this.allowedTypes = allowedTypes;
        this.parent = parent;
    }

    @Override
    public void publish(Object event) {
        if (!allowedTypes.contains(event.getClass())) {
            throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
        }
        parent.publish(event);
    }
}
