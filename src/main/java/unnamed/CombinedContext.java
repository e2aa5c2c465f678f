/*
 * Holds coroutine context elements as an immutable chain, where each node pairs one element with
 * everything to its left and the leftmost link is a plain element. get walks from the newest
 * element leftward, fold visits elements from oldest to newest, and minusKey rebuilds only the
 * links that change. plus and toString delegate to fold with IntCallback operations.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

public final class CombinedContext implements CoroutineContext, Serializable {
  public final CoroutineContext left;
  public final ContextElement element;

  public CombinedContext(ContextElement element, CoroutineContext left) {
    this.left = left;
    this.element = element;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof CombinedContext) {
      CombinedContext other = (CombinedContext) obj;

      // a chain holds at least two elements; count the nested links of each side
      int size1 = 2;
      // Counting starts at 2: one for the node's own element and one for the non-combined element
      // at the far left.
      for (CombinedContext walker = other; walker.left instanceof CombinedContext; ++size1) {
        walker = (CombinedContext) walker.left;
      }

      CombinedContext current = this;

      int size2 = 2;
      for (; current.left instanceof CombinedContext; ++size2) {
        current = (CombinedContext) current.left;
      }

      // Chains of different lengths cannot hold the same set of elements, so they are unequal
      // without any lookups.
      if (size1 != size2) {
        return false;
      } else {
        boolean result;
        current = this;

        // The comparison ignores order: every element of this chain must be the one other returns
        // for that element's key.
        while (true) {
          if (Intrinsics.areEqual(other.get(current.element.getKey()), current.element)) {
            if (!(current.left instanceof CombinedContext)) {
              ContextElement last = (ContextElement) current.left;
              result = Intrinsics.areEqual(other.get(last.getKey()), last);
              break;
            }
            current = (CombinedContext) current.left;
          } else {
            result = false;
            break;
          }
        }

        return result;
      }
    } else {
      return false;
    }
  }

  @Override
  public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
    // The left side is folded first, so operation sees the oldest element first.
    return operation.invoke(this.left.fold(initial, operation), this.element);
  }

  @Override
  public final int hashCode() {
    // Recursion sums every element's hash, so the result does not depend on chain order, which
    // matches equals.
    return this.left.hashCode() + this.element.hashCode();
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
      return (CoroutineContext) this;
    } else {
      IntCallback action = new IntCallback(4);
      return (CoroutineContext) context.fold((Object) this, action);
    }
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    CombinedContext current = this;

    while (true) {
      // The newest element is checked first, so when a key appears twice the rightmost element
      // wins.
      CoroutineContext.Element found = current.element.get(key);
      if (found != null) {
        return found;
      }

      if (!(current.left instanceof CombinedContext)) {
        return current.left.get(key);
      }

      current = (CombinedContext) current.left;
    }
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    // If this node matches, dropping it leaves left. Otherwise a new node is built only when left
    // changed, and a left that becomes empty leaves this element alone.
    if (this.element.get(key) != null) {
      return this.left;
    } else {
      CoroutineContext result1 = this.left.minusKey(key);
      return result1 == this.left ? ((CoroutineContext) this) : (result1 == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? ((CoroutineContext) this.element) : (CoroutineContext) (new CombinedContext(this.element, result1)));
    }
  }

  @Override
  public final String toString() {
    IntCallback action = new IntCallback(3);
    return '[' + ((String) this.fold("", action)) + ']';
  }
}
