/*
 * Shared byte helpers: a UTF-8 charset constant, a shared zero-length array, a null check that
 * hands failures to ErrorReporter, and a hash that folds a long into an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class BytesUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        ByteArrayReader reader = new ByteArrayReader(EMPTY_BYTE_ARRAY, 0, 0, false);
        try {
            reader.pushLimit(0);
        } catch (ProtocolDecodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            ErrorReporter.failNull(message);
        }
    }

    public static int hashLong(long n) {
        // XORs the high 32 bits into the low 32 bits, so 0x1_00000005 gives 1 ^ 5 = 4.
        return (int) (n ^ n >>> 32);
    }
}
