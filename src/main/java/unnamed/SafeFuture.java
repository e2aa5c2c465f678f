/*
 * ListenableFuture whose result lives in a DelegateFuture created with this object, while the
 * completer is held only weakly, so this future does not keep the completer alive. Listener, get,
 * isDone and toString calls go straight to the delegate. cancel also clears the completer's tag
 * and future and sets its cancellationFuture, but only when the delegate did cancel.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture implements ListenableFuture {
    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference completerRef;

    public SafeFuture(FutureCompleter completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is fetched before cancelling; if it has already been collected, only the
        // delegate is cancelled.
        FutureCompleter completer = (FutureCompleter) this.completerRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // This cleanup runs only when delegate.cancel reports success, so a future that is already
        // finished leaves the completer untouched.
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
            cancelled = true;
        }
        return cancelled;
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // Cancellation is read from the delegate's stored value being a CancellationMarker, not
        // asked of the delegate.
        return this.delegate.value instanceof CancellationMarker;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
