/*
 * Collects written bytes in a current buffer plus a list of finished ArrayChunk pieces, and joins
 * them into one ByteString on request. Writes fill the buffer. When it is full, the whole array is
 * moved into chunks and a larger buffer takes its place, so finished chunks are never copied again
 * while writing. toByteString first flushes the partly used buffer into a chunk trimmed to its
 * used length, then concatenates every chunk. The writes, toByteString and the size read in
 * toString all hold the object's lock.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Current write target: bytes before position are written, and the rest is free space.
     */
    public byte[] buffer = new byte[128];
    public final ArrayList chunks = new ArrayList<>();
    /**
     * Total bytes already moved into chunks, so flushedBytes + position is the stream size.
     */
    public int flushedBytes;
    public int position;

    /**
     * Both writers call this only once the buffer is full, so the whole array becomes a chunk with
     * no copy. The next buffer is at least 128 bytes, at least i, and at least half of all flushed
     * bytes, so sizes grow with the stream: once 1024 bytes are flushed, a request for 10 gets
     * 512.
     */
    public final void allocateBuffer(int i) {
        ArrayChunk chunk = new ArrayChunk(this.buffer);
        this.chunks.add(chunk);
        this.flushedBytes += this.buffer.length;
        this.buffer = new byte[Math.max(128, Math.max(i, this.flushedBytes >>> 1))];
        this.position = 0;
    }

    public final void flushBuffer() {
        ArrayList list = this.chunks;
        // A full buffer is handed over as is and replaced by EMPTY_BYTES, so later writes cannot
        // change that chunk. A partial one is copied to its used length instead, because the old
        // array is written again from index 0.
        if (this.position >= this.buffer.length) {
            list.add(new ArrayChunk(this.buffer));
            this.buffer = EMPTY_BYTES;
        } else {
            int count = this.position;
            if (count > 0) {
                byte[] copy = new byte[count];
                System.arraycopy(this.buffer, 0, copy, 0, Math.min(this.buffer.length, count));
                list.add(new ArrayChunk(copy));
            }
        }
        // With position 0 nothing is added to chunks and flushedBytes stays the same.
        this.flushedBytes += this.position;
        this.position = 0;
    }

    public final synchronized ByteString toByteString() {
        flushBuffer();
        Collection list = this.chunks;
        // If nothing was ever written, chunks stays empty and the shared ByteString.EMPTY is
        // returned.
        return list.isEmpty() ? ByteString.EMPTY : ByteString.concat(list.iterator(), list.size());
    }

    @Override
    public final String toString() {
        String hex = Integer.toHexString(System.identityHashCode(this));
        int size;
        synchronized (this) {
            // Both fields are read under the lock so the size comes from one consistent moment.
            size = this.flushedBytes + this.position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hex, Integer.valueOf(size));
    }

    @Override
    public final synchronized void write(int i) {
        if (this.position == this.buffer.length) {
            allocateBuffer(1);
        }
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = (byte) i;
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int count) {
        int length = this.buffer.length;
        int start = this.position;
        // Fits case: the bytes are copied straight into the free space.
        if (count <= length - start) {
            System.arraycopy(bytes, offset, this.buffer, start, count);
            this.position += count;
        } else {
            // Overflow case: the rest of the buffer is filled, then allocateBuffer(rest) gives a
            // buffer of at least rest bytes, so the remainder fits at index 0. With a 128-byte
            // buffer at position 100 and 60 bytes, 28 go to the old buffer, 32 to the new one, and
            // position ends at 32.
            int firstPart = this.buffer.length - start;
            System.arraycopy(bytes, offset, this.buffer, start, firstPart);
            int rest = count - firstPart;
            allocateBuffer(rest);
            System.arraycopy(bytes, offset + firstPart, this.buffer, 0, rest);
            this.position = rest;
        }
    }
}
