/*
 * Runs an ExecutorTask in one of two modes chosen by the constructor. Kind 0 runs only when the
 * controller's tracker contains the key's id, and then does so under the delegate's lock with a
 * kind-1 wrapper. Kind 1 blanks the plugin label while the task runs and restores it afterwards.
 */
package unnamed;

public final class ScopedLockedCall implements ExecutorTask {
    public final int kind;
    public final LockController controller;
    public final CacheKey key;
    public final ExecutorTask task;

    /**
     * Builds the kind-1 form that does the actual run.
     */
    public ScopedLockedCall(CacheKey key, ExecutorTask task, LockController controller) {
        this.kind = 1;
        this.key = key;
        this.task = task;
        this.controller = controller;
    }

    @Override
    public final Object run() {
        CacheKey cacheKey = this.key;
        ExecutorTask executorTask = this.task;
        LockController lockController = this.controller;
        // Kind 0 returns null without running the task when the id is not tracked.
        switch (this.kind) {
            case 0:
                if (lockController.tracker.contains(cacheKey.id)) {
                    return lockController.delegate.withLock(cacheKey.id, new ScopedLockedCall(cacheKey, executorTask, lockController));
                }
                return null;
            default:
                String label = cacheKey.label;
                if (label != null) {
                    // Clear the label while the task runs and restore it afterwards.
                    lockController.plugins.setLabel("");
                    try {
                        return executorTask.run();
                    } finally {
                        // The label is restored only if the id is still tracked once the task has
                        // finished.
                        if (lockController.tracker.contains(cacheKey.id)) {
                            lockController.plugins.setLabel(label);
                        }
                    }
                }
                // Without a label the task runs without touching the plugin label.
                return executorTask.run();
        }
    }

    /**
     * Builds the kind-0 form, which checks the tracker before locking.
     */
    public ScopedLockedCall(LockController controller, CacheKey key, ExecutorTask task) {
        this.kind = 0;
        this.controller = controller;
        this.key = key;
        this.task = task;
    }
}
