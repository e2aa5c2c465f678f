package unnamed;

/** Text was deleted outside the composition: predictions are rebuilt. */
public final class SoftDeleteEvent implements CompositionEvent {
    /**
     * Carries no data, so one shared instance stands for every such event.
     */
    public static final SoftDeleteEvent INSTANCE = new SoftDeleteEvent();

    private SoftDeleteEvent() {
    }

    @Override
    public String toString() {
        return "SoftDeleteEvent";
    }
}
