/*
 * A duration held as a raw nanosecond count; ordering, equality and hashing all use that count
 * alone.
 */
package unnamed;

/**
 * A length of time, in nanoseconds.
 */
public final class DurationValue implements Comparable {
    public static final DurationValueCompanion companion = new DurationValueCompanion();

    public final long nanoseconds;

    public DurationValue(long nanoseconds) {
        this.nanoseconds = nanoseconds;
    }

    @Override
    public int compareTo(Object other) {
        // The cast is unchecked, so comparing with anything but a DurationValue throws
        // ClassCastException.
        return Long.compare(nanoseconds, ((DurationValue) other).nanoseconds);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DurationValue && ((DurationValue) obj).nanoseconds == nanoseconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(nanoseconds);
    }
}
