package unnamed;

/** String building helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the number and the suffix, then returns the whole text. */
    public static String appendIntAndSuffix(StringBuilder sb, int value, String suffix) {
        // Appends in place, so sb keeps the number and suffix after the call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Joins a prefix, a value and a suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        // A null value prints as "null".
        return prefix + value + suffix;
    }

    /** Joins five parts in order. */
    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** sb with first and then second appended, as text. */
    public static String appendAll(StringBuilder sb, String first, String second) {
        // Returns all of sb's text, not only the two parts added.
        return sb.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        // Changes sb as well, and returns all of its text, not only the four parts.
        return sb.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix, first, middle, second: e.g. "padding 5 > remaining length 3". */
    public static String joinInts(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    public static String plus(String a, String b) {
        return a + b;
    }

    /** A reference to the read-only property of the owner class with that name and getter signature. */
    public static kotlin.reflect.KProperty createProperty(Class owner, String name, String signature, int flags, ClassLookup lookup) {
        return lookup.wrap(new DelegatingProperty(owner, name, signature, flags));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
