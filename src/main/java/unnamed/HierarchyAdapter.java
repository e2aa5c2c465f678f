package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter handed out for one subtype of a factory's base type: writes and reads go to the
 * factory's shared adapter, and a value read that is not of the requested subtype is refused.
 */
public final class HierarchyAdapter extends TypeAdapter {
    public final MatchingTypeAdapterFactory factory;
    public final Class<?> requestedType;

    public HierarchyAdapter(MatchingTypeAdapterFactory factory, Class<?> requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Writes are not checked against requestedType; whatever the shared adapter accepts is
        // written.
        this.factory.typeAdapter.write(out, value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        Object result = this.factory.typeAdapter.read(in);
        // Null passes through. A value of another subtype fails, naming the expected class, the
        // actual class and the JSON path.
        if (result != null && !this.requestedType.isInstance(result)) {
            throw new JsonSyntaxException("Expected a " + this.requestedType.getName() + " but was "
                    + result.getClass().getName() + "; at path " + in.getPreviousPath());
        }
        return result;
    }
}
