package unnamed;

/**
 * A named option of a parameter set: an output-prefix variant or a hash function.
 */
public final class ParameterOption {
    /**
     * Several options share the name "TINK" but are distinct objects; without an equals override,
     * equality is identity.
     */
    public static final ParameterOption GCM_VARIANT = new ParameterOption("TINK", true);
    public static final ParameterOption EAX_VARIANT = new ParameterOption("TINK", true);
    public static final ParameterOption CTR_HMAC_VARIANT = new ParameterOption("TINK", true);
    public static final ParameterOption CTR_HMAC_HASH = new ParameterOption("SHA256", false);
    public static final ParameterOption EXTENDED_GCM_VARIANT = new ParameterOption("TINK", true);
    public static final ParameterOption EXTENDED_GCM_PLAIN_VARIANT = new ParameterOption("NO_PREFIX", false);

    public final String name;
    /** For a variant: whether its keys carry an id prefix. */
    public final boolean prefixed;

    public ParameterOption(String name, boolean prefixed) {
        this.name = name;
        this.prefixed = prefixed;
    }

    @Override
    public String toString() {
        // Prints only the name, so distinct options with the same name print alike.
        return name;
    }
}
