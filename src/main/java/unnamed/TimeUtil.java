package unnamed;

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
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small");
        }
        return millis;
    }
}
