package unnamed;

import kotlin.Pair;

/**
 * The language model (log.binlm), memory-mapped, little-endian:
 * <pre>
 *   header, 28 bytes: int magic 0x4D4C4742 ("BGLM"), int version 1, int wordCount,
 *                     int level2Count, int level2Offset, int level3Offset, int reserved
 *   word rows,  6 bytes each (wordCount rows, from byte 28):
 *                     byte unigram score, byte backoff, int index of the word's first pair
 *   pairs,     10 bytes each (level2Count, from level2Offset), grouped by first word, each group
 *              sorted by second word: int second word id, byte bigram score, byte backoff,
 *                     int index of the pair's first triple
 *   triples,    5 bytes each (from level3Offset to the end), grouped by pair, each group sorted by
 *              third word: int third word id, byte trigram score
 * </pre>
 * A score byte b stands for the log score b / 255 * 10 - 10, in [-10, 0]. Word ids are the
 * indices of log.vocab.bin.
 */
public final class DictionaryScores {
    public static final int MAGIC = 0x4D4C4742;
    /**
     * Word rows start right after the 28-byte header.
     */
    public static final long ROWS_OFFSET = 28L;

    public final ByteSource buffer;
    public final int wordCount;
    public final int level2Count;
    public final long level2Offset;
    public final long level3Offset;

    public DictionaryScores(ByteSource buffer) {
        this.buffer = buffer;
        // Checked first, so the counts below are only read after the header check.
        buffer.checkHeader(ROWS_OFFSET, MAGIC, 1);
        this.wordCount = buffer.readInt(8L);
        this.level2Count = buffer.readInt(12L);
        // Read as unsigned, so an offset at or above 2^31 stays positive instead of wrapping
        // negative.
        this.level2Offset = buffer.readInt(16L) & 0xFFFFFFFFL;
        this.level3Offset = buffer.readInt(20L) & 0xFFFFFFFFL;
    }

    /** Maps the model file at path. */
    public static DictionaryScores load(String path) {
        return new DictionaryScores(AppUtils.mapFileReadOnly(path));
    }

    public static float toScore(byte b) {
        // The byte is made unsigned first: 0 gives -10, 255 gives 0, and 128 gives about -4.98.
        return (b & 0xff) / 255.0f * 10.0f + -10.0f;
    }

    /** (log score, backoff) of a word; an unknown id scores as the lowest value with no backoff. */
    public Pair<Float, Float> unigram(int wordId) {
        if (wordId < 0 || wordId >= wordCount) {
            return new Pair<>(-10.0f, 0.0f);
        }
        // Long arithmetic: word 2 is at 28 + 2 * 6 = 40, with byte 0 the score and byte 1 the
        // backoff.
        long row = ROWS_OFFSET + wordId * 6L;
        return new Pair<>(toScore(buffer.readByte(row)), toScore(buffer.readByte(row + 1L)));
    }

    /** (log score, backoff) of the word pair, or null when the model does not hold it. */
    public Pair<Float, Float> bigram(int first, int second) {
        if (first < 0 || first >= wordCount) {
            return null;
        }
        long row = ROWS_OFFSET + first * 6L;
        int low = buffer.readInt(row + 2L);
        // A word's pairs end where the next word's pairs start; the last word's pairs end at
        // level2Count.
        int high = first + 1 < wordCount ? buffer.readInt(row + 8L) : level2Count;
        // high becomes the last index of the group; an empty group leaves low > high and returns
        // null.
        high--;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;
            // Pair mid is at level2Offset + mid * 10, computed in long; bytes 4 and 5 hold its
            // score and backoff.
            long entry = level2Offset + mid * 10L;
            int key = buffer.readInt(entry);
            if (key < second) {
                low = mid + 1;
            } else if (key > second) {
                high = mid - 1;
            } else {
                return new Pair<>(toScore(buffer.readByte(entry + 4L)), toScore(buffer.readByte(entry + 5L)));
            }
        }
        return null;
    }
}
