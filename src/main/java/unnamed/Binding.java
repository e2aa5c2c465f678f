package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Binding of one scope: resolving a class gives that scope's single instance of it, made with the
 * class's no-argument constructor on first use.
 */
public final class Binding {
    public final Scope scope;
    public final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public Binding(Scope scope) {
        this.scope = scope;
    }

    public Object resolve(Class cls) {
        Object instance = instances.get(cls);
        // Fast path for a class that already has an instance in this scope.
        if (instance != null) {
            return instance;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            // Makes private no-argument constructors usable as well.
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName() + " in scope " + scope, e);
        }
        // Two threads may each construct an instance. putIfAbsent keeps the first one stored, so
        // every caller gets the same instance, though the constructor may run more than once.
        Object previous = instances.putIfAbsent(cls, instance);
        return previous != null ? previous : instance;
    }
}
