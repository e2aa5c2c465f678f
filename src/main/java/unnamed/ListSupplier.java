package unnamed;

import java.util.List;

public final class ListSupplier implements Action2 {

    public final Owner owner;
    public final boolean flag;
    public final Query key;

    public ListSupplier(Owner owner, boolean flag, Query key) {
        this.owner = owner;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final Object get() {
        Owner owner = this.owner;
        Container container = owner.container;
        ContextItem contextItem = owner.find((DeclarationDescriptor) container.keyType);
        List list;
        if (contextItem != null) {
            Store store = (Store) container.store;
            boolean singleType = this.flag;
            Query repo = this.key;
            // flag picks filter over select for the store lookup.
            if (singleType) {
                list = CoroutineSupport.lifecycleScope(store.values.filter(contextItem, repo));
            } else {
                list = CoroutineSupport.lifecycleScope(store.values.select(contextItem, repo));
            }
        } else {
            list = null;
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
