package unnamed;

/**
 * A value a LazySoftValue starts with before its initializer runs.
 */
public interface InitialValue {
}
