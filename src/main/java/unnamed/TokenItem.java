package unnamed;

/** A word of the split text and the text after it up to the next word. */
public final class TokenItem {
    public final String token;
    public final String trailing;
    /**
     * Starts unpicked; the chip's checked state sets it.
     */
    public boolean selected;

    public TokenItem(String token, String trailing) {
        this.token = token;
        this.trailing = trailing;
    }
}
