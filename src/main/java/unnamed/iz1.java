package unnamed;

/** Key parameters in stored form: type URL (c), format proto bytes (b), output prefix type (d). */
public final class iz1 {
    public final KeyByteString b;
    public final String c;
    public final r4 d;

    private iz1(String typeUrl, r4 outputPrefix, KeyByteString value) {
        this.c = typeUrl;
        this.d = outputPrefix;
        this.b = value;
    }

    public static iz1 a(String typeUrl, r4 outputPrefix, KeyByteString value) {
        return new iz1(typeUrl, outputPrefix, value);
    }
}
