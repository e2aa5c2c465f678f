/*
 * Exposes the int field `flags` of `FlagsHolder` as a Kotlin mutable property reference. Callers
 * read and write the field through generic `get` and `set` on the shared `flagsAccessor` instance.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsPropertyAccessor extends MutablePropertyReference1Impl {

    @Override
    public final Object get(Object obj) {
        return ((FlagsHolder) obj).flags;
    }

    /**
     * Accepts any `Number` and stores its `intValue`, so a `Long` is narrowed to int.
     */
    @Override
    public final void set(Object obj, Object value) {
        ((FlagsHolder) obj).flags = ((Number) value).intValue();
    }

    public FlagsPropertyAccessor(Class cls, String name, String signature, int i) {
        super(cls, name, signature, i);
    }

    /**
     * Shared reference carrying the property name and its JVM getter signature.
     */
    public static final FlagsPropertyAccessor flagsAccessor = new FlagsPropertyAccessor(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
}
