package unnamed;

/**
 * Registration point of the self-update backend. A build with its own updater registers it in
 * {@link SideloadHolder#router} while this class initializes; this build has none, so
 * {@link #backend} stays null and updates come from the app store.
 */
public final class RouterInit {
    public static final SideloadHolder.Router backend;

    static {
        // This is read once, at class initialization; a router set later is not seen here.
        backend = SideloadHolder.router;
    }

    private RouterInit() {
    }
}
