package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * One element of a coroutine context (it is itself a context holding only itself).
 */
public interface ContextElement extends CoroutineContext.Element {
}
