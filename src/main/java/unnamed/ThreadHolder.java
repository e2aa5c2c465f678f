/*
 * Exposes the Thread passed at construction through getThread.
 */
package unnamed;

public final class ThreadHolder extends BaseThreadHolder {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
