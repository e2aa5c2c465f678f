package unnamed;

import java.util.Iterator;

/**
 * An immutable sequence of bytes.
 */
public abstract class ByteString {
    public static final ByteString EMPTY = new ArrayChunk(new byte[0]);

    public abstract int size();

    /** A copy of the bytes. */
    public abstract byte[] toByteArray();

    /** The first count byte strings of pieces, joined in order into one. */
    public static ByteString concat(Iterator pieces, int count) {
        // pieces must also yield at least count elements, or next throws.
        if (count < 1) {
            throw new IllegalArgumentException(String.format("length (%s) must be >= 1", count));
        }
        byte[][] parts = new byte[count][];
        int total = 0;
        for (int i = 0; i < count; i++) {
            parts[i] = ((ByteString) pieces.next()).toByteArray();
            total += parts[i].length;
        }
        byte[] joined = new byte[total];
        int offset = 0;
        // Parts are copied in iteration order, each one starting where the previous one ended.
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return new ArrayChunk(joined);
    }

    /** This byte string followed by other. */
    public ByteString concat(ByteString other) {
        // An empty side returns the other object unchanged. Two non-empty strings are copied into
        // one new array.
        return other.size() == 0 ? this : size() == 0 ? other : concat(java.util.Arrays.asList(this, other).iterator(), 2);
    }

    /** Whether this byte string holds its bytes itself (true) or is joined from others. */
    public boolean isLeaf() {
        return true;
    }
}
