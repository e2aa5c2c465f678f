/*
 * Holds five Bindings, one per Scope, created once when the class initializes. obtain resolves a
 * class only through the primary binding and returns the result as an Injectable.
 */
package unnamed;

public abstract class Injector {
    public static final Binding primary;
    public static final Binding secondary;
    public static final Binding tertiary;
    public static final Binding quaternary;
    public static final Binding quinary;

    static {
        primary = new Binding(Scope.PRIMARY);
        secondary = new Binding(Scope.SECONDARY);
        tertiary = new Binding(Scope.TERTIARY);
        quaternary = new Binding(Scope.QUATERNARY);
        quinary = new Binding(Scope.QUINARY);
    }

    public static final Injectable obtain(Class cls) {
        Object resolve = primary.resolve(cls);
        // Calling getClass on a null result throws NullPointerException, so a failed resolve
        // surfaces before the cast.
        resolve.getClass();
        return (Injectable) resolve;
    }
}
