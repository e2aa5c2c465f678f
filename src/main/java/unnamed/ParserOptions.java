package unnamed;

import java.nio.charset.Charset;

/** How a document is read: the charset of its bytes. */
public final class ParserOptions {
    /**
     * Used to turn the document's bytes into text.
     */
    public final Charset charset;

    public ParserOptions(Charset charset) {
        this.charset = charset;
    }
}
