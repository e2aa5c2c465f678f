package unnamed;

/** Builds text from pieces. */
public final class StringSuffixUtils {
    private StringSuffixUtils() {
    }

    /** The builder's text with the two pieces appended. */
    public static String appendToString(StringBuilder sb, String a, String b) {
        // Changes sb too; the pieces stay appended after the call.
        return sb.append(a).append(b).toString();
    }

    /** A builder holding the five pieces in order. */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        // A null a throws here, while the later pieces print as "null".
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    /** The three pieces joined in order. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the four pieces in order. */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // Returns nothing; the caller reads sb afterwards.
        sb.append(a).append(b).append(c).append(d);
    }
}
