package unnamed;

/**
 * The parameters parser registered for one key type URL.
 */
public final class KeyFormatTemplateEntry {
    public final String typeUrl;
    public final SerializerLambda function;

    public KeyFormatTemplateEntry(String typeUrl, SerializerLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
