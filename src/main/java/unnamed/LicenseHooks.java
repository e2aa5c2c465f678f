package unnamed;

/** The hooks LicenseClient installs to report the licence state. */
public final class LicenseHooks {
    /**
     * Volatile, so a hook installed on one thread is seen on others. Null until installed.
     */
    public static volatile Action2 primaryHook;
    public static volatile Action2 secondaryHook;

    private LicenseHooks() {
    }
}
