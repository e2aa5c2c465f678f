/*
 * Holds the HMAC key format fields and converts them to and from proto wire bytes through
 * ProtoFields. newBuilder hands the builder a default instance together with a function that
 * copies a message.
 */
package unnamed;

import java.util.Map;

/** The HmacKeyFormat proto: params (field 1), key size (field 2), version (field 3). */
public final class HmacKeyFormatMessage {
    private HmacParamsMessage params = new HmacParamsMessage();
    private int keySize;
    private int version;

    public static CopyOnWriteBuilder newBuilder() {
        // The copy function makes a new message carrying the same three field values.
        return new CopyOnWriteBuilder(new HmacKeyFormatMessage(), message -> {
            HmacKeyFormatMessage from = (HmacKeyFormatMessage) message;
            HmacKeyFormatMessage copy = new HmacKeyFormatMessage();
            // params is shared by reference, not duplicated.
            copy.params = from.params;
            copy.keySize = from.keySize;
            copy.version = from.version;
            return copy;
        });
    }

    public void setParams(HmacParamsMessage params) {
        this.params = params;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public int getVersion() {
        return version;
    }

    public int getKeySize() {
        return keySize;
    }

    public HmacParamsMessage getParams() {
        return params;
    }

    public KeyByteString toByteString() {
        ProtoFields out = new ProtoFields();
        // Params is written as nested bytes under field 1, then the key size and version as
        // varints, in field-number order.
        out.putBytes(1, params.encode());
        out.putVarint(2, keySize);
        out.putVarint(3, version);
        return out.toBytes();
    }

    public static HmacKeyFormatMessage parseFrom(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        HmacKeyFormatMessage format = new HmacKeyFormatMessage();
        // The nested bytes of field 1 are decoded into their own params message.
        format.params = HmacParamsMessage.decode(ProtoFields.bytes(fields, 1));
        // The varint is read as a long and cast, so a value above the int range wraps.
        format.keySize = (int) ProtoFields.varint(fields, 2);
        format.version = (int) ProtoFields.varint(fields, 3);
        return format;
    }
}
