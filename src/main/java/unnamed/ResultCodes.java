package unnamed;

/** Result codes by number. No code has a value of its own yet: lookup gives the number itself. */
public final class ResultCodes {
    private ResultCodes() {
    }

    public static Object lookup(int code) {
        // A boxed Integer; values from -128 to 127 come from the shared cache.
        return Integer.valueOf(code);
    }
}
