/*
 * Value wrapper for a ZoneId: two keys are equal when their zones are equal, the hash is the
 * zone's hash, and toString gives the zone's id text. The static block builds a UTC offset value
 * and a fixed-offset zone once, when the class loads.
 */
package unnamed;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;

public class ZoneKey {
    public static final ZoneKeyCompanion Companion = new ZoneKeyCompanion();
    public final ZoneId zone;

    static {
        UtcOffsetValue utcOffset = new UtcOffsetValue(Objects.requireNonNull(ZoneOffset.UTC));
        new FixedOffsetZone(utcOffset);
    }

    public ZoneKey(ZoneId zone) {
        // A null zone throws NullPointerException here, so zone is never null in the methods
        // below.
        zone.getClass();
        this.zone = zone;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ZoneKey) && Intrinsics.areEqual(this.zone, ((ZoneKey) obj).zone));
    }

    @Override
    public final int hashCode() {
        return this.zone.hashCode();
    }

    @Override
    public final String toString() {
        String zoneId = this.zone.toString();
        zoneId.getClass();
        return zoneId;
    }
}
