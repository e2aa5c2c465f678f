package unnamed;

/**
 * A key in stored form: type URL (b), key proto bytes (c), key material type, output prefix type
 * (m) and the key id it needs (n; null when the output has no prefix).
 */
public final class ph {
    public final String b;
    public final KeyByteString c;
    public final r4 keyMaterialType;
    public final r4 m;
    public final Integer n;

    private ph(String typeUrl, KeyByteString value, r4 keyMaterialType, r4 outputPrefix, Integer idRequirement) {
        this.b = typeUrl;
        this.c = value;
        this.keyMaterialType = keyMaterialType;
        this.m = outputPrefix;
        this.n = idRequirement;
    }

    public static ph d(String typeUrl, KeyByteString value, r4 keyMaterialType, r4 outputPrefix, Integer idRequirement) {
        return new ph(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
