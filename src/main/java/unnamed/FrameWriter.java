package unnamed;

import java.io.IOException;

/** Writes frames of an HTTP/2 connection (writeFrame(2, 0, false): a ping). */
public interface FrameWriter {
    /**
     * Throws IOException when the frame cannot be written.
     */
    void writeFrame(int payload1, int payload2, boolean ack) throws IOException;
}
