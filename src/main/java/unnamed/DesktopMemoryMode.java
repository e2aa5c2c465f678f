package unnamed;

/** Memory mode of the host; Android always reports NORMAL. */
public enum DesktopMemoryMode {
    /**
     * The only value, so every host reports the same memory mode.
     */
    NORMAL
}
