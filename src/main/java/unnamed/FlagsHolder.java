package unnamed;

/** Holds the int flag bits of a metadata element; property references read and write them. */
public class FlagsHolder {
    /** Bit 0 of a property's JVM flags: the property was moved out of an interface's companion. */
    public static final BitMaskFilter FLAG_FILTER = new BitMaskFilter(0, 1);

    /**
     * All flag bits in one int; FLAG_FILTER selects bit 0.
     */
    public int flags;
}
