package unnamed;

/**
 * Message helpers.
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    /** The builder's text followed by the class name. */
    public static String appendClassName(ClassRegistry registry, Class type, StringBuilder builder) {
        // Appends to the given builder itself; registry is not read.
        return builder.append(type.getName()).toString();
    }
}
