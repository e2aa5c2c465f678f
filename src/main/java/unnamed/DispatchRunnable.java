package unnamed;

/**
 * A task for target, picked by kind. No kind has an action here yet: running one throws, so a
 * missing action shows at once.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The message names the kind, so the failure shows which action is missing.
        throw new UnsupportedOperationException("No action for kind " + kind);
    }
}
