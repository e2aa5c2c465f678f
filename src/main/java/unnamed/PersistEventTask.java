/*
 * Runnable that stores one transport event for its target through the scheduler's persist; run
 * does not read kind.
 */
package unnamed;

/** Keeps one transport event in its scheduler's store (kind 0). */
public final class PersistEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int kind;

    public PersistEventTask(EventScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.persist(target, event);
    }
}
