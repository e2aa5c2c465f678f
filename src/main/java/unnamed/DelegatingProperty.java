package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

/**
 * Property reference whose reads are delegated to the KProperty1 returned by getReflected().
 */
public class DelegatingProperty extends PropertyReference1 implements KProperty1 {
  public DelegatingProperty(Class owner, String name, String signature, int flags) {
    super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
  }

  @Override
  public final KProperty1.Getter getGetter() {
    return ((KProperty1) getReflected()).getGetter();
  }

  @Override
  public Object get(Object obj) {
    return getGetter().call(obj);
  }

  @Override
  public final Object invoke(Object obj) {
    // invoke reads the same value as get.
    return get(obj);
  }

  @Override
  public final KCallable computeReflected() {
    return Reflection.property1(this);
  }
}
