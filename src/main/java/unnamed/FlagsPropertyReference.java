/*
 * A Kotlin mutable property reference to the int flags field of FlagsHolder, shared through the
 * static flagsProperty. get boxes the field, and set unboxes any Number into it.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsPropertyReference extends MutablePropertyReference1Impl {
	
	public static final FlagsPropertyReference flagsProperty;

	@Override
	public Object get(Object receiver) {
		return ((FlagsHolder) receiver).flags;
	}

	@Override
	public void set(Object receiver, Object value) {
		((FlagsHolder) receiver).flags = ((Number) value).intValue();
	}

	public FlagsPropertyReference(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
	
	static {
		flagsProperty = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
	}
}
