package unnamed;

/**
 * An editor started: the English mode it should use, and whether it is an editing-mode field (a
 * number or phone field), where keys commit directly without candidates.
 */
public final class StartEditingEvent implements CompositionEvent {
    public final boolean englishMode;
    public final boolean editingMode;

    public StartEditingEvent(boolean englishMode, boolean editingMode) {
        this.englishMode = englishMode;
        this.editingMode = editingMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartEditingEvent)) {
            return false;
        }
        StartEditingEvent o = (StartEditingEvent) other;
        // Value equality on both flags, consistent with hashCode below.
        return englishMode == o.englishMode && editingMode == o.editingMode;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. E.g. both true gives
        // 1231 * 31 + 1231 = 39392.
        return (englishMode ? 1231 : 1237) * 31 + (editingMode ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "StartEditingEvent(englishMode=" + englishMode + ", editingMode=" + editingMode + ")";
    }
}
