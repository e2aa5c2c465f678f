/*
 * Kotlin reference to a one-receiver mutable property with no bound receiver, so every call passes
 * the receiver. computeReflected asks Reflection.mutableProperty1 for the reflected object. get,
 * set and invoke all reach that object through getGetter and getSetter.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * Mutable property reference whose get and set go through the reflected object. That object must
 * implement KMutableProperty1, or getter and setter throw ClassCastException.
 */
public class ReflectiveMutableProperty extends MutablePropertyReference1 implements KMutableProperty1 {
    public ReflectiveMutableProperty(Class owner, String name, String signature, int flags) {
        // NO_RECEIVER leaves the reference unbound, so get and set take the receiver as their
        // first argument.
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public final KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().invoke(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        // Calling the reference as a function is the same as reading the property.
        return get(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().invoke(receiver, value);
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.mutableProperty1(this);
    }
}
