package unnamed;

import java.util.List;

/** A swipe or key command parsed into actions, and whether the command was valid. */
public final class ParsedActions {
    public final List actions;
    /**
     * This flag, not the list, says whether the command parsed.
     */
    public final boolean valid;

    public ParsedActions(List actions, boolean valid) {
        this.actions = actions;
        this.valid = valid;
    }
}
