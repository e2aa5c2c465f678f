package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts coroutines from code that holds the coroutine body as a plain Function2. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Launches block in scope; a null context (or mask bit 1) means none added, mask bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context and mask bit 1 both fall back to the empty context, so Java callers may
        // pass null for the context.
        if (context == null || (mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The start mode is always CoroutineStart.DEFAULT, whatever bits the mask holds.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
