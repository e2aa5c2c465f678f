package unnamed;

/** A transport backend that events are stored for. */
public interface EventBackend {
    /** The event as the backend stores it. */
    TransportEvent decorate(TransportEvent event);
}
