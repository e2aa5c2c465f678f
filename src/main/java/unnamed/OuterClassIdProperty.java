package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class OuterClassIdProperty extends DelegatingProperty {
    public static final OuterClassIdProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((ClassId) receiver).getOuterClassId();
    }

    static {
        // The descriptor string must match getOuterClassId's JVM signature. The get method casts
        // its receiver to ClassId.
        OuterClassIdProperty instance = new OuterClassIdProperty(ClassId.class, "outerClassId",
                "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);
        INSTANCE = instance;
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
