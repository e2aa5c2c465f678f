package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * The context key of the continuation interceptor (the dispatcher).
 */
public final class InterceptorKey {
    /**
     * The same key object as ContinuationInterceptor.Key, so identity comparisons match.
     */
    public static final CoroutineContext.Key KEY = ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}
