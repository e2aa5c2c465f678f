package unnamed;

/** A named marker value with a number, compared by identity. */
public final class NamedToken {
    /** Output-prefix variants of key parameters, and the prefix types they serialize to. */
    public static final NamedToken NONE = new NamedToken("NO_PREFIX", 0);
    public static final NamedToken VARIANT_TINK = new NamedToken("TINK", 1);
    public static final NamedToken VARIANT_CRUNCHY = new NamedToken("CRUNCHY", 2);
    /**
     * Same object as NONE, so identity comparison treats the two as one.
     */
    public static final NamedToken VARIANT_NO_PREFIX = NONE;
    /**
     * A separate object from VARIANT_TINK despite the equal name and id. Identity comparison keeps
     * variant tokens and prefix tokens apart; the same holds for CRUNCHY.
     */
    public static final NamedToken PREFIX_TINK = new NamedToken("TINK", 1);
    public static final NamedToken PREFIX_CRUNCHY = new NamedToken("CRUNCHY", 2);
    public static final NamedToken PREFIX_LEGACY = new NamedToken("LEGACY", 3);
    public static final NamedToken PREFIX_RAW = new NamedToken("RAW", 4);

    public final String name;
    public final int id;

    public NamedToken(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
