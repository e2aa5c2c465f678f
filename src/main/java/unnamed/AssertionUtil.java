package unnamed;

/**
 * Recognises the AssertionError some Android versions throw from socket calls.
 */
public final class AssertionUtil {
    private AssertionUtil() {
    }

    /** True for the "getsockname failed" AssertionError of older Android socket code. */
    public static boolean isGetsockNameFailure(AssertionError e) {
        String message = e.getMessage();
        // Both a cause and a message are required. An error without a message returns false rather
        // than failing on null.
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
