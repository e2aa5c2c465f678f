package unnamed;

/** Which panel the keyboard shows in place of its keys. */
public enum PanelMode {
    /**
     * NONE means no panel, so the keys themselves show.
     */
    NONE,
    SYMBOLS,
    TOOLS,
}
