package unnamed;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP/2 connection: the frame writer of its output and its open streams by stream id. The
 * stream table is guarded by the connection's own monitor.
 */
public final class Http2Connection {
    public final Http2Writer writer;
    /**
     * Keeps insertion order; lock this connection before reading or changing the stream table.
     */
    public final Map<Integer, Object> streams = new LinkedHashMap<>();

    public Http2Connection(OutputStream out) {
        this.writer = new Http2Writer(out);
    }
}
