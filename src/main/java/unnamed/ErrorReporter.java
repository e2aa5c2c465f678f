package unnamed;

/** Throws the errors that the app's checks report. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Reports that the required value {@code name} is missing. */
    public static void failMissing(String name) {
        // For name "view" the message reads "view must not be null".
        throw new NullPointerException(name + " must not be null");
    }

    /** Reports a failed check with {@code message}. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
    /** Reports a failed check; the message is the parts joined. */
    public static void report(Object... parts) {
        // Parts are joined with no separator; a null part appends "null".
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }

    /** Reports that a required value is null, with {@code message}. */
    public static void failNull(String message) {
        // Unlike failMissing, the message is used exactly as given.
        throw new NullPointerException(message);
    }

    /** Reports an operation in the wrong state, with {@code message}. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Reports an argument that does not fit what was expected, with {@code message}. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a state the code does not know how to handle, with {@code message}. */
    public static void reportFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Logs that a required view is missing from an inflated layout (the message names it); the
     * caller then gives up on the view.
     */
    public static void reportMissingView(String message) {
        // Unlike the other reporters this only logs and returns, so the caller must stop on its
        // own.
        android.util.Log.e("ErrorReporter", message);
    }

    /** Reports a NaN where a number was needed (as kotlin's roundToInt does), with {@code message}. */
    public static void reportNaN(String message) {
        throw new IllegalArgumentException(message);
    }
}
