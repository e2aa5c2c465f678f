/*
 * Decodes a protobuf wire-format message without a schema. The constructor reads tags until a zero
 * tag, decodes each value by its wire type, and files the values under their field numbers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-ins metadata of one package, as read from a .kotlin_builtins file: its fields by
 * number, each with the values read (Long for numbers, byte[] for length-delimited values).
 */
public final class BuiltInsProto {
    public static final MessageParser PARSER = new MessageParser(0);

    /**
     * The LinkedHashMap keeps field numbers in the order they were first read, and a repeated
     * field appends to its one list.
     */
    public final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

    public BuiltInsProto(CodedInputStream input, ExtensionSetup extensions) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            Object value;
            // The low three bits of a tag are the wire type; groups (3 and 4) and any other type
            // fail.
            switch (tag & 7) {
                case 0:
                    value = input.readVarint();
                    break;
                case 1:
                    // Fixed-width values, 8 bytes here and 4 bytes below, are little-endian, so
                    // bytesToLong assembles them.
                    value = bytesToLong(input.readBytes(8));
                    break;
                case 2:
                    // The length prefix is read as a varint and narrowed to int before the bytes
                    // are taken.
                    value = input.readBytes((int) input.readVarint());
                    break;
                case 5:
                    value = bytesToLong(input.readBytes(4));
                    break;
                default:
                    throw new ParseFailure("Protocol message tag had invalid wire type.");
            }
            // tag >>> 3 drops the wire-type bits; for example, tag 26 is field 3 with wire type 2.
            fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
        }
    }

    /**
     * Builds the value from the last byte down, so bytes {0x01, 0x02} give 0x0201 = 513. Masking
     * with 0xff stops sign extension, so a 4-byte value with its high bit set stays positive.
     */
    private static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
}
