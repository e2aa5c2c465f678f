/*
 * Parses serialized KeyTemplate proto bytes into a type URL, value bytes and output prefix number.
 * It reads fields 1, 2 and 3, the same numbers KeyTemplateProtos writes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A parsed KeyTemplate proto. */
public final class KeyTemplateMessage {
    public final String typeUrl;
    public final KeyByteString value;
    public final int outputPrefix;

    private KeyTemplateMessage(String typeUrl, KeyByteString value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public static KeyTemplateMessage parseFrom(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        // Fields are read from a copy of the input bytes.
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        byte[] value = ProtoFields.bytes(fields, 2);
        // The type URL is decoded as UTF-8, and the field 3 varint is narrowed to int.
        return new KeyTemplateMessage(new String(ProtoFields.bytes(fields, 1), StandardCharsets.UTF_8),
                KeyByteString.copyFrom(value, 0, value.length), (int) ProtoFields.varint(fields, 3));
    }
}
