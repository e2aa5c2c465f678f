package unnamed;

import java.nio.ByteBuffer;

/** A read-only view of a mapped file's bytes. */
public final class MappedFileBytes {
    public final ByteBuffer buffer;

    public MappedFileBytes(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
