package unnamed;

/**
 * Why a name is looked up in a scope.
 */
public enum LookupSite {
    FROM_BUILTINS
}
