package unnamed;

/** Replacing text. */
public final class StringReplacing {
    private StringReplacing() {
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String s, String oldValue, String newValue) {
        // An empty oldValue puts newValue between every character and at both ends: ("ab", "",
        // "x") gives "xaxbx".
        return s.replace(oldValue, newValue);
    }
}
