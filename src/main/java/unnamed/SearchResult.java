package unnamed;

/** Result of a key lookup: the ids stored for the key (null on a miss) and whether longer keys start with it. */
public final class SearchResult {
    /**
     * Null on a miss; prefixMatch can still be true then.
     */
    public final int[] indices;
    public final boolean prefixMatch;

    public SearchResult(int[] indices, boolean prefixMatch) {
        this.indices = indices;
        this.prefixMatch = prefixMatch;
    }
}
