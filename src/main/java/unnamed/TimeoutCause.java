package unnamed;

import java.util.concurrent.TimeoutException;

/** Why a future with a deadline failed: it timed out. */
public final class TimeoutCause extends TimeoutException {
    public TimeoutCause(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Captures no stack trace; the message alone describes the timeout, and creating it stays
        // cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
