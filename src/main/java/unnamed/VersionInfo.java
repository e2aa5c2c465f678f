package unnamed;

/**
 * The version of the built-ins metadata format; INSTANCE is the one this code reads.
 */
public final class VersionInfo extends BinaryVersion {
    /**
     * The format version this code reads.
     */
    public static final VersionInfo INSTANCE = new VersionInfo(1, 0, 7);

    public VersionInfo(int major, int minor, int patch) {
        super(major, minor, patch);
    }
}
