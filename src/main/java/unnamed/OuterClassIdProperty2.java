package unnamed;

/**
 * Shared singleton property reference; get casts to ClassIdOwner, so other types throw
 * ClassCastException.
 */
public final class OuterClassIdProperty2 extends DelegatingProperty {
    public static final OuterClassIdProperty2 INSTANCE = new OuterClassIdProperty2(ClassIdOwner.class, "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ClassIdOwner) obj).getOuterClassId();
    }

    public OuterClassIdProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
