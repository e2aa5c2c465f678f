/*
 * Wraps a timed source so that the stream's end is reported through finish. The first end-of-data
 * read marks the source exhausted and reports EXHAUSTED. Closing before that point reports
 * CANCELED.
 */
package unnamed;

public final class ClosingSource extends ForwardingSource {

    public boolean exhausted;

    public ClosingSource(
            CloseCause closeCallback,
            TimedSource base
    ) {
        super(
                closeCallback,
                base
        );
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }

        // After exhaustion, close skips finish, so these two paths together call finish at most
        // once.
        if (!exhausted) {
            finish(CloseCause.CANCELED);
        }

        closed = true;
    }

    // Always reads up to 8192 bytes, whatever count is requested
    @Override
    public final long read(long bufferSizeIgnored, Buffer sink) {
        if (!closed) {
            if (!exhausted) {
                long bufferSize = super.read(8192L, sink);
                if (bufferSize != -1L) {
                    return bufferSize;
                }

                exhausted = true;
                finish(ExhaustionCause.EXHAUSTED);
                return -1L;
            }

            return -1L;
        }

        // Reading after close is reported through ErrorReporter.throwIllegalState instead of
        // returning data.
        ErrorReporter.throwIllegalState("closed");
        return 0L;
    }
}
