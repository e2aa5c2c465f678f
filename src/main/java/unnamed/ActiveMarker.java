package unnamed;

/**
 * The state of a task that is active and not yet completed.
 */
public final class ActiveMarker {
    /**
     * There is one shared instance, so it can be compared by identity.
     */
    public static final ActiveMarker INSTANCE = new ActiveMarker();

    private ActiveMarker() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
