/*
 * Wraps a byte array as an immutable value: bytes are copied when taken from an array and copied
 * again when handed out, and equality and hashing compare contents.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable run of bytes, as protocol-buffer messages keep string and bytes fields.
 */
public final class ByteData {
    /**
     * Shared zero-length instance.
     */
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(byte[] bytes) {
        return new ByteData(bytes.clone());
    }

    public static ByteData copyFromUtf8(String text) {
        // Encoding and decoding both use UTF-8, so text round-trips; malformed bytes decode to
        // replacement characters.
        return new ByteData(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    public String toStringUtf8() {
        return new String(this.bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteData && Arrays.equals(this.bytes, ((ByteData) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
