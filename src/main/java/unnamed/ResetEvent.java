package unnamed;

/** Asks the engine to re-apply its case state to a freshly built keyboard. */
public final class ResetEvent implements CompositionEvent {
    /**
     * It carries no data, so one shared instance serves every reset.
     */
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
    }

    @Override
    public String toString() {
        return "ResetEvent";
    }
}
