package unnamed;

import java.util.Map;

/** The HmacKey proto: version (field 1), params (field 2), key value (field 3). */
public final class np0 {
    private int version;
    private vp0 params = new vp0();
    private KeyByteString keyValue = KeyByteString.copyFrom(new byte[0], 0, 0);

    public static pn0 C() {
        return new pn0(new np0(), message -> {
            np0 from = (np0) message;
            np0 copy = new np0();
            copy.version = from.version;
            copy.params = from.params;
            copy.keyValue = from.keyValue;
            return copy;
        });
    }

    public void G(vp0 params) {
        this.params = params;
    }

    public void F(KeyByteString keyValue) {
        this.keyValue = keyValue;
    }

    public int B() {
        return version;
    }

    public KeyByteString z() {
        return keyValue;
    }

    public vp0 A() {
        return params;
    }

    public KeyByteString f() {
        ProtoFields out = new ProtoFields();
        out.putVarint(1, version);
        out.putBytes(2, params.encode());
        out.putBytes(3, keyValue.copyBytes());
        return out.toBytes();
    }

    public static np0 D(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        np0 key = new np0();
        key.version = (int) ProtoFields.varint(fields, 1);
        key.params = vp0.decode(ProtoFields.bytes(fields, 2));
        byte[] value = ProtoFields.bytes(fields, 3);
        key.keyValue = KeyByteString.copyFrom(value, 0, value.length);
        return key;
    }
}
