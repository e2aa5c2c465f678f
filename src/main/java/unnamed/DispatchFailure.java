package unnamed;

/** A dispatcher threw while deciding or dispatching; names the dispatcher and the worker. */
public final class DispatchFailure extends RuntimeException {
    public DispatchFailure(Throwable cause, WorkerDispatcher dispatcher, QueueWorker worker) {
        // The original throwable stays the cause, which keeps its stack trace.
        super("Dispatcher " + dispatcher + " threw an exception for worker " + worker, cause);
    }
}
