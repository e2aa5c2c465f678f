package unnamed;

/**
 * Kind of client a ClientInfo describes.
 */
public enum ClientType {
    /**
     * Adding a value before ANDROID_FIREBASE would shift its ordinal.
     */
    UNKNOWN,
    ANDROID_FIREBASE
}
