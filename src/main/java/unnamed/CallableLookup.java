package unnamed;

/**
 * Finds the implementation behind a callable reference.
 */
public final class CallableLookup {
    private CallableLookup() {
    }

    /** The callable itself when it is backed by JVM members, else null. */
    public static CallableImpl asImpl(CallableRef callable) {
        // Also returns null for a null callable, since instanceof is false for null.
        return callable instanceof CallableImpl ? (CallableImpl) callable : null;
    }
}
