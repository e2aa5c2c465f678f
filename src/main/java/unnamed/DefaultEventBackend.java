package unnamed;

/** The backend that stores events as given, stamped with the time they were taken in. */
public final class DefaultEventBackend implements EventBackend {
    @Override
    public TransportEvent decorate(TransportEvent event) {
        // Works on a copy, so the caller's event and its metadata stay unchanged.
        TransportEvent copy = new TransportEvent(event.payload, event.eventMillis);
        copy.metadata.putAll(event.metadata);
        // Put after the copy, so it replaces any earlier "received" value.
        copy.metadata.put("received", String.valueOf(System.currentTimeMillis()));
        return copy;
    }
}
