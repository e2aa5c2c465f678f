package unnamed;

/**
 * The providers of a small dependency graph built from an application context
 * (DictionaryDatabaseInitializer.buildGraph); rootProvider gives the graph's top value.
 */
public final class ComponentGraph {
    /**
     * Every provider starts null and is set from outside this class.
     */
    public ValueProvider baseProvider;
    public ContextInstanceFactory contextFactory;
    public ValueProvider contextProvider;
    public ContextModuleFactory contextModuleFactory;
    public ValueProvider sharedProvider;
    public ValueProvider rootProvider;
}
