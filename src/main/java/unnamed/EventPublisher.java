package unnamed;

/**
 * Publishes events to the components that subscribed to their type.
 */
public interface EventPublisher {
    /**
     * Any object may be published; its type picks the subscribers.
     */
    void publish(Object event);
}
