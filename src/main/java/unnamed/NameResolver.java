package unnamed;

/**
 * Resolves the string and class-name indexes used in metadata.
 */
public interface NameResolver {
    /**
     * Maps a metadata string-table index to its text.
     */
    String getString(int index);
}
