package unnamed;

import java.util.Map;

/** The HmacKey proto: version (field 1), params (field 2), key value (field 3). */
public final class HmacKeyMessage {
    private int version;
    private HmacParamsMessage params = new HmacParamsMessage();
    private el keyValue = el.k(new byte[0], 0, 0);

    public static CopyOnWriteBuilder newBuilder() {
        return new CopyOnWriteBuilder(new HmacKeyMessage(), message -> {
            HmacKeyMessage from = (HmacKeyMessage) message;
            HmacKeyMessage copy = new HmacKeyMessage();
            copy.version = from.version;
            copy.params = from.params;
            copy.keyValue = from.keyValue;
            return copy;
        });
    }

    public void setParams(HmacParamsMessage params) {
        this.params = params;
    }

    public void setKeyValue(el keyValue) {
        this.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public el getKeyValue() {
        return keyValue;
    }

    public HmacParamsMessage getParams() {
        return params;
    }

    public el toByteString() {
        ProtoFields out = new ProtoFields();
        out.putVarint(1, version);
        out.putBytes(2, params.encode());
        out.putBytes(3, keyValue.m());
        return out.toBytes();
    }

    public static HmacKeyMessage parseFrom(el bytes, RegistryHolder registry) throws gw0 {
        Map<Integer, Object> fields = ProtoFields.read(bytes.m());
        HmacKeyMessage key = new HmacKeyMessage();
        key.version = (int) ProtoFields.varint(fields, 1);
        key.params = HmacParamsMessage.decode(ProtoFields.bytes(fields, 2));
        byte[] value = ProtoFields.bytes(fields, 3);
        key.keyValue = el.k(value, 0, value.length);
        return key;
    }
}
