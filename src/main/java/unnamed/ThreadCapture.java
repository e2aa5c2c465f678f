package unnamed;

import java.util.concurrent.Callable;

/** Answers the thread it runs on (used to learn an executor's worker thread). */
public final class ThreadCapture implements Callable<Thread> {
    @Override
    public Thread call() {
        // Called on the executor, so this is its worker thread, not the submitting thread.
        return Thread.currentThread();
    }
}
