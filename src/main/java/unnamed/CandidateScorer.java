/*
 * Reads a sorted binary table from a ByteSource and answers code-point lookups against it. The
 * constructor checks the 16-byte header and picks the key width from the version. lookup packs the
 * code points into a fixed-width key, runs binarySearch over the entries, and reads the index list
 * of an exact hit with readIndices. It also reports whether the entry at the search position
 * starts with the query.
 */
package unnamed;

import java.nio.MappedByteBuffer;
import java.util.List;

public final class CandidateScorer {

    public final ByteSource buffer;
    /**
     * Bytes of key per entry: 12 for version 2 and 16 for version 3.
     */
    public final int keyLength;
    public final int count;

    /**
     * Most code points a query may hold; each takes two key bytes, so maxLength * 2 equals
     * keyLength.
     */
    public final int maxLength;

    /**
     * Key bytes plus a 4-byte offset field, e.g. 16 for version 2, so entry 3 starts at 16 + 3 *
     * 16 = 64.
     */
    public final int entrySize;

    public CandidateScorer(ByteSource byteSource) {
        this.buffer = byteSource;
        // The header holds the magic at offset 0, the version at 4 and the entry count at 8, and
        // entries begin at offset 16.
        if (byteSource.size < 16) {
            ErrorReporter.fail("File too small");
            throw null;
        }
        int magic = byteSource.readInt(0L);
        if (magic != 1348028740) {
            RadixUtil.checkRadix(16);
            String hexString = Integer.toString(magic, 16);
            hexString.getClass();
            ErrorReporter.fail("Invalid Magic: ".concat(hexString));
            throw null;
        }
        int version = this.buffer.readInt(4L);
        this.count = this.buffer.readInt(8L);
        if (version != 2) {
            if (version != 3) {
                ErrorReporter.fail(EntryFactory.join(version, "Unsupported Version: "));
                throw null;
            }
            this.keyLength = 16;
            this.maxLength = 8;
        } else {
            this.keyLength = 12;
            this.maxLength = 6;
        }
        this.entrySize = this.keyLength + 4;
    }

    /**
     * Compares whole keys as unsigned bytes, so entries must be sorted that way. It returns the
     * entry index on a match, otherwise -(insertion point + 1), e.g. -1 when the key sorts before
     * every entry.
     */
    public final int binarySearch(byte[] key) {
        int low = 0;
        int high = this.count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long base = 16L + this.entrySize * mid;
            int comparison = 0;
            for (int i = 0; i < this.keyLength; i++) {
                int b1 = this.buffer.readByte(base + i) & 0xFF;
                int b2 = key[i] & 0xFF;
                if (b1 != b2) {
                    comparison = b1 - b2;
                    break;
                }
            }
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * Returns (null, false) when there are too many code points. Unused key bytes stay zero, so a
     * short key sorts before the longer keys that extend it.
     */
    public final SearchResult lookup(List codePoints) {
        codePoints.getClass();
        int size = codePoints.size();
        if (size > this.maxLength) {
            return new SearchResult(null, false);
        }
        byte[] buffer = new byte[this.keyLength];
        int size2 = codePoints.size();
        for (int i = 0; i < size2; i++) {
            int intValue = ((Number) codePoints.get(i)).intValue();
            // Low byte first: code point 0x4E2D becomes 0x2D, 0x4E. Bits above 16 are dropped.
            buffer[i * 2] = (byte) (intValue & 0xFF);
            buffer[(i * 2) + 1] = (byte) ((intValue >> 8) & 0xFF);
        }
        int length = codePoints.size() * 2;
        int nativeHandle = binarySearch(buffer);
        int[] indices = null;
        // After an exact hit, the position moves one past it, so the prefix check looks at the
        // next entry, the first longer key that could extend this one. After a miss, the insertion
        // point is decoded.
        if (nativeHandle >= 0) {
            indices = readIndices(nativeHandle);
            nativeHandle++;
        } else {
            nativeHandle = -(nativeHandle + 1);
        }
        // true when the entry at this position starts with the given key
        boolean prefixMatch = nativeHandle >= 0 && nativeHandle < this.count;
        if (prefixMatch) {
            // Only the first 2 * size bytes are compared, so the zero padding never counts against
            // a match.
            long offset = ((long) (nativeHandle * this.entrySize)) + 16;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                if (this.buffer.readByte(offset + i2) != buffer[i2]) {
                    prefixMatch = false;
                    break;
                }
                i2++;
            }
        }
        return new SearchResult(indices, prefixMatch);
    }

    public final int[] readIndices(int nativeHandle) {
        // The offset field after the key is read as unsigned and used as an absolute position. The
        // list there is a 2-byte unsigned count followed by that many 4-byte ints.
        long offset = 16L + nativeHandle * this.entrySize + this.keyLength;
        ByteSource source = this.buffer;
        long listOffset = source.readInt(offset) & 0xFFFFFFFFL;
        int i = ((MappedByteBuffer) source.mappedBuffer).getShort((int) listOffset) & 65535;
        int[] result = new int[i];
        long position = listOffset + 2;
        for (int i2 = 0; i2 < i; i2++) {
            result[i2] = source.readInt(position);
            position += 4;
        }
        return result;
    }
}
