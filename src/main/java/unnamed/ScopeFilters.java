/*
 * Two flags pick what a scope listing includes: ALL takes classifiers and callables, CLASSIFIERS
 * only classifiers.
 */
package unnamed;

/**
 * Which kinds of declarations a scope listing includes.
 */
public final class ScopeFilters {
    public static final ScopeFilters ALL = new ScopeFilters(true, true);
    public static final ScopeFilters CLASSIFIERS = new ScopeFilters(true, false);

    public final boolean classifiers;
    public final boolean callables;

    public ScopeFilters(boolean classifiers, boolean callables) {
        this.classifiers = classifiers;
        this.callables = callables;
    }
}
