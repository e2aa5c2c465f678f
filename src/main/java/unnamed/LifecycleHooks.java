package unnamed;

/**
 * The lifecycle hooks of activities; reading {@link #marker} makes sure the class is loaded before
 * an activity is created.
 */
public final class LifecycleHooks {
    /**
     * The value does not matter; only the read that loads the class does.
     */
    public static int marker;

    private LifecycleHooks() {}
}
