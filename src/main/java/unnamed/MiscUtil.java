/*
 * String concatenation and closing helpers; closeFinally passes any exception from close on to its
 * caller.
 */
package unnamed;

/**
 * Small helpers.
 */
public final class MiscUtil {
    private MiscUtil() {
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static void closeFinally(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
