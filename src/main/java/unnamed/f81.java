package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The KmsAeadKeyFormat proto: key URI (field 1). */
public final class f81 {
    private String keyUri = "";

    public static CopyOnWriteBuilder A() {
        return new CopyOnWriteBuilder(new f81(), message -> {
            f81 copy = new f81();
            copy.keyUri = ((f81) message).keyUri;
            return copy;
        });
    }

    public void C(String keyUri) {
        keyUri.getClass();
        this.keyUri = keyUri;
    }

    public String z() {
        return keyUri;
    }

    public el f() {
        ProtoFields out = new ProtoFields();
        out.putBytes(1, keyUri.getBytes(StandardCharsets.UTF_8));
        return out.toBytes();
    }

    public static f81 B(el bytes, RegistryHolder registry) throws gw0 {
        Map<Integer, Object> fields = ProtoFields.read(bytes.m());
        f81 format = new f81();
        format.keyUri = new String(ProtoFields.bytes(fields, 1), StandardCharsets.UTF_8);
        return format;
    }
}
