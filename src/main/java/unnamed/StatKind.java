package unnamed;

/** What a usage statistic counts: typed keys or deletions. */
public enum StatKind {
    /**
     * Keys and deletions are counted apart.
     */
    KEY,
    DELETE
}
