package unnamed;

/** Starts a background load and reports its outcome to callback. */
public interface DataLoader {
    /**
     * Does not wait for the load. The outcome reaches callback later.
     */
    void initialize(LoadCallback callback);
}
