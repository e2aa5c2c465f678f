package unnamed;

import java.io.Closeable;

/** Closing after a failure without losing the failure. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** Closes c (when not null); an exception from close is added to cause as suppressed. */
    public static void closeFinally(Closeable c, Throwable cause) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // addSuppressed throws when given the throwable itself; with no cause, the close
            // failure is dropped.
            if (cause != null && cause != t) {
                cause.addSuppressed(t);
            }
        }
    }
}
