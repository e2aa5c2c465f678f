package unnamed;

/** The punctuation / emoji panel is open. */
public final class EmojiState implements KeyboardState {
    /**
     * The only instance, since the constructor is private.
     */
    public static final EmojiState INSTANCE = new EmojiState();

    private EmojiState() {
    }

    @Override
    public String toString() {
        return "Emoji";
    }
}
