/*
 * Wraps a ZoneOffset as a value whose equality, hash and text all come from the offset.
 */
package unnamed;

import java.time.ZoneOffset;

/**
 * A fixed offset from UTC.
 */
public final class UtcOffsetValue {
    public final ZoneOffset zoneOffset;

    public UtcOffsetValue(ZoneOffset zoneOffset) {
        // Throws NullPointerException for a null offset at construction, so the other methods can
        // use the offset without checks.
        zoneOffset.getClass();
        this.zoneOffset = zoneOffset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UtcOffsetValue && this.zoneOffset.equals(((UtcOffsetValue) other).zoneOffset);
    }

    @Override
    public int hashCode() {
        return this.zoneOffset.hashCode();
    }

    @Override
    public String toString() {
        return this.zoneOffset.toString();
    }
}
