package unnamed;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/** Random access to a memory-mapped dictionary file, little-endian. */
public final class ByteSource {
    public final Object mappedBuffer;
    public final long size;

    public ByteSource(MappedByteBuffer buffer) {
        // The order is set before any read, since getInt follows the buffer's byte order.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.mappedBuffer = buffer;
        this.size = buffer.capacity();
    }

    public int readInt(long offset) {
        // The buffer indexes by int, so offset must stay below Integer.MAX_VALUE.
        return ((MappedByteBuffer) this.mappedBuffer).getInt((int) offset);
    }

    public byte readByte(long offset) {
        return ((MappedByteBuffer) this.mappedBuffer).get((int) offset);
    }

    /**
     * Checks a data file's header: at least minSize bytes, the magic int at 0 and the version int
     * at 4; throws IllegalArgumentException otherwise.
     */
    public void checkHeader(long minSize, int magic, int version) {
        // The size is checked first so the reads at 0 and 4 stay inside the file. minSize must
        // therefore be at least 8.
        if (size < minSize) {
            throw new IllegalArgumentException("File too small");
        }
        int found = readInt(0L);
        if (found != magic) {
            // The hex text shows the int as read in little-endian order.
            throw new IllegalArgumentException("Invalid Magic: " + Integer.toHexString(found));
        }
        int foundVersion = readInt(4L);
        if (foundVersion != version) {
            throw new IllegalArgumentException("Unsupported Version: " + foundVersion);
        }
    }
}
