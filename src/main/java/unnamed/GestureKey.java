package unnamed;

/**
 * The six gestures that confirm composing text (see CommonUtils.resolveCandidate, which
 * switches on the ordinal).
 */
public enum GestureKey {
    /**
     * resolveCandidate switches on the ordinal, so reordering or inserting constants changes its
     * behaviour.
     */
    SPACE,
    ENTER,
    ESCAPE,
    SWIPE,
    PUNCTUATION,
    DIGIT
}
