/*
 * Supplies an ObjectTypeAdapter with the configured maxDepth only when the requested raw type is
 * exactly Object. It returns null for other types, which lets Gson move on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int maxDepth;

    public ObjectAdapterFactory(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        TypeAdapter result =
                type.getRawType() == Object.class ? new ObjectTypeAdapter(gson, maxDepth) : null;
        return result;
    }
}
