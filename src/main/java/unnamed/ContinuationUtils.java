package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Continuation helpers.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /** The continuation as its context's dispatcher wraps it. */
    public static Continuation intercepted(Continuation continuation) {
        // Without an interceptor in the context, the continuation itself comes back.
        return IntrinsicsKt.intercepted(continuation);
    }
}
