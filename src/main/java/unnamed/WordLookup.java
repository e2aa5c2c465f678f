package unnamed;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The vocabulary (log.vocab.bin), memory-mapped, little-endian: int magic 0x42434F56 ("VOCB"),
 * int version 1, int count, then count int offsets (from the start of the text block) and the
 * text block, the words in UTF-8 one after another; word i runs from offset i to offset i + 1
 * (the last one to the end of the file). A word's id is its index.
 */
public final class WordLookup {
    public static final int MAGIC = 0x42434F56;

    public final ByteSource buffer;
    public final int count;
    private final long textOffset;

    public WordLookup(ByteSource buffer) {
        this.buffer = buffer;
        buffer.checkHeader(12L, MAGIC, 1);
        this.count = buffer.readInt(8L);
        // Text starts after the 12-byte header and count 4-byte offsets: count 1000 gives 12 +
        // 4000 = 4012.
        this.textOffset = 12L + count * 4L;
    }

    /** Maps the vocabulary file at path. */
    public static WordLookup query(String path) {
        return new WordLookup(AppUtils.mapFileReadOnly(path));
    }

    /** The word with this id, or "" for an id outside the vocabulary. */
    public String getWord(int id) {
        if (id < 0 || id >= count) {
            return "";
        }
        // The mask reads offsets as unsigned 32-bit, so values above 2^31 stay positive.
        long start = textOffset + (buffer.readInt(12L + id * 4L) & 0xFFFFFFFFL);
        // The last word has no next offset, so it ends at the buffer's size.
        long end = id + 1 < count ? textOffset + (buffer.readInt(12L + (id + 1) * 4L) & 0xFFFFFFFFL) : buffer.size;
        int length = (int) (end - start);
        // An empty or reversed span gives "" rather than a negative array size.
        if (length <= 0) {
            return "";
        }
        byte[] bytes = new byte[length];
        // Duplicate has its own position over shared content, so reads never move the shared
        // buffer's position.
        ByteBuffer view = ((MappedByteBuffer) buffer.mappedBuffer).duplicate();
        view.position((int) start);
        view.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
