package unnamed;

/**
 * Window-insets helpers for views. Callers read {@link #marker} to make sure this class is
 * initialised before they dispatch insets themselves.
 */
public final class InsetsCompat {
    /**
     * Reading this static field triggers class initialisation, whatever its value.
     */
    public static int marker;

    private InsetsCompat() {
    }
}
