package unnamed;

/**
 * Work posted to the main thread; kind picks it.
 * 3: after the extended dictionaries changed, tells the config listeners (ConfigChanged) so they reload.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                EventBus.post(ConfigEvent.ConfigChanged);
                return;
            default:
                throw new IllegalStateException("no main-thread task " + this.kind);
        }
    }
}
