package unnamed;

/**
 * A mode change event carrying whether the mode is on.
 */
public final class ModeFlag {
    /**
     * True when the mode is turned on, false when it is turned off.
     */
    public final boolean value;

    public ModeFlag(boolean value) {
        this.value = value;
    }
}
