/*
 * Gson adapter that wraps another adapter and handles JSON null itself. read returns null for a
 * null token, and write emits a null literal for a null value, so the delegate only ever sees
 * non-null data. Every other token and value passes straight through to the delegate.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    /**
     * The wrapped adapter; it is never called for nulls.
     */
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter2) {
        this.delegate = typeAdapter2;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // Peek token NULL is treated as JSON null, which is consumed here and returned as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value becomes a JSON null literal without calling the delegate.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, value);
        }
    }

    @Override
    public final String toString() {
        // Embeds the delegate's own toString; a delegate printing X gives NullSafeTypeAdapter[X].
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
