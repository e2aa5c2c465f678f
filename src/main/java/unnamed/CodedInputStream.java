package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads protocol buffer wire data: tags, varints, fixed-width and length-delimited values.
 */
public final class CodedInputStream {
    private final InputStream input;
    private int lastTag;

    public CodedInputStream(InputStream input) {
        this.input = input;
    }

    /** The next field tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        if (first < 0) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readVarint(first);
        if (lastTag >>> 3 == 0) {
            throw new ParseFailure("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public long readVarint() throws IOException {
        int first = input.read();
        if (first < 0) {
            throw new ParseFailure("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return readVarint(first);
    }

    private long readVarint(int first) throws IOException {
        long result = first & 0x7f;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            b = input.read();
            if (b < 0 || shift > 63) {
                throw new ParseFailure("CodedInputStream encountered a malformed varint.");
            }
            result |= (long) (b & 0x7f) << shift;
            shift += 7;
        }
        return result;
    }

    public byte[] readBytes(int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            int b = input.read();
            if (b < 0) {
                throw new ParseFailure("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            out.write(b);
        }
        return out.toByteArray();
    }

    /** Fails unless the last tag read was the given one (0: the input ended cleanly). */
    public void checkLastTagWas(int tag) {
        if (lastTag != tag) {
            throw new ParseFailure("Protocol message end-group tag did not match expected tag.");
        }
    }
}
