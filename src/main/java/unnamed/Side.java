package unnamed;

/** The side the one-handed keyboard is moved to; No when it is not moved. */
public enum Side {
    /**
     * No, not null, means the keyboard isn't moved.
     */
    No,
    Left,
    Right,
}
