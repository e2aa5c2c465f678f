package unnamed;

/**
 * The key parser registered for one key type URL.
 */
public final class KeyParserEntry {
    public final String typeUrl;
    public final SerializerLambda function;

    /**
     * One entry per type URL; the function does the parsing.
     */
    public KeyParserEntry(String typeUrl, SerializerLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
