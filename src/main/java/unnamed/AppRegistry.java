package unnamed;

/** App-wide registry the service reports to at start: its lifecycle host and an optional start-up router. */
public final class AppRegistry {
    /**
     * One host for the whole app, created when this class loads.
     */
    public static final LifecycleHost lifecycle = new LifecycleHost();
    /** Called with the service when it is created; none by default. */
    public static volatile SideloadTaskRouter router;

    private AppRegistry() {
    }
}
