package unnamed;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/** Random access to a memory-mapped dictionary file, little-endian. */
public final class ByteSource {
    public final Object mappedBuffer;
    public final long size;

    public ByteSource(MappedByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.mappedBuffer = buffer;
        this.size = buffer.capacity();
    }

    public int readInt(long offset) {
        return ((MappedByteBuffer) this.mappedBuffer).getInt((int) offset);
    }

    public byte readByte(long offset) {
        return ((MappedByteBuffer) this.mappedBuffer).get((int) offset);
    }
}
