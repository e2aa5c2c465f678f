package unnamed;

/** The full candidate grid is open. */
public final class FullState implements KeyboardState {
    /**
     * This is the sole instance; the private constructor stops others, so states can be compared
     * with ==.
     */
    public static final FullState INSTANCE = new FullState();

    private FullState() {
    }

    @Override
    public String toString() {
        return "Full";
    }
}
