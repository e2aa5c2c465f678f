package unnamed;

import java.io.IOException;

/** Sends a batch of log events to the log server. */
public interface Transport {
    /**
     * One call uploads one request; I/O failures are thrown, not returned.
     */
    SendResponse send(TransportRequest request) throws IOException;
}
