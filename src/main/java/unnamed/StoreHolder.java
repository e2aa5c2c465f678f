package unnamed;

/** Holds the event store a job works on. */
public final class StoreHolder {
    /**
     * Final, so the job always works on the store it was given.
     */
    public final EventStore store;

    public StoreHolder(EventStore store) {
        this.store = store;
    }
}
