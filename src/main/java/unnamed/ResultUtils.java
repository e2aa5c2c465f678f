package unnamed;

import kotlin.Result;

/** Reads a boxed result value: a {@link Result.Failure} carries the exception, anything else is a success. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        // A success gives null, even when its value is itself null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
