/*
 * Decodes protocol buffer wire data from a stream one byte at a time, tracking the last tag read
 * so callers can check where a message or group ended. readMessage reads a length-prefixed body
 * into a separate instance so a parser cannot run past its length, and skipField copies fields
 * byte for byte into a CodedOutput.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads protocol buffer wire data: tags, varints, fixed-width and length-delimited values.
 */
public final class CodedInputStream {
    private final InputStream input;
    /**
     * Set by readTag, with 0 meaning the input ended; checkLastTagWas compares against it.
     */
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
        // The field number is the tag above its three wire-type bits, and field 0 is not valid.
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
        // Each byte adds its low 7 bits at the next higher position while its top bit is set, e.g.
        // 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
        long result = first & 0x7f;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            b = input.read();
            // The shift check stops after the tenth byte, since a 64-bit value needs at most ten;
            // an eleventh continuation byte is malformed.
            if (b < 0 || shift > 63) {
                throw new ParseFailure("CodedInputStream encountered a malformed varint.");
            }
            result |= (long) (b & 0x7f) << shift;
            shift += 7;
        }
        return result;
    }

    public byte[] readBytes(int length) throws IOException {
        if (length < 0) {
            throw new ParseFailure("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            int b = input.read();
            if (b < 0) {
                throw new ParseFailure("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            out.write(b);
        }
        return out.toByteArray();
    }

    public int readRawVarint32() throws IOException {
        return (int) readVarint();
    }

    public long readRawVarint64() throws IOException {
        return readVarint();
    }

    public int readRawLittleEndian32() throws IOException {
        return (int) readLittleEndian(4);
    }

    public long readRawLittleEndian64() throws IOException {
        return readLittleEndian(8);
    }

    private long readLittleEndian(int count) throws IOException {
        byte[] bytes = readBytes(count);
        long value = 0;
        // Bytes come least significant first, so the loop runs from the last byte down; 01 02 03
        // 04 gives 0x04030201.
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** A length-delimited message read by parser; it must end at its length. */
    public Object readMessage(MessageParser parser, EntryMap registry) throws IOException {
        CodedInputStream message = new CodedInputStream(new ByteArrayInputStream(readBytes(readRawVarint32())));
        Object read = parser.parsePartialFrom(message, registry);
        // The nested parser must have read until its input ran out (last tag 0); stopping on an
        // end-group tag instead fails here.
        message.checkLastTagWas(0);
        return read;
    }

    /**
     * Reads the field of tag and writes it, tag included, to out; false for an end-group tag, which
     * ends the message or group being read.
     */
    public boolean skipField(int tag, CodedOutput out) throws IOException {
        int wireType = tag & 7;
        if (wireType == 4) {
            return false;
        }
        out.writeRawVarint32(tag);
        switch (wireType) {
            case 0:
                out.writeRawVarint64(readVarint());
                return true;
            case 1:
                out.writeRawBytes(readBytes(8));
                return true;
            case 2:
                // The length prefix is written again from the bytes actually read, before the
                // payload.
                byte[] bytes = readBytes(readRawVarint32());
                out.writeRawVarint32(bytes.length);
                out.writeRawBytes(bytes);
                return true;
            case 3:
                int next;
                // Copies the group's fields until the inner skipField meets an end-group tag or
                // the input ends; that end-group must carry this group's field number, e.g. start
                // tag 0x0B (field 1, type 3) needs end tag 0x0C.
                do {
                    next = readTag();
                } while (next != 0 && skipField(next, out));
                checkLastTagWas((tag & ~7) | 4);
                out.writeRawVarint32(lastTag);
                return true;
            case 5:
                out.writeRawBytes(readBytes(4));
                return true;
            default:
                throw new ParseFailure("Protocol message tag had invalid wire type.");
        }
    }

    /** Fails unless the last tag read was the given one (0: the input ended cleanly). */
    public void checkLastTagWas(int tag) {
        if (lastTag != tag) {
            throw new ParseFailure("Protocol message end-group tag did not match expected tag.");
        }
    }
}
