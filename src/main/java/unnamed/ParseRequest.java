package unnamed;

/** A request to parse a document; options holds its ParserOptions, filled in before the parse runs. */
public final class ParseRequest {
    /**
     * The parse reads options when it runs, not when the request is built.
     */
    public final MutableRef options;

    public ParseRequest(MutableRef options) {
        this.options = options;
    }
}
