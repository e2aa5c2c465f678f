package unnamed;

/**
 * Qualifiers found for one type position: nullability, the other qualifier, whether they were
 * forced, and whether they only warrant a warning.
 */
public final class CacheEntry {
    public final NullabilityKind nullability;
    public final TypeQualifier qualifier;
    public final boolean forced;
    public final boolean forWarning;

    /**
     * A plain holder. Nothing here checks nullability or qualifier for null.
     */
    public CacheEntry(NullabilityKind nullability, TypeQualifier qualifier, boolean forced, boolean forWarning) {
        this.nullability = nullability;
        this.qualifier = qualifier;
        this.forced = forced;
        this.forWarning = forWarning;
    }
}
