package unnamed;

/** A type as the JVM sees it. */
public abstract class JvmType {
    /** The JVM type descriptor, e.g. "I" or "Ljava/lang/Object;". */
    public abstract String descriptor();
}
