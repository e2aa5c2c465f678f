package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the outcome of an emoji metadata load on, and shuts the load's executor down after. */
public final class LoadCallbackAdapter {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded() {
        executor.shutdown();
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
