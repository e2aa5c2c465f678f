package unnamed;

/** Binder side of the account accessor. */
public final class AccessorBinder {
    public static final int initMarker = 0;

    /**
     * Private, so the class is never instantiated; it holds only a static field.
     */
    private AccessorBinder() {
    }
}
