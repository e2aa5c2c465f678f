/*
 * An immutable triple of version numbers, printed dot-separated: (1, 4, 0) gives "1.4.0".
 */
package unnamed;

/**
 * A version of a binary format: major.minor.patch.
 */
public class BinaryVersion {
    public final int major;
    public final int minor;
    public final int patch;

    public BinaryVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
