package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Reports that the platform's Unsafe lacks a method, so callers fall back to safer code. */
public final class UnsafeHelper {
    private static final Logger logger = Logger.getLogger(UnsafeHelper.class.getName());

    private UnsafeHelper() {
    }

    public static void logUnavailable(Throwable th) {
        // Logged at WARNING with only the throwable's text. No stack trace is attached.
        logger.log(Level.WARNING, "platform method missing - falling back to safer methods: " + th);
    }
}
