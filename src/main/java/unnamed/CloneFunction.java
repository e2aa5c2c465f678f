/*
 * A member scope that declares exactly one function, named clone, on the class it is built for.
 * computeDeclaredFunctions builds a simple function descriptor owned by the containing class, with
 * empty annotations, no source element and the DECLARATION kind. It then initializes the
 * descriptor as a parameterless open member with default visibility that returns the built-in Any
 * type, and returns it in a one-element list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import java.util.List;

public final class CloneFunction extends GivenFunctionsMemberScope {
    public static final Name CLONE_NAME = Name.identifier("clone");

    public CloneFunction(StorageManager storage, ClassDescriptor owner) {
        super(storage, owner);
    }

    @Override
    public final List computeDeclaredFunctions() {
        // NO_SOURCE marks the function as synthesized, not tied to any source declaration.
        SourceElement sourceRef = SourceElement.NO_SOURCE;
        ClassDescriptor owner = getContainingClass();
        SimpleFunctionDescriptorImpl function = SimpleFunctionDescriptorImpl.create(owner, Annotations.Companion.getEMPTY(), CLONE_NAME, CallableMemberDescriptor.Kind.DECLARATION, sourceRef);
        ReceiverParameterDescriptor receiver = owner.getThisAsReceiverParameter();
        SimpleType anyType = DescriptorUtilsKt.getBuiltIns(owner).getAnyType();
        Modality modality = Modality.OPEN;
        DescriptorVisibility visibility = DescriptorVisibilities.DEFAULT_VISIBILITY;
        // Argument order: no extension receiver (null), then the class's own this-receiver as
        // dispatch receiver, then empty lists for context receivers, type parameters and value
        // parameters, and finally the return type, modality and visibility.
        function.initialize(null, receiver, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, anyType, modality, visibility);
        return CollectionsKt.listOf(function);
    }
}
