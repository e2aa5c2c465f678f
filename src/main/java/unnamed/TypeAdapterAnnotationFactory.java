package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves a type's adapter from the class annotation, building the named adapter or factory
 * through the constructor factory.
 */
public final class TypeAdapterAnnotationFactory implements AdapterFactory {
    public static final PlaceholderFactory defaultInstance = new PlaceholderFactory(0);
    public final ConcurrentHashMap adapterCache;
    public final ObjectConstructorFactory constructorConstructor;

    static {
        new PlaceholderFactory(0);
    }

    public TypeAdapterAnnotationFactory(ObjectConstructorFactory constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        this.adapterCache = new ConcurrentHashMap<>();
    }

    @Override
    public final TypeAdapter2 create(GsonInstance gson, TypeRef typeToken) {
        AdapterAnnotation annotation = (AdapterAnnotation) typeToken.getRawType().getAnnotation(AdapterAnnotation.class);
        if (annotation == null) {
            return null;
        }
        return getTypeAdapter(this.constructorConstructor, gson, typeToken, annotation, true);
    }

    /**
     * With cache true, the first factory stored for a raw type is reused on later calls; the
     * adapter itself is built on every call.
     */
    public final TypeAdapter2 getTypeAdapter(ObjectConstructorFactory constructorConstructor, GsonInstance gson, TypeRef typeToken, AdapterAnnotation annotation, boolean cache) {
        Object instance = constructorConstructor.getConstructor(TypeRef.get(annotation.value()), true).construct();
        boolean nullSafe = annotation.nullSafe();
        TypeAdapter2 typeAdapter;
        if (instance instanceof TypeAdapter2) {
            typeAdapter = (TypeAdapter2) instance;
        } else {
            if (!(instance instanceof AdapterFactory)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            AdapterFactory factory = (AdapterFactory) instance;
            if (cache) {
                Class rawType = typeToken.getRawType();
                // If two threads race, putIfAbsent keeps one factory and both threads use it.
                AdapterFactory putIfAbsent = (AdapterFactory) this.adapterCache.putIfAbsent(rawType, factory);
                if (putIfAbsent != null) {
                    factory = putIfAbsent;
                }
            }
            // A factory may return null; that null is returned without the null-safe wrapper.
            typeAdapter = factory.create(gson, typeToken);
        }
        // Only wraps when the annotation asks for it, so null handling stays with the adapter
        // otherwise.
        if (typeAdapter != null && nullSafe) {
            return typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
