package unnamed;

/** Type of a ClassDescriptorBase member; no member of it is called yet. */
public interface MemberScope {
    /** The class or type alias of that name in this scope, or null. */
    ClassifierResult getContributedClassifier(SymbolName name, LookupLocation location);

    /** The declarations of this scope that the filter lets through. */
    java.util.Collection getContributedDescriptors(ScopeFilters filter);
}
