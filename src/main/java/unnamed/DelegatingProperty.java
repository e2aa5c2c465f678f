package unnamed;

/**
 * Property reference whose reads are delegated to the a31 returned by x().
 */
public class DelegatingProperty extends sw1 implements a31 {
  public DelegatingProperty(Class owner, String name, String signature, int flags) {
    super(pl.b, owner, name, signature, flags);
  }

  @Override
  public final v30 b() {
    return ((a31) x()).b();
  }

  @Override
  public Object get(Object obj) {
    return b().v(obj);
  }

  @Override
  public final Object j(Object obj) {
    // j reads the same value as get.
    return get(obj);
  }

  @Override
  public final t11 v() {
    return s42.a.h(this);
  }
}
