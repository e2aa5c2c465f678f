package unnamed;

/** No panel is open over the keyboard. */
public final class IdleState implements KeyboardState {
    public static final IdleState INSTANCE = new IdleState();

    /**
     * Private, so the one INSTANCE lets callers compare states with ==.
     */
    private IdleState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
