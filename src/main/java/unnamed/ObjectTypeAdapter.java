/*
 * Turns any JSON into Java collections and scalars by peeking at each token and recursing into
 * arrays and objects with a growing depth. Input nested too deeply fails with an IOException
 * before the container is read. Writing looks up Gson's adapter for the value's runtime class and
 * hands the value to it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any JSON value into plain objects (maps, lists, strings, doubles, booleans, null), nested
 * at most maxDepth levels; writes an object through the adapter of its runtime class.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public final Gson gson;
    public final int maxDepth;

    public ObjectTypeAdapter(Gson gson, int maxDepth) {
        this.gson = gson;
        this.maxDepth = maxDepth;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readValue(in, 0);
    }

    private Object readValue(JsonReader in, int depth) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY: {
                // The check comes before the container is entered: with maxDepth 1, [[1]] passes
                // at depth 0 but fails at the inner array at depth 1. Scalars are never limited.
                checkDepth(in, depth);
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readValue(in, depth + 1));
                }
                in.endArray();
                return list;
            }
            case BEGIN_OBJECT: {
                checkDepth(in, depth);
                // Keeps keys in document order; a repeated key keeps its last value.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), readValue(in, depth + 1));
                }
                in.endObject();
                return map;
            }
            case STRING:
                return in.nextString();
            case NUMBER:
                // Every number becomes a Double, so 3 reads as 3.0.
                return in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for tokens that cannot start a value, such as END_ARRAY or NAME.
                throw new IllegalStateException("Unexpected token " + token + "; at path " + in.getPath());
        }
    }

    private void checkDepth(JsonReader in, int depth) throws IOException {
        if (depth >= this.maxDepth) {
            throw new IOException("JSON nested deeper than " + this.maxDepth + " levels; at path " + in.getPath());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) this.gson.getAdapter(value.getClass());
        // A plain Object value maps back to an adapter of this kind, and calling it would only
        // call write again, so an empty JSON object is written instead.
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.write(out, value);
    }
}
