/*
 * Descriptor scope that exposes a class's member functions and properties from two lazily computed
 * lists. MemberListLoader builds each list on first access through the given StorageManager, with
 * index 0 for functions and 1 for properties. Name lookups filter the matching list by exact name,
 * and the descriptor listing returns functions followed by properties. Classifier lookup always
 * yields nothing. The static delegates array supplies the property references that
 * Navigation.getValue needs to read each lazy value.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public final class ClassMemberScope extends EmptyDescriptorScope {
    public final ClassDescriptor ownerDescriptor;
    public final boolean isClassOwned;
    public final NotNullLazyValue functionsLazy;
    public final NotNullLazyValue propertiesLazy;
    // Property references for the lazily computed "functions" and "properties" lists
    public static final KProperty[] delegates = {ProviderHolder.provider.wrap(new DelegatingProperty(ClassMemberScope.class, "functions", "getFunctions()Ljava/util/List;", 0)), StringUtils.createProperty(ClassMemberScope.class, "properties", "getProperties()Ljava/util/List;", 0, ProviderHolder.provider)};

    /**
     * The getClass calls throw NullPointerException on null arguments, so they act as non-null
     * checks here and in the methods below.
     */
    public ClassMemberScope(StorageManager storageManager, ClassDescriptor classDescriptor, boolean isClassOwned) {
        storageManager.getClass();
        this.ownerDescriptor = classDescriptor;
        this.isClassOwned = isClassOwned;
        // Nothing is loaded here; each list is computed on its first read and reused afterwards.
        this.functionsLazy = new NotNullLazyValue(storageManager, new MemberListLoader(this, 0));
        this.propertiesLazy = new NotNullLazyValue(storageManager, new MemberListLoader(this, 1));
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation lookupLocation) {
        name.getClass();
        lookupLocation.getClass();
        // Classifiers are never contributed, whatever the name.
        return null;
    }

    @Override
    public final Collection getContributedFunctions(Name name, LookupLocation lookupLocation) {
        name.getClass();
        KProperty property = delegates[0];
        Iterable iterable = (List) Navigation.getValue(this.functionsLazy, property);
        SmartList result = new SmartList();
        // A linear scan collects every function whose name equals the requested one, so all
        // overloads are returned; no match gives an empty list.
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((SimpleFunctionDescriptor) obj).getName(), name)) {
                result.add(obj);
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter descriptorKindFilter, Function1 itemListener) {
        descriptorKindFilter.getClass();
        KProperty[] kPropertyArr = delegates;
        KProperty property = kPropertyArr[0];
        List list = (List) Navigation.getValue(this.functionsLazy, property);
        KProperty property2 = kPropertyArr[1];
        // The filter is only null-checked. Functions come first and properties second, each taken
        // from its cached list.
        return ListCopier.plus(list, (List) Navigation.getValue(this.propertiesLazy, property2));
    }

    @Override
    public final Collection getContributedVariables(Name name, LookupLocation lookupLocation) {
        name.getClass();
        KProperty property = delegates[1];
        Iterable iterable = (List) Navigation.getValue(this.propertiesLazy, property);
        SmartList result = new SmartList();
        // Same scan as for functions, over the property list.
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((PropertyDescriptor) obj).getName(), name)) {
                result.add(obj);
            }
        }
        return result;
    }
}
