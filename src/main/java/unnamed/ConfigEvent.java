package unnamed;

/** Events of the app's event bus. */
public enum ConfigEvent {
    /**
     * The declaration order sets ordinal(); reordering changes any stored or compared ordinal.
     */
    ConfigChanged,
    KeyboardHeightChanged,
    PasteboardChanged,
    PasteboardHistoryChanged
}
