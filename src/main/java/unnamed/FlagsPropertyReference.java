package unnamed;

public final class FlagsPropertyReference extends MutablePropertyRef {
	
	public static final FlagsPropertyReference flagsProperty;

	@Override
	public Object get(Object receiver) {
		// Flags are stored as an int, and set narrows any Number through intValue.
		return ((FlagsOwner) receiver).flags;
	}

	@Override
	public void set(Object receiver, Object value) {
		((FlagsOwner) receiver).flags = ((Number) value).intValue();
	}

	public FlagsPropertyReference(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
	
	static {
		// The signature string names the JVM getter this reference stands for.
		flagsProperty = new FlagsPropertyReference(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);
	}
}
