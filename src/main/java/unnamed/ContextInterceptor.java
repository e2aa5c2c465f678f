package unnamed;

/**
 * A context element that decides where continuations resume (a dispatcher).
 */
public interface ContextInterceptor extends ContextElement {
}
