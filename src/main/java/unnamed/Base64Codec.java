package unnamed;

/**
 * Marker values. {@link #UNSET} stands in a lazy holder's value until the value has been computed.
 * {@link #createAlphabet} gives a Base64 alphabet: its characters as bytes in {@link #table}.
 */
public final class Base64Codec {
    /**
     * Tell it apart by identity (==). Only this instance has a null table, because createAlphabet
     * always supplies bytes.
     */
    public static final Base64Codec UNSET = new Base64Codec();

    public final byte[] table;

    private Base64Codec() {
        this.table = null;
    }

    private Base64Codec(byte[] table) {
        this.table = table;
    }

    public static Base64Codec createAlphabet(String chars) {
        // Characters outside ASCII become '?' bytes.
        return new Base64Codec(chars.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    @Override
    public String toString() {
        return this.table == null ? "UNSET" : new String(this.table, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The bytes that base64 text (standard or URL-safe alphabet) stands for, or null when it is not valid base64. */
    public static ByteString decode(String text) {
        try {
            // The - and _ characters are mapped to + and /, so URL-safe text decodes with the
            // standard alphabet. The MIME decoder skips line breaks and other characters outside
            // the alphabet.
            return new ArrayChunk(java.util.Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/')));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
