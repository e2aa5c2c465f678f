package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The shared default scheduler (ConstantsHolder.defaultInstance) that scheduled tasks run on: the
 * main thread.
 */
public final class DefaultScheduler implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Always posts, even from the main thread, so the command runs later and never inline.
        handler.post(command);
    }
}
