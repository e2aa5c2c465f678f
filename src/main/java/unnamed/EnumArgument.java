package unnamed;

/**
 * An annotation argument that is an enum entry.
 */
public final class EnumArgument extends AnnotationValue {
    public final String className;
    public final String entryName;

    public EnumArgument(String className, String entryName) {
        // The base value reads Class.Entry, e.g. "Color.RED" for Color and RED.
        super(className + "." + entryName);
        this.className = className;
        this.entryName = entryName;
    }
}
