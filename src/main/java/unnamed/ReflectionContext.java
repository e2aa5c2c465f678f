package unnamed;

/**
 * The declaration a reflective call is made for.
 */
public interface ReflectionContext {
}
