package unnamed;

/** The composition shown at a moment (scheduler time token), or null text when none. */
public final class PhrasePayload {
    public final long token;
    public final String text;

    public PhrasePayload(long token, String text) {
        this.token = token;
        this.text = text;
    }

    @Override
    public String toString() {
        // A null text prints as "null".
        return "PhrasePayload(token=" + token + ", text=" + text + ")";
    }
}
