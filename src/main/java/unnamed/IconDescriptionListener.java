package unnamed;

/** Brings an icon's content description and tint up to date. */
public interface IconDescriptionListener {
    /**
     * It is called only for its effect; nothing is returned to check.
     */
    void applyDescription();
}
