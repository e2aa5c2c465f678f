package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Shared singleton property reference; get casts to ClassId, so other types throw
 * ClassCastException.
 */
public final class OuterClassIdProperty2 extends DelegatingProperty {
    public static final OuterClassIdProperty2 INSTANCE = new OuterClassIdProperty2(ClassId.class, "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ClassId) obj).getOuterClassId();
    }

    public OuterClassIdProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
