package unnamed;

/**
 * A marker argument that selects a constructor; it carries nothing.
 */
public final class ParamMarker {
    /**
     * The single instance; the private constructor prevents any other.
     */
    public static final ParamMarker INSTANCE = new ParamMarker();

    private ParamMarker() {
    }
}
