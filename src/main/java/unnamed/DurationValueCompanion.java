package unnamed;

/**
 * The companion of DurationValue: the shared zero duration.
 */
public final class DurationValueCompanion {
    /**
     * Equal to any other zero-length DurationValue, since equals compares nanoseconds.
     */
    public final DurationValue zero = new DurationValue(0L);
}
