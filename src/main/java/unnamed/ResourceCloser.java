package unnamed;

import java.io.Closeable;

/** Closes a resource after a failure without hiding that failure. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    /**
     * Closes closeable (null is skipped); a failure while closing is added to cause as suppressed,
     * or thrown when there is no cause.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            // With no earlier failure, an error while closing propagates unchanged.
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
