package unnamed;

/** The file the running download writes to, or null when none is open. */
public final class FileHolder {
    /**
     * volatile so readers on other threads see the latest file or null.
     */
    public static volatile OpenFile current;

    private FileHolder() {
    }
}
