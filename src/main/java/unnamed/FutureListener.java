package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Waits on future for owner: when it is done, owner takes its result (unless it was set since). */
public final class FutureListener implements Runnable {
    public final TimeoutFuture owner;
    public final ListenableFuture future;

    public FutureListener(TimeoutFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // The owner's value was set since this listener was installed, so its result is not taken.
        if (owner.value != this) {
            return;
        }
        Object value = TimeoutFuture.getDoneValue(future);
        // The CAS succeeds only while this listener is still the value, so only the winner
        // releases waiters.
        if (ValueStore.helper.casValue(owner, this, value)) {
            TimeoutFuture.releaseWaiters(owner);
        }
    }
}
