/*
 * Reads a body of known length from a wrapped source, counting down the remaining bytes. Each read
 * asks for at most the remaining count, the caller's byteCount and 8192 bytes, and reaching zero
 * marks the response complete. A premature end of input, or failing to drain leftovers on close,
 * cancels the connection's stream and records an error state.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends ForwardingSource {
    public final HttpConnection connection;
    public long bytesRemaining;

    public FixedLengthSource(HttpConnection connection, TimedSource index1, long protocols) {
        super(connection, index1);
        this.connection = connection;
        this.bytesRemaining = protocols;
        // An empty body is complete from the start, so read returns -1 at once.
        if (this.bytesRemaining == 0L) {
            this.updateState(ResponseState.COMPLETE);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0L) {
            boolean discarded = false;
            // an I/O error while skipping counts as not discarded
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Skips leftover bytes; an IOException or a false result leads to cancelling the
                // stream.
                discarded = TimeUtil.skipRemaining(this, 100);
            } catch (IOException e) {
            }
            if (!discarded) {
                this.connection.stream.cancel();
                this.updateState(HttpConnection.ERROR);
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        sink.getClass();

        if (!(true ^ this.closed)) {
            ErrorReporter.fail("closed");
            return 0L;
        } else {
            long remaining = this.bytesRemaining;
            if (remaining == 0L) {
                return -1L;
            } else {
                // Example: 5000 bytes remaining and byteCount 10000 requests 5000; 20000 remaining
                // requests 8192.
                long buffer = super.read(Math.min(Math.min(remaining, byteCount), 8192L), sink);
                if (buffer == -1L) {
                    this.connection.stream.cancel();
                    ProtocolException error = new ProtocolException("unexpected end of stream");
                    this.updateState(HttpConnection.ERROR);
                    // ProtocolException is checked, so it goes through sneakyThrow because read
                    // declares no exception.
                    throw sneakyThrow(error);
                } else {
                    this.bytesRemaining -= buffer;
                    if (this.bytesRemaining == 0L) {
                        this.updateState(ResponseState.COMPLETE);
                    }

                    return buffer;
                }
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
