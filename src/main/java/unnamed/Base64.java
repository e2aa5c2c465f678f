/*
 * Holds the standard byte alphabet table built at class load. A second alphabet using '-' and '_'
 * is also built at that time.
 */
package unnamed;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        Defaults defaults = Defaults.INSTANCE;
        STANDARD_ALPHABET =
                Base64Codec.createAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;
        Base64Codec.createAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
