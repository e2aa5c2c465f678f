package unnamed;

/**
 * The key under which a context holds its interceptor.
 */
public final class DispatcherKey {
    /**
     * The only instance, since the constructor is private; equals is not overridden, so keys match
     * by identity.
     */
    public static final DispatcherKey KEY = new DispatcherKey();

    private DispatcherKey() {
    }

    @Override
    public String toString() {
        return "ContinuationInterceptor";
    }
}
