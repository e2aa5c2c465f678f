package unnamed;

/**
 * Lock shared by native library loads, so they run one at a time.
 */
public final class NativeLibraries {
    /**
     * Synchronize on this object around every native load so that loads run one after another.
     */
    public static final Object LOCK = new Object();

    private NativeLibraries() {
    }
}
