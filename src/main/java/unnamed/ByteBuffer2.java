package unnamed;

import java.nio.ByteBuffer;

/** A read-only view of a mapped file's bytes. */
public final class ByteBuffer2 {
    public final ByteBuffer buffer;

    public ByteBuffer2(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
