package unnamed;

/**
 * A value with a kind: the output-prefix variant of a key template ({@link #VARIANT_NO_PREFIX}),
 * or the parameters of a billing call (the purchase token of an acknowledgement).
 */
public final class TaggedValue {
    /** Ciphertexts carry no key-id prefix. */
    public static final TaggedValue VARIANT_NO_PREFIX = new TaggedValue(0, "NO_PREFIX");

    public final int kind;
    public String value;

    /**
     * Leaves value null until it is set; value stays writable after construction.
     */
    public TaggedValue(int kind) {
        this.kind = kind;
    }

    private TaggedValue(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
