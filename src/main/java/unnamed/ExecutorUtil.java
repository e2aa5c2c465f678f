package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Closes an executor: shuts it down and waits until its tasks are done.
 */
public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    public static void closeExecutor(ExecutorService executor) {
        // Blocks the calling thread until the executor's tasks are done.
        CompatHelper.shutdownAndAwait(executor);
    }
}
