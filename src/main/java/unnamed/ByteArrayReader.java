package unnamed;

/**
 * Reads protocol message data from bytes [offset, offset + length) of an array, within limits
 * that nested messages push and pop.
 */
public final class ByteArrayReader {
    public final byte[] buffer;
    public final boolean immutable;
    public final int start;
    public int limit;
    public int pos;
    /**
     * MAX_VALUE means no limit has been pushed. Only pushLimit changes it.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public ByteArrayReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.start = offset;
        this.pos = offset;
        this.limit = offset + length;
        this.immutable = immutable;
    }

    public int getTotalBytesRead() {
        return this.pos - this.start;
    }

    /**
     * Limits reading to the next byteLimit bytes and returns the limit that was in force before,
     * for popping it later.
     */
    public int pushLimit(int byteLimit) throws ProtocolDecodeException {
        if (byteLimit < 0) {
            throw new ProtocolDecodeException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Limits count from start, not from index 0 of buffer. With start 10, pos 15 and byteLimit
        // 3, the new limit is 5 + 3 = 8.
        int newLimit = byteLimit + getTotalBytesRead();
        int oldLimit = this.currentLimit;
        // A nested limit may not reach past the one enclosing it.
        if (newLimit > oldLimit) {
            throw new ProtocolDecodeException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        this.currentLimit = newLimit;
        // The caller restores this value when the nested message ends.
        return oldLimit;
    }
}
