/*
 * Holds an HMAC key's version, params and key value and converts them to and from proto wire bytes
 * through ProtoFields. newBuilder gives the builder a default instance and a function that copies
 * a message.
 */
package unnamed;

import java.util.Map;

/** The HmacKey proto: version (field 1), params (field 2), key value (field 3). */
public final class HmacKeyMessage {
    private int version;
    private HmacParamsMessage params = new HmacParamsMessage();
    /**
     * Defaults to an empty byte string, so an unset key value encodes as zero bytes under field 3.
     */
    private KeyByteString keyValue = KeyByteString.copyFrom(new byte[0], 0, 0);

    public static CopyOnWriteBuilder newBuilder() {
        return new CopyOnWriteBuilder(new HmacKeyMessage(), message -> {
            HmacKeyMessage from = (HmacKeyMessage) message;
            HmacKeyMessage copy = new HmacKeyMessage();
            copy.version = from.version;
            // params and keyValue are shared with the source message, not duplicated.
            copy.params = from.params;
            copy.keyValue = from.keyValue;
            return copy;
        });
    }

    public void setParams(HmacParamsMessage params) {
        this.params = params;
    }

    public void setKeyValue(KeyByteString keyValue) {
        this.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public KeyByteString getKeyValue() {
        return keyValue;
    }

    public HmacParamsMessage getParams() {
        return params;
    }

    public KeyByteString toByteString() {
        ProtoFields out = new ProtoFields();
        // Field order in the output follows the field numbers: the version varint, then the nested
        // params, then the raw key bytes.
        out.putVarint(1, version);
        out.putBytes(2, params.encode());
        out.putBytes(3, keyValue.copyBytes());
        return out.toBytes();
    }

    public static HmacKeyMessage parseFrom(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        HmacKeyMessage key = new HmacKeyMessage();
        // The version is read as a long varint and cast to int.
        key.version = (int) ProtoFields.varint(fields, 1);
        key.params = HmacParamsMessage.decode(ProtoFields.bytes(fields, 2));
        byte[] value = ProtoFields.bytes(fields, 3);
        // The whole returned array is wrapped, from offset 0 to its full length.
        key.keyValue = KeyByteString.copyFrom(value, 0, value.length);
        return key;
    }
}
