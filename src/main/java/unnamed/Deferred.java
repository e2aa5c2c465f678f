package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A job that completes with a value; await suspends until then and returns it (or throws what
 * the job failed with).
 */
public interface Deferred {
    /**
     * Gives COROUTINE_SUSPENDED while it waits. Otherwise it gives the value.
     */
    Object await(Continuation continuation);
}
