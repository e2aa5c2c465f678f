package unnamed;

/** Registry of optional features; its router, when set, is called with the service at start. */
public final class FeatureRegistry {
    /**
     * volatile so a value set on one thread is seen by others.
     */
    public static volatile Object current;
    public static volatile SideloadTaskRouter router;

    private FeatureRegistry() {
    }
}
