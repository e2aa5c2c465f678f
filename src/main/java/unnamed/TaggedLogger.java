package unnamed;

/**
 * A log tag with an optional prefix put before each message; callers check the tag's level.
 */
public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag) {
        // With no prefix, messages go out as given.
        this(tag, null);
    }

    public TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
