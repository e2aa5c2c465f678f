package unnamed;

import java.net.URL;

/** One upload to the log server: where to (first), the batch (second) and the API key or null (third). */
public final class TransportRequest {
    public final URL first;
    public final LogBatch second;
    /**
     * May be null; then no API key goes with the upload.
     */
    public final String third;

    public TransportRequest(URL first, LogBatch second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
