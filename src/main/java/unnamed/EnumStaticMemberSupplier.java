/*
 * Builds enum members for the owner's class descriptor, and kind chooses which ones: kind 0 yields
 * the valueOf and values functions, and any other kind yields the entries property.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

public final class EnumStaticMemberSupplier implements Action2 {

    public final int kind;
    public final ClassMemberScope owner;

    public EnumStaticMemberSupplier(ClassMemberScope owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        //noinspection ConstantConditions
        ClassMemberScope help = owner;
        switch (kind) {
            case 0:
                ClassDescriptor desc = help.ownerDescriptor;
                // Each call creates fresh descriptors; nothing is cached here.
                return ArrayHelper.listOf(new SimpleFunctionDescriptor[] {
                        DescriptorFactory.createEnumValueOfMethod(desc),
                        DescriptorFactory.createEnumValuesMethod(desc),
                });
            default:
                // A scope not owned by a class gets an empty list instead of an entries property.
                if (!help.isClassOwned) {
                    return kotlin.collections.EmptyList.INSTANCE;
                }
                ClassDescriptor desc2 = help.ownerDescriptor;
                // If the factory returns null, listOfNotNull turns it into an empty list.
                return ArrayHelper.listOfNotNull(DescriptorFactory.createEnumEntriesProperty(desc2));
        }
    }
}
