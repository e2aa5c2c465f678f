package unnamed;

/** Hands a worker's task loop to its dispatcher, wrapping what the dispatcher throws. */
public final class DispatchSupport {
    private DispatchSupport() {
    }

    public static void dispatchSafely(WorkerDispatcher dispatcher, QueueWorker worker, Runnable task) {
        try {
            dispatcher.dispatch(task);
        } catch (Throwable e) {
            throw new DispatchFailure(e, dispatcher, worker);
        }
    }
}
