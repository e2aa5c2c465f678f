package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes HTTP/2 frames (RFC 7540 section 4.1: 24-bit length, type, flags, 31-bit stream id, then
 * the payload) to the connection's output.
 */
public final class Http2Writer {
    private static final int TYPE_RST_STREAM = 0x3;

    private final DataOutputStream out;

    public Http2Writer(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /** Ends one stream with the given error code. */
    public synchronized void rstStream(int streamId, StreamErrorCode errorCode) throws IOException {
        // A RST_STREAM payload is exactly one 32-bit error code, so the length is 4 and no flags
        // are set.
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        this.out.writeInt(errorCode.httpCode);
        this.out.flush();
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        // The 24-bit big-endian length: 4 is written as 00 00 04.
        this.out.writeByte((length >>> 16) & 0xff);
        this.out.writeByte((length >>> 8) & 0xff);
        this.out.writeByte(length & 0xff);
        this.out.writeByte(type & 0xff);
        this.out.writeByte(flags & 0xff);
        // Clears the reserved top bit, so 0x80000005 goes out as 5.
        this.out.writeInt(streamId & 0x7fffffff);
    }
}
