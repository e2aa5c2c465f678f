/*
 * Lazy scope of a Java class's static members for Kotlin reflection's descriptor resolution. It
 * indexes only the class's static members and merges in statics inherited from supertypes. For
 * enum classes it also adds the synthetic valueOf, values and entries members, and it never
 * contributes classifiers. Function names and functions come from the parent Java static class
 * scope, while property names and properties come from a depth-first walk over supertypes with
 * SupertypeCollector. Gathered statics are resolved through DescriptorResolverUtils, using the
 * resolver components' error reporter and overriding util.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.UtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class EnumClassMemberScope extends LazyJavaStaticScope {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Java class model whose static members are indexed; its isEnum flag decides whether the enum
     * members are added.
     */
    public final JavaClass classInfo;

    /**
     * Descriptor that owns every member this scope builds and whose supertypes are searched for
     * inherited statics.
     */
    public final JavaClassDescriptor classDescriptor;

    public EnumClassMemberScope(LazyJavaResolverContext c, JavaClass classInfo, JavaClassDescriptor classDescriptor) {
        super(c);
        this.classInfo = classInfo;
        this.classDescriptor = classDescriptor;
    }

    /**
     * Fake overrides are unwrapped recursively to the members they override. The result must be
     * exactly one distinct member, or single() throws. For example, a wrapper over two wrappers of
     * M yields M.
     */
    public static CallableMemberDescriptor flattenTypeWrapper(CallableMemberDescriptor original) {
        if (original.getKind() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            return original;
        } else {
            Iterable overridden = original.getOverriddenDescriptors();
            Collection c = new ArrayList(CollectionUtil.collectionSizeOrDefault(overridden, 10));
            Iterator it = overridden.iterator();
            while (it.hasNext()) {
                CallableMemberDescriptor member = (CallableMemberDescriptor) it.next();
                c.add(flattenTypeWrapper(member));
            }
            Set distinct = ListCopier.toMutableSet((Iterable) c);
            return (CallableMemberDescriptor) ListCopier.single(ListCopier.toList(distinct));
        }
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
        return null;
    }

    @Override
    public final Set computeClassNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set computeFunctionNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        // Starts from the names of declared static methods. It adds every function name of the
        // parent static scope when one exists, and valueOf and values for enums. The set is copied
        // into a mutable one so these adds work.
        Set names = ListCopier.toMutableSet(getDeclaredMemberIndex().invoke().getMethodNames());
        JavaClassDescriptor owner = this.classDescriptor;
        LazyJavaStaticClassScope scope = UtilKt.getParentJavaStaticClassScope(owner);
        Set superNames;
        if (scope != null) {
            superNames = scope.getFunctionNames();
        } else {
            superNames = null;
        }

        names.addAll(superNames == null ? EmptySet.INSTANCE : superNames);
        if (this.classInfo.isEnum()) {
            names.addAll(ArrayHelper.listOf(new Name[]{StandardNames.ENUM_VALUE_OF, StandardNames.ENUM_VALUES}));
        }

        LazyJavaResolverContext context = getC();
        SyntheticJavaPartsProvider resCache = context.getComponents().getSyntheticPartsProvider();
        names.addAll(new ArrayList());
        return names;
    }

    @Override
    public final void computeImplicitlyDeclaredFunctions(Collection result, Name name) {
        LazyJavaResolverContext context = getC();
        SyntheticJavaPartsProvider extensionsProvider = context.getComponents().getSyntheticPartsProvider();
    }

    @Override
    public final DeclaredMemberIndex computeMemberIndex() {
        // Only static members belong to this scope.
        return new ClassDeclaredMemberIndex(this.classInfo, JavaMember::isStatic);
    }

    @Override
    public final void computeNonDeclaredFunctions(Collection result, Name name) {
        JavaClassDescriptor owner = this.classDescriptor;
        LazyJavaStaticClassScope scope = UtilKt.getParentJavaStaticClassScope(owner);
        JavaResolverComponents components = getC().getComponents();
        // Inherited static functions with this name come from the parent static scope, or from an
        // empty set when there is none. They are resolved against the functions already in result,
        // and the resolved ones are appended.
        result.addAll(DescriptorResolverUtils.resolveOverridesForStaticMembers(name,
                scope == null ? EmptySet.INSTANCE : CollectionsKt.toSet(scope.getContributedFunctions(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)),
                result, owner, components.getErrorReporter(), components.getKotlinTypeChecker().getOverridingUtil()));
        // For enums, the synthetic valueOf or values method is created for the owner when the name
        // matches. The early return skips the values check once valueOf has matched.
        if (this.classInfo.isEnum()) {
            if (name.equals(StandardNames.ENUM_VALUE_OF)) {
                result.add(DescriptorFactory.createEnumValueOfMethod(owner));
                return;
            }
            if (name.equals(StandardNames.ENUM_VALUES)) {
                result.add(DescriptorFactory.createEnumValuesMethod(owner));
            }
        }
    }

    @Override
    public final void computeNonDeclaredProperties(Name name, Collection result) {
        LinkedHashSet collected = new LinkedHashSet();
        Function1<MemberScope, Collection> lookup = scope -> scope.getContributedVariables(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS);
        JavaClassDescriptor owner = this.classDescriptor;
        // Runs a depth-first walk from the owner with SupertypeCollector.SUPERTYPES as the edges;
        // the collector applies the lookup to supertype scopes and fills the collected set.
        DFS.dfs(java.util.Collections.<ClassDescriptor>singletonList(owner), SupertypeCollector.SUPERTYPES, new SupertypeCollector(owner, collected, lookup));
        JavaResolverComponents components = getC().getComponents();
        // When this class declares no property of the name, gathered properties are grouped by the
        // real member they unwrap to, and overrides are resolved per group. For example, fake
        // overrides of field F reached through supertypes A and B fall into one group keyed by F.
        // Otherwise all gathered properties are resolved together against the declared ones.
        if (result.isEmpty()) {
            Map groups = new LinkedHashMap();
            Iterator iterator = collected.iterator();
            while (iterator.hasNext()) {
                Object member = iterator.next();
                CallableMemberDescriptor groupKey = flattenTypeWrapper((CallableMemberDescriptor) member);
                Object group = groups.get(groupKey);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(groupKey, group);
                }

                ((List) group).add(member);
            }

            ArrayList merged = new ArrayList();
            // The LinkedHashMap keeps groups in first-seen order, so the order of results follows
            // the order of the walk.
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                merged.addAll(DescriptorResolverUtils.resolveOverridesForStaticMembers(name, (Collection) entry.getValue(), result, owner,
                        components.getErrorReporter(), components.getKotlinTypeChecker().getOverridingUtil()));
            }

            result.addAll(merged);
        } else {
            result.addAll(DescriptorResolverUtils.resolveOverridesForStaticMembers(name, collected, result, owner,
                    components.getErrorReporter(), components.getKotlinTypeChecker().getOverridingUtil()));
        }

        // For enums the entries property is added when it is asked for, unless the factory returns
        // null for this owner.
        if (this.classInfo.isEnum() && name.equals(StandardNames.ENUM_ENTRIES)) {
            PropertyDescriptor entriesProperty = DescriptorFactory.createEnumEntriesProperty(owner);
            if (entriesProperty != null) {
                result.add(entriesProperty);
            }
        }
    }

    @Override
    public final Set computePropertyNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        // Property names are the declared static field names, plus the variable names of each
        // supertype scope reached by the depth-first walk, plus entries for enums.
        Set names = ListCopier.toMutableSet(getDeclaredMemberIndex().invoke().getFieldNames());
        Function1<MemberScope, Collection> selector = MemberScope::getVariableNames;
        JavaClassDescriptor owner = this.classDescriptor;
        DFS.dfs(java.util.Collections.<ClassDescriptor>singletonList(owner), SupertypeCollector.SUPERTYPES, new SupertypeCollector(owner, names, selector));
        if (this.classInfo.isEnum()) {
            names.add(StandardNames.ENUM_ENTRIES);
        }

        return names;
    }

    @Override
    public final JavaClassDescriptor getOwnerDescriptor() {
        return this.classDescriptor;
    }
}
