package unnamed;

/** Asks the engine to update its state after the candidate UI was hidden. */
public final class HideEvent implements CompositionEvent {
    /**
     * Stateless, so one shared instance serves every hide.
     */
    public static final HideEvent INSTANCE = new HideEvent();

    private HideEvent() {
    }

    @Override
    public String toString() {
        return "HideEvent";
    }
}
