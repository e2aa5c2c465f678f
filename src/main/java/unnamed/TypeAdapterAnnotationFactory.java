/*
 * A Gson factory for types whose class carries a JsonAdapter annotation. It builds an instance of
 * the annotation's value class through Gson's ConstructorConstructor and uses it directly when it
 * is a TypeAdapter, or asks it for an adapter when it is a TypeAdapterFactory. When the annotation
 * requests it, the result is wrapped to pass nulls through, and factories can be cached per raw
 * type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeAdapterAnnotationFactory implements TypeAdapterFactory {
    public static final PlaceholderFactory defaultInstance = new PlaceholderFactory(0);
    /**
     * Maps each raw type to the first factory stored for it; putIfAbsent keeps one even when two
     * threads build factories for the same type at once.
     */
    public final ConcurrentHashMap adapterCache;
    public final ConstructorConstructor constructorConstructor;

    static {
        new PlaceholderFactory(0);
    }

    public TypeAdapterAnnotationFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        this.adapterCache = new ConcurrentHashMap<>();
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        JsonAdapter annotation = (JsonAdapter) typeToken.getRawType().getAnnotation(JsonAdapter.class);
        // Returning null tells Gson that this factory does not handle the type, so Gson tries its
        // other factories.
        if (annotation == null) {
            return null;
        }
        return getTypeAdapter(this.constructorConstructor, gson, typeToken, annotation, true);
    }

    public final TypeAdapter getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken typeToken, JsonAdapter annotation, boolean cache) {
        // A new instance is built on every call; with caching on, a factory built after the first
        // is discarded in favour of the stored one.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        boolean nullSafe = annotation.nullSafe();
        TypeAdapter typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else {
            if (!(instance instanceof TypeAdapterFactory)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            TypeAdapterFactory factory = (TypeAdapterFactory) instance;
            if (cache) {
                Class rawType = typeToken.getRawType();
                TypeAdapterFactory putIfAbsent = (TypeAdapterFactory) this.adapterCache.putIfAbsent(rawType, factory);
                if (putIfAbsent != null) {
                    factory = putIfAbsent;
                }
            }
            typeAdapter = factory.create(gson, typeToken);
        }
        // nullSafe wraps the adapter so that nulls are written and read without calling it; a null
        // adapter from the factory is returned unwrapped.
        if (typeAdapter != null && nullSafe) {
            return typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
