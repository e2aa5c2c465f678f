/*
 * Builds a small protobuf message in memory with putVarint and putBytes and then takes it out with
 * toBytes. On the reading side, the static methods decode a message into a map keyed by field
 * number. Callers then fetch typed fields from that map, and a missing field reads as the default
 * that the writer leaves out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Proto wire format for the small key protos: writes varint and length-delimited fields (default
 * values are left out, as proto3 does) and reads a message into field number -> value (Long or
 * byte[]; the last occurrence wins).
 */
public final class ProtoFields {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The tag is the field number shifted left three bits, with wire type 0. Field 1 with value 5
     * writes 0x08 0x05, and value 0 writes nothing.
     */
    public void putVarint(int field, long value) {
        if (value != 0) {
            raw((field << 3) | 0);
            raw(value);
        }
    }

    /**
     * Wire type 2 writes the tag, then the length as a varint, then the bytes. An empty array
     * writes nothing, so it reads back as the empty default.
     */
    public void putBytes(int field, byte[] value) {
        if (value.length != 0) {
            raw((field << 3) | 2);
            raw(value.length);
            out.write(value, 0, value.length);
        }
    }

    public KeyByteString toBytes() {
        byte[] bytes = out.toByteArray();
        return KeyByteString.copyFrom(bytes, 0, bytes.length);
    }

    /**
     * Emits seven bits per byte, lowest bits first, and sets the high bit on every byte but the
     * last, so 300 becomes 0xAC 0x02. Because of the unsigned shift, a negative value takes ten
     * bytes.
     */
    private void raw(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public static Map<Integer, Object> read(byte[] data) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = new HashMap<>();
        // A one-element array, so that varint can move the shared cursor forward.
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = varint(data, pos);
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (field == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch (wireType) {
                case 0:
                    fields.put(field, varint(data, pos));
                    break;
                case 1:
                case 5:
                    // Fixed 64-bit and 32-bit fields are skipped, not stored, once the check shows
                    // they fit.
                    pos[0] += wireType == 1 ? 8 : 4;
                    if (pos[0] > data.length) {
                        throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    break;
                case 2:
                    long length = varint(data, pos);
                    // The length is checked against the bytes left before allocating, so a bad
                    // length cannot run past the input.
                    if (length < 0 || length > data.length - pos[0]) {
                        throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    byte[] value = new byte[(int) length];
                    System.arraycopy(data, pos[0], value, 0, value.length);
                    pos[0] += value.length;
                    fields.put(field, value);
                    break;
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }
        return fields;
    }

    private static long varint(byte[] data, int[] pos) throws InvalidProtocolBufferException {
        long result = 0;
        // Reads at most ten bytes (shifts 0 to 63); a longer run of continuation bits is
        // malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            int b = data[pos[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public static long varint(Map<Integer, Object> fields, int field) throws InvalidProtocolBufferException {
        Object value = fields.get(field);
        // A length-delimited value under this field number counts as a type mismatch, not as zero.
        if (value != null && !(value instanceof Long)) {
            throw new InvalidProtocolBufferException("Protocol message field " + field + " has the wrong wire type.");
        }
        return value == null ? 0 : (Long) value;
    }

    public static byte[] bytes(Map<Integer, Object> fields, int field) throws InvalidProtocolBufferException {
        Object value = fields.get(field);
        if (value != null && !(value instanceof byte[])) {
            throw new InvalidProtocolBufferException("Protocol message field " + field + " has the wrong wire type.");
        }
        return value == null ? new byte[0] : (byte[]) value;
    }
}
