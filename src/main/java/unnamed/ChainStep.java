/*
 * A Step that yields a further ChainStep from two type references, a list and a pair.
 */
package unnamed;

import java.util.ArrayList;

public interface ChainStep extends Step {
    ChainStep next(TypeRefBase typeRefBase, ArrayList arrayList, TypeRefBase typeRefBase2, kotlin.Pair pair2);
}
