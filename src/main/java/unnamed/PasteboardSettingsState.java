/*
 * Immutable pair of clipboard settings flags with value equality: two states are equal exactly
 * when both flags match.
 */
package unnamed;

public final class PasteboardSettingsState {
    public final boolean historyEnabled;
    public final boolean protectionEnabled;

    public PasteboardSettingsState(boolean historyEnabled, boolean protectionEnabled) {
        this.historyEnabled = historyEnabled;
        this.protectionEnabled = protectionEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof PasteboardSettingsState)) {
            result = false;
        } else {
            PasteboardSettingsState other = (PasteboardSettingsState) obj;
            if (this.historyEnabled != other.historyEnabled) {
                result = false;
            } else if (this.protectionEnabled != other.protectionEnabled) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses Boolean.hashCode's 1231/1237 per flag; both true gives 1231*31+1231 = 39392, and
        // equal states always hash alike.
        return (this.historyEnabled ? 1231 : 1237) * 31
                + (this.protectionEnabled ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Prints like a data class, e.g. PasteboardSettingsState(historyEnabled=true,
        // protectionEnabled=false).
        return "PasteboardSettingsState(historyEnabled="
                + this.historyEnabled + ", protectionEnabled="
                + this.protectionEnabled + ")";
    }
}
