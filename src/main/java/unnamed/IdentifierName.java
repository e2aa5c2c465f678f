/*
 * Wraps a name string so that two instances with the same text are equal and hash alike, and it
 * prints as the bare text.
 */
package unnamed;

/**
 * A simple (unqualified) name of a declaration.
 */
public final class IdentifierName {
    private final String text;

    public IdentifierName(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        // Equality looks only at the text, which keeps it consistent with hashCode, since hashCode
        // is derived from the same string.
        return other instanceof IdentifierName && ((IdentifierName) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
