package unnamed;

/**
 * One key entry of a frame: whether it is enabled and how its output is prefixed.
 */
public final class Element {
    public final boolean enabled;
    public final OutputPrefixType prefixType;

    /**
     * Both values are fixed at construction.
     */
    public Element(boolean enabled, OutputPrefixType prefixType) {
        this.enabled = enabled;
        this.prefixType = prefixType;
    }
}
