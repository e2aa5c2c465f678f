package unnamed;

/** A JVM class type, by internal name ("java/lang/Object"). */
public final class JvmObjectType extends JvmType {
    public final String internalName;

    public JvmObjectType(String internalName) {
        this.internalName = internalName;
    }

    @Override
    public String descriptor() {
        // For example, "java/lang/String" gives "Ljava/lang/String;". The name needs slashes, not
        // dots.
        return "L" + internalName + ";";
    }
}
