package unnamed;

/** Where a batch of stored events goes: the backend name and its extras. */
public final class EventContext {
    public final String backendName;
    public final byte[] extras;

    /**
     * The extras array is stored as given, so later changes to it show here.
     */
    public EventContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }
}
