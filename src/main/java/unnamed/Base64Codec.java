package unnamed;

/**
 * Marker values. {@link #UNSET} stands in a lazy holder's value until the value has been computed.
 */
public final class Base64Codec {
    public static final Base64Codec UNSET = new Base64Codec();

    private Base64Codec() {
    }

    @Override
    public String toString() {
        return "UNSET";
    }
}
