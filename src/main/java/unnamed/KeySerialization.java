package unnamed;

/**
 * A key in stored form: type URL, key proto bytes, key material type, output prefix type
 * and the key id it needs (null when the output has no prefix).
 */
public final class KeySerialization {
    public final String typeUrl;
    public final KeyByteString value;
    public final KeyConstant keyMaterialType;
    public final KeyConstant outputPrefix;
    public final Integer idRequirement;

    /**
     * Private, so instances come only from create().
     */
    private KeySerialization(String typeUrl, KeyByteString value, KeyConstant keyMaterialType, KeyConstant outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /**
     * No argument is checked here. A null idRequirement means the output carries no key id prefix.
     */
    public static KeySerialization create(String typeUrl, KeyByteString value, KeyConstant keyMaterialType, KeyConstant outputPrefix, Integer idRequirement) {
        return new KeySerialization(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
