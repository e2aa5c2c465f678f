package unnamed;

/**
 * Mutable property reference whose get and set go through the reflected object. That object must
 * implement MutablePropertyRef, or getter and setter throw ClassCastException.
 */
public class ReflectiveMutableProperty extends PropertyReferenceBase implements MutablePropertyRef {
    public ReflectiveMutableProperty(Class owner, String name, String signature, int flags) {
        // NONE means no bound receiver, so each call takes the receiver as an argument.
        super(ReceiverMarker.NONE, owner, name, signature, flags);
    }

    @Override
    public final PropertyGetter getter() {
        return ((MutablePropertyRef) getReflected()).getter();
    }

    @Override
    public final PropertySetter setter() {
        return ((MutablePropertyRef) getReflected()).setter();
    }

    @Override
    public Object get(Object receiver) {
        return getter().invoke(receiver);
    }

    @Override
    public final Object call(Object receiver) {
        return get(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        setter().apply(receiver, value);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ProviderHolder.provider.mutableProperty1(this);
    }
}
