package unnamed;

/** A key template: type URL, serialized key format and proto output prefix number. */
public final class i4 {
    public final String typeUrl;
    public final KeyByteString value;
    public final int outputPrefix;

    public i4(String typeUrl, KeyByteString value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }
}
