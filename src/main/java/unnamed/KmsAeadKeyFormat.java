/*
 * Holds a key URI and converts it to and from protobuf-style bytes, stored as UTF-8 in field 1.
 * newBuilder supplies a CopyOnWriteBuilder with a fresh instance and a copier that duplicates the
 * URI, so builder edits can work on copies.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The KmsAeadKeyFormat proto: key URI (field 1). */
public final class KmsAeadKeyFormat {
    private String keyUri = "";

    public static CopyOnWriteBuilder newBuilder() {
        return new CopyOnWriteBuilder(new KmsAeadKeyFormat(), message -> {
            KmsAeadKeyFormat copy = new KmsAeadKeyFormat();
            copy.keyUri = ((KmsAeadKeyFormat) message).keyUri;
            return copy;
        });
    }

    public void setKeyUri(String keyUri) {
        // getClass() throws NullPointerException on null, so keyUri is never null and toByteString
        // can always encode it.
        keyUri.getClass();
        this.keyUri = keyUri;
    }

    public String getKeyUri() {
        return keyUri;
    }

    public KeyByteString toByteString() {
        ProtoFields out = new ProtoFields();
        out.putBytes(1, keyUri.getBytes(StandardCharsets.UTF_8));
        return out.toBytes();
    }

    public static KmsAeadKeyFormat parseFrom(KeyByteString bytes, RegistryHolder registry) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.copyBytes());
        KmsAeadKeyFormat format = new KmsAeadKeyFormat();
        format.keyUri = new String(ProtoFields.bytes(fields, 1), StandardCharsets.UTF_8);
        return format;
    }
}
