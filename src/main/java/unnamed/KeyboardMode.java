package unnamed;

/**
 * What the symbol panel shows: punctuation (its own lock setting) or one of the two emoji sets,
 * which share the emoji lock and recent list.
 */
public enum KeyboardMode {
    /**
     * Panel requests carry these values; KeyboardController opens the symbol panel on this session
     * with them.
     */
    PUNC,
    EMOJI,
    EMOTICON,
}
