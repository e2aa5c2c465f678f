package unnamed;

/** Proto form of key templates. */
public abstract class KeyTemplateProtos {
    /** The KeyTemplate proto of the template: type_url 1, value 2, output_prefix_type 3. */
    public static KeyByteString toProtoBytes(ProtoKeyTemplate template) {
        ProtoFields out = new ProtoFields();
        // Field numbers must match KeyTemplateMessage.parseFrom, which reads these three fields
        // back.
        out.putBytes(1, template.typeUrl.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        out.putBytes(2, template.value.copyBytes());
        out.putVarint(3, template.outputPrefix);
        return out.toBytes();
    }
}
