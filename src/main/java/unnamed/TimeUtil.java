/*
 * Converts timeouts to milliseconds with range checks. It also drains a timed source under a
 * temporary deadline and puts the source's own deadline back when done.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/** Timeouts as milliseconds. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long durationMillis(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large");
        }
        // A positive duration that rounds down to zero, such as 500 microseconds, is refused
        // rather than read as no timeout. A zero duration returns 0.
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small");
        }
        return millis;
    }

    /**
     * Reads the source to its end within timeoutMillis, dropping what it reads. Returns false when
     * the time ran out first. The source's own deadline is put back afterwards.
     */
    public static boolean skipRemaining(TimedSource source, int timeoutMillis) {
        Timeout timeout = source.timeout();
        long now = System.nanoTime();
        // This is the time left on the source's own deadline, or Long.MAX_VALUE when it has none.
        // The tighter limit wins: a deadline 2 s away with timeoutMillis 500 becomes now plus 500
        // ms.
        long originalDeadline = timeout.hasDeadline() ? timeout.deadlineNanoTime() - now : Long.MAX_VALUE;
        timeout.deadlineNanoTime(now + Math.min(originalDeadline, TimeUnit.MILLISECONDS.toNanos(timeoutMillis)));
        try {
            Buffer skipBuffer = new Buffer();
            while (source.read(8192L, skipBuffer) != -1L) {
                // Each read's segments go straight back to SegmentPool and size is reset, so the
                // buffer never grows with the data skipped.
                while (skipBuffer.head != null) {
                    Segment segment = skipBuffer.head;
                    skipBuffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                skipBuffer.size = 0L;
            }
            return true;
        } catch (Exception e) {
            // Only an InterruptedIOException, such as a reached deadline, gives false; other
            // exceptions propagate.
            if (e instanceof InterruptedIOException) {
                return false;
            }
            throw e;
        } finally {
            if (originalDeadline == Long.MAX_VALUE) {
                timeout.clearDeadline();
            } else {
                timeout.deadlineNanoTime(now + originalDeadline);
            }
        }
    }
}
