/*
 * Supplier whose id picks the collection it creates: a new LinkedList for id 0 and a new ArrayList
 * for every other id, on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.function.Supplier;

public final class CollectionSupplier implements Supplier {
    public final int id;

    public CollectionSupplier(int i) {
        this.id = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        if (this.id == 0) {
            return new LinkedList();
        }
        return new ArrayList();
    }
}
