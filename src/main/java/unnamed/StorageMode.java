package unnamed;

/** How a database file is opened: read-only, or read/write (created when missing). */
public enum StorageMode {
    READ_ONLY,
    /**
     * The only mode that creates the file when it is missing.
     */
    READ_WRITE
}
