package unnamed;

/**
 * A time zone that is always at the same offset from UTC.
 */
public final class FixedOffsetZone extends ZoneKey {
    public final UtcOffsetValue offset;

    public FixedOffsetZone(UtcOffsetValue offset) {
        // The base gets the offset's zoneOffset, so offset must not be null.
        super(offset.zoneOffset);
        this.offset = offset;
    }
}
