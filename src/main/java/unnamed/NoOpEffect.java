package unnamed;

/** Applying a plan changed nothing (it was already the selected one); {@code state} stays as it is. */
public final class NoOpEffect implements Effect {
    /**
     * The state as it was, unchanged by applying the plan.
     */
    public final InputModeState state;

    public NoOpEffect(InputModeState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "NoOp(state=" + state + ")";
    }
}
