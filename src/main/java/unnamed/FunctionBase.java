package unnamed;

/**
 * Base contract of function-like types; it declares no members of its own.
 */
public interface FunctionBase {
}
