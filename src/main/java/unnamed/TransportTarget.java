package unnamed;

/** Where transport events go: the backend registered under backendName. */
public final class TransportTarget {
    /**
     * Must match the name the backend was registered under.
     */
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
