/*
 * Encodes protocol buffer wire data straight to an OutputStream, one byte per write with no
 * buffering. The compute*Size methods mirror the write methods so a message's length prefix can be
 * worked out before its body is written; stream IOExceptions are rethrown as
 * SerializationException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the protocol buffer wire format (tags, varints, fixed-width values, messages) to a stream. */
public final class CodedOutput {
    private final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /** The key of field fieldNumber with wireType (0 varint, 1 fixed64, 2 length-delimited, 5 fixed32). */
    public void writeTag(int fieldNumber, int wireType) throws SerializationException {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 10, a single byte.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeLength(int length) throws SerializationException {
        writeVarint(length);
    }

    /** The stream is written directly, so bufferSize only selects this factory. */
    public static CodedOutput newInstance(OutputStream out, int bufferSize) {
        return new CodedOutput(out);
    }

    public void writeRawVarint32(int value) throws SerializationException {
        writeVarint(value);
    }

    public void writeRawVarint64(long value) throws SerializationException {
        // Emits seven bits per byte, lowest first, with the top bit set on all but the last; 300
        // becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRaw((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRaw((int) value);
    }

    public void writeRawLittleEndian32(int value) throws SerializationException {
        for (int i = 0; i < 32; i += 8) {
            // OutputStream.write keeps only the low eight bits, so shifting by 0, 8, 16 and 24
            // writes the value least significant byte first.
            writeRaw(value >>> i);
        }
    }

    public void writeRawLittleEndian64(long value) throws SerializationException {
        for (int i = 0; i < 64; i += 8) {
            writeRaw((int) (value >>> i));
        }
    }

    /** A negative value is sign-extended to ten bytes, as int64. */
    public void writeInt32(int fieldNumber, int value) throws SerializationException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeEnum(int fieldNumber, int value) throws SerializationException {
        writeInt32(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, MessageLite message) throws IOException {
        writeTag(fieldNumber, 2);
        // The length prefix comes from getSerializedSize before writeTo runs, so the two must
        // agree for the output to parse.
        writeVarint(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeBytes(int fieldNumber, ByteString bytes) throws SerializationException {
        writeTag(fieldNumber, 2);
        writeVarint(bytes.size());
        writeRawBytes(bytes);
    }

    public void writeRawBytes(ByteString bytes) throws SerializationException {
        writeRawBytes(bytes.toByteArray());
    }

    public void writeRawBytes(byte[] bytes) throws SerializationException {
        // Each byte is written singly; its sign-extended int value is harmless because write keeps
        // only the low eight bits.
        for (byte b : bytes) {
            writeRaw(b);
        }
    }

    public void flush() throws IOException {
        out.flush();
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type adds nothing to the size since it fits in the low three bits, e.g. fields
        // 1 to 15 take one byte and field 16 takes two.
        return computeRawVarint64Size(fieldNumber << 3);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        // Uses the 64-bit size to match writeInt32, so a negative value counts ten bytes.
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeMessageSize(int fieldNumber, MessageLite message) {
        int size = message.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint64Size(size) + size;
    }

    public static int computeBytesSize(int fieldNumber, ByteString bytes) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(bytes.size()) + bytes.size();
    }

    private void writeRaw(int b) throws SerializationException {
        try {
            out.write(b);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    private void writeVarint(int value) throws SerializationException {
        try {
            // The unsigned shift makes a negative int end after five bytes.
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }
}
