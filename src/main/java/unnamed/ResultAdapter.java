/*
 * A Deferred backed by a coroutine JobSupport. The constructor flag sets whether the job starts
 * active, and await delegates to JobSupport's internal await.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobSupport;

public final class ResultAdapter extends JobSupport implements Deferred {
    public ResultAdapter(boolean active) {
        super(active);
    }

    @Override
    public final Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }
}
