package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Wraps an adapter so JSON null reads and writes never reach the delegate.
 */
public final class NullSafeTypeAdapter extends TypeAdapter2 {
    public final TypeAdapter2 delegate;

    public NullSafeTypeAdapter(TypeAdapter2 typeAdapter2) {
        this.delegate = typeAdapter2;
    }

    @Override // unnamed.TypeAdapter2
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonReadException {
        // Peek token 9 is treated as JSON null, which is consumed here and returned as null.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader);
    }

    @Override // unnamed.TypeAdapter2
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value is written as JSON null rather than passed on.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, value);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
