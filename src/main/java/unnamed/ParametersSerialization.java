package unnamed;

/** Key parameters in stored form: type URL, format proto bytes, output prefix type. */
public final class ParametersSerialization {
    public final KeyByteString value;
    public final String typeUrl;
    public final KeyConstant outputPrefix;

    private ParametersSerialization(String typeUrl, KeyConstant outputPrefix, KeyByteString value) {
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
        this.value = value;
    }

    /**
     * create is the only way to build one; the values are stored as given, with no checks.
     */
    public static ParametersSerialization create(String typeUrl, KeyConstant outputPrefix, KeyByteString value) {
        return new ParametersSerialization(typeUrl, outputPrefix, value);
    }
}
