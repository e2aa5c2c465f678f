/*
 * Returns a list when called, in a mode fixed by the constructor. The two-argument form resolves
 * each element through TypeRefUtil and keeps only the non-null results, in input order; the
 * one-argument form returns the given list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilteredListCallable implements Action2 {
    public final int kind;
    public final List items;

    public FilteredListCallable(List list, ParamMarker marker) {
        this.kind = 0;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                ArrayList result = new ArrayList<>();
                for (TypeRefLike element : (Iterable<TypeRefLike>) this.items) {
                    // A null element throws NullPointerException here, and an element that is not
                    // a TypeRefBase fails at the cast below.
                    element.getClass();
                    TypeRefBase resolved = TypeRefUtil.resolveOrNull((TypeRefBase) element);
                    if (resolved != null) {
                        result.add(resolved);
                    }
                }

                return result;
            default:
                return this.items;
        }
    }

    public FilteredListCallable(List typeRefList) {
        this.kind = 1;
        this.items = typeRefList;
    }
}
