/*
 * Gson factory that supplies one adapter for a base class. When matchMode is 0, it returns the
 * stored adapter only if the requested raw type is exactly the base class. Any other matchMode
 * wraps every assignable subtype in a HierarchyAdapter built from this factory and the concrete
 * raw type. Returning null makes Gson try its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class MatchingTypeAdapterFactory implements TypeAdapterFactory {

    public final int matchMode;
    public final Class<?> baseType;
    public final TypeAdapter typeAdapter;

    public MatchingTypeAdapterFactory(Class<?> baseType, TypeAdapter typeAdapter, int matchMode) {
        this.matchMode = matchMode;
        this.baseType = baseType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Example with baseType Number and a request for Integer: mode 0 returns null because
        // Integer is not Number, while mode 1 returns a HierarchyAdapter for Integer.
        switch (matchMode) {
            case 0: {
                // Exact type match only
                if (type.getRawType() == baseType) {
                    return typeAdapter;
                }
                return null;
            }
            default: {
                // Any subtype of the base type
                Class<?> rawType = type.getRawType();
                // isAssignableFrom also accepts the base class itself and classes implementing it
                // when it is an interface.
                if (baseType.isAssignableFrom(rawType)) {
                    return new HierarchyAdapter(this, rawType);
                }
                return null;
            }
        }
    }

    @Override
    public final String toString() {
        switch (matchMode) {
            // The StringBuilder capacities are only initial sizes, and longer type names simply
            // grow the buffer.
            case 0: {
                return new StringBuilder(28)
                    .append("Factory[type=").append(baseType.getName())
                    .append(",adapter=").append(typeAdapter)
                    .append("]")
                    .toString();
            }
            default: {
                return new StringBuilder(45)
                    .append("Factory[typeHierarchy=").append(baseType.getName())
                    .append(",adapter=").append(typeAdapter)
                    .append("]")
                    .toString();
            }
        }
    }
}
