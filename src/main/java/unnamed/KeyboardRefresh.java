package unnamed;

/** A keyboard state to show, and whether the whole board must be rebuilt for it. */
public final class KeyboardRefresh {
    public final KeyboardStateSnapshot state;
    /**
     * When false, the current board is kept for this state.
     */
    public final boolean full;

    public KeyboardRefresh(KeyboardStateSnapshot state, boolean full) {
        this.state = state;
        this.full = full;
    }
}
