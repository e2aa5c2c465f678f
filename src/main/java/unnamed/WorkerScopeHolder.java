package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** A coroutine scope for background work, cancelled as a whole through its job. */
public final class WorkerScopeHolder {
    /**
     * SupervisorJob: one failing child does not cancel its siblings; work runs on the IO
     * dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
}
