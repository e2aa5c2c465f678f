package unnamed;

/**
 * An HTTP/1 connection whose response body is read by a source: holds the stream to cancel and the
 * state of the body being read.
 */
public class HttpConnection implements CloseCause {
    public static final ResponseState ERROR = ResponseState.ERROR;

    public final Cancellable stream;
    /**
     * Starts READING; onStateChanged only moves it away from READING.
     */
    public ResponseState state = ResponseState.READING;

    public HttpConnection(Cancellable stream) {
        this.stream = stream;
    }

    @Override
    public void onSourceFinished(ForwardingSource source, ExhaustionCause cause) {
        // A canceled read also cancels the stream and marks the body failed; any other end counts
        // as complete.
        if (cause == ExhaustionCause.CANCELED) {
            stream.cancel();
            state = ResponseState.ERROR;
        } else {
            state = ResponseState.COMPLETE;
        }
    }

    @Override
    public void onStateChanged(ForwardingSource source, ResponseState state) {
        // A body already ended keeps its final state.
        if (this.state == ResponseState.READING) {
            this.state = state;
        }
    }
}
