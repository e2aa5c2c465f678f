package unnamed;

/**
 * The context a continuation runs in: its elements, looked up by key.
 */
public interface ExecutionContext {
    ContextElement get(Object key);
}
