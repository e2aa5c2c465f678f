package unnamed;

/**
 * Parse failures shared by every parse; thrown, it reports a message that could not be read, with
 * what was read of it so far (unfinishedMessage).
 */
public final class ParseFailure extends RuntimeException {
    /** A pinyin of fewer than 2 or more than 10 syllables. */
    public static final BadResult INVALID_SYLLABLES = new BadResult("syllable count must be 2 to 10");

    /** The part of the message read before the failure, when known. */
    public Object unfinishedMessage;

    private ParseFailure() {
    }

    public ParseFailure(String message) {
        super(message);
    }
}
