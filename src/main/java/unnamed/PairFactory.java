package unnamed;

import java.nio.charset.StandardCharsets;

/** Keys and pairs for the dictionaries. */
public final class PairFactory {
    private PairFactory() {
    }

    /** A stable 64-bit key for the text (FNV-1a over its UTF-8 bytes), used as a table key. */
    public static long hashKey(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
