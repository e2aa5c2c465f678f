package unnamed;

/**
 * The JVM signature of a reflected member, as text. kind tells the sort of member apart.
 */
public abstract class RuntimeSupport {
    /** Marks a reusable continuation's slot as claimed. */
    public static final MarkerToken claimedToken = new MarkerToken("REUSABLE_CLAIMED", 21);

    public final int kind;

    public RuntimeSupport(int kind) {
        this.kind = kind;
    }

    /** The member's name followed by its JVM descriptor, e.g. "getName()Ljava/lang/String;". */
    public abstract String describeMethod();

    /** The JVM field behind a property, or null when its caller is not a field. */
    public static java.lang.reflect.Field javaField(PropertyRef property) {
        // Null when the property has no implementation or caller, or when its member is a method
        // or constructor.
        java.lang.reflect.Member member = callerMember(property);
        return member instanceof java.lang.reflect.Field ? (java.lang.reflect.Field) member : null;
    }

    /** The JVM method behind a function or accessor, or null when its caller is not a method. */
    public static java.lang.reflect.Method javaMethod(FunctionRef function) {
        // Null as well when the member is a field or constructor.
        java.lang.reflect.Member member = callerMember(function);
        return member instanceof java.lang.reflect.Method ? (java.lang.reflect.Method) member : null;
    }

    /**
     * Each step may give null: a callable with no implementation, or one without a caller, yields
     * null instead of throwing.
     */
    private static java.lang.reflect.Member callerMember(CallableRef callable) {
        CallableImpl impl = CallableLookup.asImpl(callable);
        Caller caller = impl != null ? impl.getCaller() : null;
        return caller != null ? caller.getMember() : null;
    }
}
