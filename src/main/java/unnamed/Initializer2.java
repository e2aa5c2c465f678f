package unnamed;

/**
 * One entry of a factory built by {@link MapBuilder}: the class it creates and the function that
 * creates it.
 */
public final class Initializer2 {
    public final ReflectedFunction clazz;
    public final ItemListener initializer;

    public Initializer2(ReflectedFunction clazz, ItemListener initializer) {
        // Both parts are stored as given, with no null check.
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
