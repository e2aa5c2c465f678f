/*
 * Kotlin mutable property reference for the int field flags of FlagsHolder, shared through
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty extends MutablePropertyReference1Impl {
    public static final FlagsProperty INSTANCE = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public Object get(Object receiver) {
        return ((FlagsHolder) receiver).flags;
    }

    /**
     * Accepts any Number and stores its int value; get returns the field boxed.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((FlagsHolder) receiver).flags = ((Number) value).intValue();
    }

    public FlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
