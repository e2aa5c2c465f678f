package unnamed;

/** Ties the panel's item views to their panel (kind 1: the pinyin panel). */
public final class ItemCallback {
    public final SuggestionController panel;
    /**
     * kind is fixed at construction, so a callback never changes its panel type.
     */
    public final int kind;

    public ItemCallback(SuggestionController panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }
}
