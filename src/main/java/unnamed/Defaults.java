package unnamed;

public abstract class Defaults {
    /** The type Any (java.lang.Object), used where a type is not known. */
    public static final MetadataType ANY = new KotlinTypeRecord(new ClassBasedKotlinClass(Object.class), java.util.Collections.emptyList(), false,
            java.util.Collections.emptyList(), null, false, false, false, null, null);

    public static final Defaults INSTANCE = new Defaults() {
    };

    /**
     * Root name constant, taken from KnownNames.ROOT.
     */
    public static final FqName ROOT_NAME = KnownNames.ROOT;
}
