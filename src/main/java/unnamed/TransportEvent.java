package unnamed;

/** An event sent to a transport backend: its payload and when it happened. */
public final class TransportEvent {
    public final byte[] payload;
    public final long eventMillis;
    /**
     * Starts empty; entries keep the order they were added in.
     */
    public final java.util.Map<String, String> metadata = new java.util.LinkedHashMap<>();

    public TransportEvent(byte[] payload, long eventMillis) {
        this.payload = payload;
        this.eventMillis = eventMillis;
    }
}
