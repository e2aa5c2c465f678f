package unnamed;

/** Owns the event bus its listeners register with (DelayedTask kind 20 sends it event kind 4). */
public final class DispatchEventOwner {
    /**
     * Final: one bus serves the owner for its whole life, so registrations are never lost.
     */
    public final DispatchEventBus dispatcher = new DispatchEventBus();
}
