package unnamed;

/** Escape while composing: the engine cancels the composition. */
public final class CursorEvent implements CompositionEvent {
    /**
     * The only instance. It carries no data, so compare by identity.
     */
    public static final CursorEvent INSTANCE = new CursorEvent();

    private CursorEvent() {
    }

    @Override
    public String toString() {
        return "CursorEvent";
    }
}
