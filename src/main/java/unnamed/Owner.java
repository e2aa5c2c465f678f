package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

/**
 * A member deserializer's side of a declaration: its context (container) and the proto container
 * that the annotation loader reads a member's annotations from.
 */
public final class Owner {
    public final DeserializationContext container;

    public Owner(DeserializationContext container) {
        this.container = container;
    }

    /** A package fragment or a deserialized class gives its container; any other declaration null. */
    public ProtoContainer find(DeclarationDescriptor descriptor) {
        if (descriptor instanceof PackageFragmentDescriptor) {
            // A new package container on each call, built from this context's resolver, type table
            // and source.
            return new ProtoContainer.Package(((PackageFragmentDescriptor) descriptor).getFqName(),
                    container.getNameResolver(), container.getTypeTable(), container.getContainerSource());
        }
        if (descriptor instanceof DeserializedClassDescriptor) {
            // A deserialized class gives its own container.
            return ((DeserializedClassDescriptor) descriptor).getThisAsProtoContainer$deserialization();
        }
        // Null means no proto container; callers must check for it.
        return null;
    }
}
