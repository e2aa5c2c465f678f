/*
 * Callback shape: a CoroutineContext plus resumeWith receiving a result object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface rx {
  CoroutineContext getContext();

  void resumeWith(Object result);
}
