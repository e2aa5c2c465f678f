package unnamed;

/** Base of reflected functions. */
public interface ReflectedFunctionBase {
}
