/*
 * Static Android compatibility helpers: one shuts an executor down and blocks until it terminates,
 * and the others read locales from the platform's default-locale and locale-list APIs.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CompatHelper {
    private final static int MAX_SDK_VERSION = 23;

    // Shuts the executor down and waits for it; the common pool is left alone on newer SDKs.
    public static void shutdownAndAwait(ExecutorService executor) {
        // Above SDK 23 the common pool is returned from at once, because its shutdown has no
        // effect and waiting for it to terminate could not end.
        if (Build.VERSION.SDK_INT > MAX_SDK_VERSION && executor == ForkJoinPool.commonPool()) {
            return;
        }

        if (executor.isTerminated()) {
            return;
        }

        boolean interrupted = false;

        executor.shutdown();
        // Waits in one-day slices until termination; an interrupt does not end the wait, it only
        // triggers the single shutdownNow below.
        for (boolean terminated = false; !terminated;) {
            try {
                terminated = executor.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    // Interrupt running tasks once, then keep waiting for termination.
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }

        // The interrupt caught while waiting is restored on the caller's thread, so code further
        // up can still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static Locale getFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
