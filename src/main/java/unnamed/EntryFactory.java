package unnamed;

/** Small string and hash helpers shared by value classes. */
public final class EntryFactory {
    private EntryFactory() {
    }

    /** The key with a one-code list, as a map entry for MapBuilder2.build. */
    public static NameValuePair entry(int code, String key) {
        // The key maps to a list holding just the code: entry(7, "x") gives x to [7].
        return new NameValuePair(key, ListUtil.listOf(code));
    }

    /** One step of a generated hashCode: (acc + hash of value) * multiplier. */
    public static int combine(String value, int acc, int multiplier) {
        // A null value adds 0. Example: combine("a", 1, 31) = (1 + 97) * 31 = 3038. Int overflow
        // wraps without error.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The prefix followed by the value. */
    public static String join(int value, String prefix) {
        // join(5, "id=") gives "id=5"; a negative value keeps its minus sign.
        return prefix + value;
    }

    /** A PRAGMA statement prefix followed by its numeric value. */
    public static String pragmaValue(int value, String prefix) {
        return prefix + value;
    }
    /** True when only FIPS-validated algorithms may be used; this build has no FIPS module. */
    public static final boolean FIPS_ONLY = false;

    /**
     * Whether an algorithm of the given FIPS kind may be used: kind 1 is an algorithm that is not
     * FIPS-validated, allowed only outside FIPS-only mode; kind 0 needs the FIPS module in that mode.
     */
    public static boolean isFipsCompatible(int kind) {
        // With FIPS_ONLY false, every kind is allowed.
        if (!FIPS_ONLY) {
            return true;
        }
        return kind == 0 && fipsModuleAvailable();
    }

    /** Whether a FIPS-validated crypto module is present; none is in this build. */
    public static boolean fipsModuleAvailable() {
        return false;
    }
}
