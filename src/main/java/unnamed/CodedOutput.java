package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the tags and lengths of the protocol buffer wire format as varints to a stream. */
public final class CodedOutput {
    private final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /** The key of field fieldNumber with wireType (0 varint, 1 fixed64, 2 length-delimited, 5 fixed32). */
    public void writeTag(int fieldNumber, int wireType) throws SerializationException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeLength(int length) throws SerializationException {
        writeVarint(length);
    }

    private void writeVarint(int value) throws SerializationException {
        try {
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
