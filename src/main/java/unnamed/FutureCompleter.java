package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The completing side of a SafeFuture: the tag it was made with, the future it completes, and a
 * future that is set when the SafeFuture is cancelled.
 */
public final class FutureCompleter {
    public Object tag;
    public SafeFuture future;
    /**
     * Created with the completer, so it is already there when cancellation is set.
     */
    public ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();
}
