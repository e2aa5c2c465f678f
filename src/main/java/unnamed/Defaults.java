package unnamed;

public abstract class Defaults {
    /**
     * Root name constant, taken from KnownNames.ROOT.
     */
    public static final FqName ROOT_NAME = KnownNames.ROOT;
}
