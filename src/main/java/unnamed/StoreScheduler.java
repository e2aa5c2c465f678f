package unnamed;

/** The event store and the scheduler its pending uploads are handed to. */
public final class StoreScheduler {
    /**
     * Both fields are final, so this store stays paired with this scheduler.
     */
    public final EventStore store;
    public final WorkScheduler scheduler;

    public StoreScheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
