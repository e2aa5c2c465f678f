/*
 * Abstract source that passes reads and timeouts to a base source, while subclasses report state
 * changes and the end of the stream to a CloseCause callback.
 */
package unnamed;

import java.io.IOException;

/**
 * A source that reads through a base source and reports its end to a callback.
 */
public abstract class ForwardingSource implements TimedSource {
    public final CloseCause callback;
    public final TimedSource base;
    public boolean closed;

    public ForwardingSource(CloseCause callback, TimedSource base) {
        this.callback = callback;
        this.base = base;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        return base.read(byteCount, sink);
    }

    @Override
    public Timeout timeout() {
        return base.timeout();
    }

    @Override
    public void close() throws IOException {
        // Only marks this wrapper closed; the base source is not closed here.
        closed = true;
    }

    protected final void finish(ExhaustionCause cause) {
        // Passes this wrapper itself so the callback knows which source ended.
        callback.onSourceFinished(this, cause);
    }

    protected final void updateState(ResponseState state) {
        callback.onStateChanged(this, state);
    }
}
