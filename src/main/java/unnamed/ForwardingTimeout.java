/*
 * A Timeout that hands every call to a delegate Timeout and returns the delegate's own results.
 * Chained calls therefore continue on the delegate, not on this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so the delegate can be replaced; every later call goes to the new one.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long nanoTime) {
        return this.delegate.deadlineNanoTime(nanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    // timeout given in milliseconds
    @Override
    public final Timeout g(long timeoutMillis) {
        return this.delegate.g(timeoutMillis);
    }
}
