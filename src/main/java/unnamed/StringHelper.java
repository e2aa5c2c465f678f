package unnamed;

/**
 * String joining used by toString methods and messages.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
