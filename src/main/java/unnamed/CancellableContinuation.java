package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * A suspension that is resumed once, either by its resumer or, with an error, by the cancellation
 * of the job in its context. getResult tells the suspending caller whether it already has a
 * result or must suspend.
 */
public final class CancellableContinuation implements Continuation<Object> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final int resumeMode;
    public final Continuation delegate;
    public final CoroutineContext context;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private final AtomicInteger resumed = new AtomicInteger(0);
    private volatile Object result;
    private volatile DisposableHandle handle;

    public CancellableContinuation(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    /** Resumes this continuation with the cancellation when the context's job is cancelled. */
    public void initCancellability() {
        Job job = (Job) context.get(Job.Key);
        if (job != null) {
            // Only a failed or cancelled job resumes this continuation. A normal completion (null
            // cause) leaves it waiting.
            DisposableHandle h = job.invokeOnCompletion(cause -> {
                if (cause != null) {
                    resumeWith(ResultKt.createFailure(cause));
                }
                return Unit.INSTANCE;
            });
            // The handle is stored before resumed is checked. If resumeWith ran first, it saw no
            // handle, so the handle is disposed here instead.
            handle = h;
            if (resumed.get() != 0) {
                h.dispose();
            }
        }
    }

    /** The result when resumed already; otherwise the marker that makes the caller suspend. */
    public Object getResult() {
        // Winning UNDECIDED to SUSPENDED means no result yet. A later resumeWith then passes the
        // result to the delegate.
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object value = result;
        // A failure result is rethrown to the caller, not returned.
        ResultKt.throwOnFailure(value);
        return value;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object value) {
        // Only the first resume counts. Later ones, such as a cancellation after a normal resume,
        // are dropped.
        if (!resumed.compareAndSet(0, 1)) {
            return;
        }
        DisposableHandle h = handle;
        if (h != null) {
            h.dispose();
        }
        // result is written before the decision changes, so getResult reads it once it sees
        // RESUMED.
        result = value;
        // If the caller has not asked yet, getResult will return this value directly. Resuming the
        // delegate as well would deliver it twice.
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        delegate.resumeWith(value);
    }
}
