package unnamed;

/** Reading initMarker makes sure the built-in signature tables are set up. */
public final class SpecialFunctionNames {
    /**
     * size() is never negative, so this is always 0.
     */
    public static final int initMarker = BuiltinSignatures.namesBySignature.size() >= 0 ? 0 : 1;

    private SpecialFunctionNames() {
    }
}
