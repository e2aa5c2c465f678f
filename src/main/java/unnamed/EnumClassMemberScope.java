package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Member scope built from Java class info. When the raw class is an enum, it also contributes the
 * synthesized valueOf, values and entries members.
 */
public final class EnumClassMemberScope extends ListingScope {

    public static final int DEFAULT_FLAGS = 0;

    public final JavaClassInfo classInfo;

    public final OwnerClass classDescriptor;

    public EnumClassMemberScope(ScopeContext c, JavaClassInfo classInfo, OwnerClass classDescriptor) {
        super(c, null);
        this.classInfo = classInfo;
        this.classDescriptor = classDescriptor;
    }

    /**
     * Members of kind 2 are unwrapped recursively to the members they override. The result must be
     * exactly one distinct member, or single() throws. For example, a wrapper over two wrappers of
     * M yields M.
     */
    public static CallableMember flattenTypeWrapper(CallableMember original) {
        if (original.getKind() != 2) {
            return original;
        } else {
            Iterable overridden = original.getOverridden();
            // Ten is the fallback capacity when the iterable's size is not known.
            Collection c = new ArrayList(CollectionUtil.collectionSizeOrDefault(overridden, 10));
            Iterator it = overridden.iterator();
            while (it.hasNext()) {
                CallableMember member = (CallableMember) it.next();
                c.add(flattenTypeWrapper(member));
            }
            // Duplicates are dropped first, so reaching the same member by several paths still
            // counts as one.
            Set distinct = ListCopier.toMutableSet((Iterable) c);
            return (CallableMember) ListCopier.single(ListCopier.toList(distinct));
        }
    }

    @Override
    public final ClassifierRef findBuiltInClass(IdentifierName name, LookupSite location) {
        // This scope never resolves classifiers itself.
        return null;
    }

    @Override
    public final Set computeFieldNames(KindFilter kindFilter, ItemListener nameFilter) {
        // No field names are contributed.
        return EmptyNameSet.INSTANCE;
    }

    @Override
    public final Set computeMethodNames(KindFilter kindFilter, ItemListener nameFilter) {
        // Declared method names plus the parent static scope's function names, plus valueOf and
        // values for enums.
        Set names = ListCopier.toMutableSet(((MemberIndex) declaredMembers.get()).getMethodNames());
        OwnerClass owner = this.classDescriptor;
        StaticScope scope = StaticScopes.parentStaticScope(owner);
        Set superNames;
        if (scope != null) {
            superNames = scope.getFunctionNames();
        } else {
            superNames = null;
        }

        // A missing parent scope adds no names.
        names.addAll(superNames == null ? EmptyNameSet.INSTANCE : superNames);
        if (this.classInfo.rawClass.isEnum()) {
            names.addAll(ArrayHelper.listOf(new IdentifierName[]{Registry.ENUM_VALUE_OF, Registry.ENUM_VALUES}));
        }

        ScopeContext context = this.ownerContext;
        MultiFactory resCache = (MultiFactory) ((ResolverComponents) context.components).extensions;
        names.addAll(new ArrayList());
        return names;
    }

    @Override
    public final void addSpecialMethods(IdentifierName name, ArrayList result) {
        ScopeContext context = this.ownerContext;
        MultiFactory extensionsProvider = (MultiFactory) ((ResolverComponents) context.components).extensions;
    }

    @Override
    public final MemberIndex getInnerClassifiers() {
        return new ClassMemberIndex(this.classInfo, MemberFilters.DECLARED_MEMBERS);
    }

    @Override
    public final void addFunctionsTo(LinkedHashSet result, IdentifierName name) {
        OwnerClass owner = this.classDescriptor;
        StaticScope scope = StaticScopes.parentStaticScope(owner);
        // The super functions are resolved against what is already in result. A missing parent
        // scope contributes none.
        result.addAll(ListUtil.resolveOverrides(name,
                scope == null ? EmptyNameSet.INSTANCE : ListCopier.toSet(scope.getFunctions(name, LookupSite.WHEN_GET_SUPER_MEMBERS)),
                result, owner, ((TypeCheckerHolder) ((ResolverComponents) this.ownerContext.components).settings).checker));
        if (this.classInfo.rawClass.isEnum()) {
            // valueOf and values are added only for enums and only on a matching name. A name can
            // match just one of them, hence the early return.
            if (name.equals(Registry.ENUM_VALUE_OF)) {
                result.add(DescriptorHelpers.createValueOfMethod(owner));
                return;
            }
            if (name.equals(Registry.ENUM_VALUES)) {
                result.add(DescriptorHelpers.createValuesMethod(owner));
            }
        }
    }

    @Override
    public final void onDescriptorsAdded(IdentifierName name, ArrayList result) {
        LinkedHashSet collected = new LinkedHashSet();
        NameLookup lookup = new NameLookup(17, name);
        OwnerClass owner = this.classDescriptor;
        // Walks the supertypes depth first, collecting the members matching this name into
        // collected.
        ImeUtils.walkDepthFirst(ListUtil.superclasses(owner), GraphEdges.SUPERTYPES, new SupertypeCollector(owner, collected, lookup));
        ScopeContext context = this.ownerContext;
        // With nothing declared, members are grouped by the member they unwrap to, and each group
        // is resolved separately. LinkedHashMap keeps groups in the order the walk found them.
        // Otherwise all collected members are resolved at once against the declared ones.
        if (result.isEmpty()) {
            Map groups = new LinkedHashMap();
            Iterator iterator = collected.iterator();
            while (iterator.hasNext()) {
                Object member = iterator.next();
                CallableMember groupKey = flattenTypeWrapper((CallableMember) member);
                Object group = groups.get(groupKey);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(groupKey, group);
                }

                ((List) group).add(member);
            }

            ArrayList merged = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                CollectionAdder.addAll(merged, ListUtil.resolveOverrides(name, (Collection) entry.getValue(), result, owner,
                        ((TypeCheckerHolder) ((ResolverComponents) context.components).settings).checker));
            }

            result.addAll(merged);
        } else {
            result.addAll(ListUtil.resolveOverrides(name, collected, result, owner,
                    ((TypeCheckerHolder) ((ResolverComponents) context.components).settings).checker));
        }

        // The entries property is added only for enums and only on a matching name. A null result
        // from the helper is skipped.
        if (this.classInfo.rawClass.isEnum() && name.equals(Registry.ENUM_ENTRIES)) {
            PropertyMember entriesProperty = DescriptorHelpers.createEntriesProperty(owner);
            if (entriesProperty != null) {
                result.add(entriesProperty);
            }
        }
    }

    @Override
    public final Set computeClassNames(KindFilter kindFilter) {
        // Starts from the declared field names, then adds field names found in supertypes, plus
        // entries for enums.
        Set names = ListCopier.toMutableSet(((MemberIndex) declaredMembers.get()).getFieldNames());
        MemberFilters selector = MemberFilters.FIELD_NAME_SELECTOR;
        OwnerClass owner = this.classDescriptor;
        ImeUtils.walkDepthFirst(ListUtil.superclasses(owner), GraphEdges.SUPERTYPES, new SupertypeCollector(owner, names, selector));
        if (this.classInfo.rawClass.isEnum()) {
            names.add(Registry.ENUM_ENTRIES);
        }

        return names;
    }

    @Override
    public final DeclarationOwner getStaticScope() {
        // The class descriptor itself serves as the static scope owner.
        return this.classDescriptor;
    }
}
