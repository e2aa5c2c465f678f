/*
 * Wraps an Instant as a comparable value whose ordering, equality, hash and string form all come
 * from the Instant.
 */
package unnamed;

import java.time.Instant;

public final class TimestampValue implements Comparable {
    public static final TimestampValueCompanion Companion = new TimestampValueCompanion();
    public final Instant instant;

    static {
        Instant min = FileUtils.minInstant();
        min.getClass();
        Instant max = FileUtils.maxInstant();
        max.getClass();
        Instant min2 = Instant.MIN;
        min2.getClass();
        Instant max2 = Instant.MAX;
        max2.getClass();
    }

    public TimestampValue(Instant instant) {
        this.instant = instant;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-TimestampValue argument fails the cast and a null one throws on the getClass
        // check.
        TimestampValue timestamp = (TimestampValue) other;
        timestamp.getClass();
        return this.instant.compareTo(timestamp.instant);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal exactly when the wrapped instants are equal, matching compareTo returning zero.
        return this == other || (other instanceof TimestampValue && this.instant.equals(((TimestampValue) other).instant));
    }

    @Override
    public final int hashCode() {
        return this.instant.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the Instant's ISO-8601 text.
        String instant = this.instant.toString();
        instant.getClass();
        return instant;
    }
}
