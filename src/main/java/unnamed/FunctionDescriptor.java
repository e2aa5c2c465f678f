package unnamed;

/**
 * A function declaration.
 */
public interface FunctionDescriptor extends CallableDescriptor {
}
