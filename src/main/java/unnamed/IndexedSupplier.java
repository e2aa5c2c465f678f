/*
 * Supplier whose result, chosen by kind, is computed from its owner context's holder or lazy
 * arguments.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedSupplier implements Action0 {
    public final int kind;
    public final ElementContext owner;

    public IndexedSupplier(ElementContext context, int i) {
        this.kind = i;
        this.owner = context;
    }

    @Override // unnamed.Action0
    public final Object get() {
        int i = this.kind;
        ElementContext context = this.owner;
        switch (i) {
            case 0:
                LazyProvider lazyProvider = context.holder;
                if (lazyProvider != null) {
                    // Kind 0 wraps the holder's value, cast to ClipItem, in a one-element array;
                    // without a holder it returns the shared empty array.
                    return new ClipItem[]{(ClipItem) lazyProvider.value};
                }
                return ImeUtils.EMPTY_ARRAY;
            case 1:
                LazyProvider lazyProvider2 = context.holder;
                // Kind 1 passes an empty list when a holder exists and null otherwise.
                ArrayList list = lazyProvider2 != null ? new ArrayList(0) : null;
                return AppUtils.fromList(list);
            default:
                return CommonUtils.resolve(context, (Argument[]) context.lazyArguments.getValue());
        }
    }
}
