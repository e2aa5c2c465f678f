package unnamed;

public abstract class SqliteNative {
    // Reading this field runs the static initializer, which loads the native library.
    public static final int FLAGS;

    static {
        FLAGS = 0;
        // Loading happens under the shared lock, so concurrent native loads are serialized.
        synchronized (NativeLibraries.LOCK) {
            System.loadLibrary("sqliteJni");
        }
    }
}
