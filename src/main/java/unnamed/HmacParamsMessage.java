/*
 * Holds the two fields of the HMAC params message and writes or reads them through ProtoFields as
 * varint field 1 (the hash number) and varint field 2 (the tag size).
 */
package unnamed;

import java.util.Map;

/** The HmacParams proto: hash (field 1) and tag size (field 2). */
public final class HmacParamsMessage {
    public HashType hash = HashType.UNKNOWN_HASH;
    public int tagSize;

    public int getTagSize() {
        return tagSize;
    }

    public HashType getHash() {
        return hash;
    }

    byte[] encode() {
        ProtoFields out = new ProtoFields();
        // A null hash is written as number 0, the same number a missing hash is given.
        out.putVarint(1, hash == null ? 0 : hash.number);
        out.putVarint(2, tagSize);
        // The encoded bytes are copied out into a new array for the caller.
        return out.toBytes().copyBytes();
    }

    static HmacParamsMessage decode(byte[] bytes) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes);
        HmacParamsMessage params = new HmacParamsMessage();
        params.hash = HashType.forNumber((int) ProtoFields.varint(fields, 1));
        params.tagSize = (int) ProtoFields.varint(fields, 2);
        return params;
    }
}
