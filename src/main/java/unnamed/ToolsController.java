package unnamed;

/**
 * What the quick-tools panel's controls do to the keyboard.
 */
public interface ToolsController {
    /**
     * Toggles switch the named mode; the height calls report the slider.
     */
    void toggleFloating();

    /** Moves the keyboard to the side for one-handed use, or back to the middle if it is there. */
    void toggleOneHand(Side side);

    void toggleEnglishMode();

    void toggleTraditionalInput();

    /** The height slider moved to the height in dp. */
    void onHeightChanged(float height);

    /** The height slider was let go at the height in dp. */
    void onHeightCommitted(float height);
}
