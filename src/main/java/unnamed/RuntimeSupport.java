package unnamed;

/**
 * The JVM signature of a reflected member, as text. kind tells the sort of member apart.
 */
public abstract class RuntimeSupport {
    public final int kind;

    public RuntimeSupport(int kind) {
        this.kind = kind;
    }

    /** The member's name followed by its JVM descriptor, e.g. "getName()Ljava/lang/String;". */
    public abstract String describeMethod();
}
