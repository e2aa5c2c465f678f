package unnamed;

import java.util.Map;

/** The HmacKeyFormat proto: params (field 1), key size (field 2), version (field 3). */
public final class qp0 {
    private vp0 params = new vp0();
    private int keySize;
    private int version;

    public static pn0 C() {
        return new pn0(new qp0(), message -> {
            qp0 from = (qp0) message;
            qp0 copy = new qp0();
            copy.params = from.params;
            copy.keySize = from.keySize;
            copy.version = from.version;
            return copy;
        });
    }

    public void F(vp0 params) {
        this.params = params;
    }

    public void E(int keySize) {
        this.keySize = keySize;
    }

    public int B() {
        return version;
    }

    public int z() {
        return keySize;
    }

    public vp0 A() {
        return params;
    }

    public KeyByteString f() {
        ProtoFields out = new ProtoFields();
        out.putBytes(1, params.encode());
        out.putVarint(2, keySize);
        out.putVarint(3, version);
        return out.toBytes();
    }

    public static qp0 D(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        qp0 format = new qp0();
        format.params = vp0.decode(ProtoFields.bytes(fields, 1));
        format.keySize = (int) ProtoFields.varint(fields, 2);
        format.version = (int) ProtoFields.varint(fields, 3);
        return format;
    }
}
