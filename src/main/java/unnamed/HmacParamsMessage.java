package unnamed;

import java.util.Map;

/** The HmacParams proto: hash (field 1) and tag size (field 2). */
public final class HmacParamsMessage {
    public gp0 hash = gp0.UNKNOWN_HASH;
    public int tagSize;

    public int getTagSize() {
        return tagSize;
    }

    public gp0 getHash() {
        return hash;
    }

    byte[] encode() {
        ProtoFields out = new ProtoFields();
        out.putVarint(1, hash == null ? 0 : hash.number);
        out.putVarint(2, tagSize);
        return out.toBytes().m();
    }

    static HmacParamsMessage decode(byte[] bytes) throws gw0 {
        Map<Integer, Object> fields = ProtoFields.read(bytes);
        HmacParamsMessage params = new HmacParamsMessage();
        params.hash = gp0.forNumber((int) ProtoFields.varint(fields, 1));
        params.tagSize = (int) ProtoFields.varint(fields, 2);
        return params;
    }
}
