package unnamed;

/** What the mode key does on the QWERTY board. */
public enum ModeToggle {
    /**
     * Reordering the constants changes ordinal() and the order of values().
     */
    ExitEnglishMode,
    ExitNumberMode,
    ToggleNumberMode
}
