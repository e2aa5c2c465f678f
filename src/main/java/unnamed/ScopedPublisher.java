package unnamed;

/**
 * The event publisher handed to a component that only declares event types: it refuses to publish
 * events of types the component did not declare.
 */
public final class ScopedPublisher implements EventPublisher {
    @Override
    public void publish(Object event) {
        // Every event throws, whatever its type; nothing is ever published.
        throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
    }
}
