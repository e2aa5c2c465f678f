/*
 * Supplies, on demand, the annotations stored for a property's backing field or delegate field.
 * get finds the proto container for the owner's containing declaration and asks the
 * deserialization components' annotation loader for the matching list. It returns an empty list
 * when no container is found.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class ListSupplier implements Action2 {

    public final Owner owner;
    public final boolean flag;
    public final ProtoBuf.Property key;

    public ListSupplier(Owner owner, boolean flag, ProtoBuf.Property key) {
        this.owner = owner;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final Object get() {
        Owner owner = this.owner;
        DeserializationContext container = owner.container;
        // find may return null, which skips loading and yields EmptyList.
        ProtoContainer contextItem = owner.find(container.getContainingDeclaration());
        List list;
        if (contextItem != null) {
            DeserializationComponents store = container.getComponents();
            boolean singleType = this.flag;
            ProtoBuf.Property repo = this.key;
            // flag picks the delegate field's annotations over the backing field's.
            if (singleType) {
                list = CollectionsKt.toList(store.getAnnotationAndConstantLoader().loadPropertyDelegateFieldAnnotations(contextItem, repo));
            } else {
                list = CollectionsKt.toList(store.getAnnotationAndConstantLoader().loadPropertyBackingFieldAnnotations(contextItem, repo));
            }
        } else {
            list = null;
        }
        // Only the missing-container case reaches here with null, since toList never returns null;
        // callers therefore always get a list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
