package unnamed;

/** A key template: type URL, serialized key format and proto output prefix number. */
public final class ProtoKeyTemplate {
    public final String typeUrl;
    public final KeyByteString value;
    /**
     * A proto enum number, stored as given.
     */
    public final int outputPrefix;

    public ProtoKeyTemplate(String typeUrl, KeyByteString value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }
}
