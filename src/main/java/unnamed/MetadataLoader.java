package unnamed;

/** Loads the emoji metadata and tells callback how it went. */
public interface MetadataLoader {
    /**
     * Reports the outcome through callback rather than a return value.
     */
    void load(LoadCallbackAdapter callback);
}
