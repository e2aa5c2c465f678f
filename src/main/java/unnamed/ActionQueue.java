package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs dictionary work one task at a time on its own thread, in the order given. payload is the
 * state the tasks share.
 */
public final class ActionQueue {
    /**
     * A single thread means tasks never overlap and run in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("action-queue", true));
    public volatile Object payload;
    /** The text engine the queue's lookups may use (ImeInputLambda kind 3 reads it). */
    public final java.util.concurrent.atomic.AtomicReference engineRef;
    /** Gives the context (the input service) the queue's work needs, or null. */
    public final kotlin.jvm.functions.Function0 contextSupplier;
    /** Candidates waiting to be pinned by the next ActionQueueTask of kind 1. */
    public final java.util.List<CodeTableEntry> pendingCandidates = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public ActionQueue() {
        this(null, null, null);
    }

    /**
     * runner runs callbacks for the queue's owner, engineFactory makes the engine reference, and
     * contextSupplier gives the context the queue's work needs.
     */
    public ActionQueue(kotlin.jvm.functions.Function1 runner, kotlin.jvm.functions.Function0 engineFactory, kotlin.jvm.functions.Function0 contextSupplier) {
        // If no factory is given, or it returns something other than an AtomicReference, the queue
        // gets an empty reference of its own.
        Object ref = engineFactory != null ? engineFactory.invoke() : null;
        this.engineRef = ref instanceof java.util.concurrent.atomic.AtomicReference ? (java.util.concurrent.atomic.AtomicReference) ref : new java.util.concurrent.atomic.AtomicReference();
        this.contextSupplier = contextSupplier;
    }

    /** The context of the queue's owner, or null when it has none. */
    public android.content.Context context() {
        Object value = contextSupplier != null ? contextSupplier.invoke() : null;
        return value instanceof android.content.Context ? (android.content.Context) value : null;
    }

    /** Keeps a candidate to pin; an ActionQueueTask of kind 1 writes it. */
    public void addCandidate(CodeTableEntry candidate) {
        // The list is synchronized, so callers on any thread can add to it while the worker drains
        // it under the same lock.
        pendingCandidates.add(candidate);
    }

    /** Runs the task after those already queued and waits for its result. */
    public Object submitAndWait(Action2 task) {
        // Never call this from a task on the worker thread. The only thread would wait for a task
        // that can never start.
        Future<Object> future = worker.submit(task::call);
        try {
            return future.get();
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers further up still see the interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            // A RuntimeException from the task is rethrown as it is. Checked exceptions and Errors
            // are wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** Queues the task without waiting. */
    public void enqueue(Action2 task) {
        // Unlike submitAndWait, a failure in the task is never handed back to the caller.
        worker.execute(task::call);
    }
}
