/*
 * Starts a task as a coroutine on the given scope and context, using the default start mode.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Launches input-connection work (an Action2) keyed by its input sequence on a scope. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launchKeyed(CoroutineScope scope, CoroutineContext context, long sequence, Object task) {
        // The coroutine body ignores its scope and continuation; when the coroutine runs, it
        // returns whatever InputSequenceExecutor.call gives for task.
        Function2<CoroutineScope, Continuation<? super Object>, Object> block = (s, c) -> InputSequenceExecutor.call(task);
        // The raw Function2 cast lets this lambda pass as the suspend block that launch expects.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (Function2) block);
    }
}
