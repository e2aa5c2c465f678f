package unnamed;

/**
 * Standard illuminants; CommonUtils.getWhitePoint gives their white points.
 */
public enum WhitePointType {
    /**
     * Reordering changes ordinal values; this order differs from the field order in WhitePoints.
     */
    C,
    D65,
    D50,
    D60,
    A,
    E
}
