package unnamed;

/**
 * The flag bits of a metadata type.
 */
public final class TypeFlags {
    public static final FlagField[] FLAGS = new FlagField[64];

    static {
        // Bits 46 to 48 of the flags word are nullable, suspend and definitely-non-null.
        for (int i = 0; i < FLAGS.length; i++) {
            // Bits below 46 get 0; from bit 46 on, the value counts up from there, e.g. bit 48
            // gets 2.
            FLAGS[i] = new FlagField(i < 46 ? 0 : i - 46);
        }
    }

    public static final FlagHolder nullableFlag = new FlagHolder();
    public static final FlagHolder suspendFlag = new FlagHolder();
    public static final FlagHolder definitelyNonNullFlag = new FlagHolder();

    private TypeFlags() {
    }
}
