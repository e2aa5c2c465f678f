/*
 * Six shared, unchangeable xy chromaticities in static fields; their ordinal names do not follow
 * WhitePointType's order (primary is D65, while WhitePointType starts with C).
 */
package unnamed;

/**
 * Standard white points (CIE 1931 2 degree observer).
 */
public final class WhitePoints {
    /** D65. */
    public static final WhitePoint primary = new WhitePoint(0.31271f, 0.32902f);
    /** D50. */
    public static final WhitePoint secondary = new WhitePoint(0.34567f, 0.3585f);
    /** D60. */
    public static final WhitePoint tertiary = new WhitePoint(0.32168f, 0.33767f);
    /** C. */
    public static final WhitePoint quaternary = new WhitePoint(0.31006f, 0.31616f);
    /** A. */
    public static final WhitePoint quinary = new WhitePoint(0.44757f, 0.40745f);
    /** E. */
    public static final WhitePoint senary = new WhitePoint(0.33333f, 0.33333f);

    /**
     * Private, so only the static constants are ever used.
     */
    private WhitePoints() {
    }
}
