/*
 * Streams a value as JSON by dispatching on its runtime type. Strings, booleans and numbers become
 * JSON values. A LogBatch, map, collection or object array is opened and closed here, with encode
 * called again for each nested value. Any other object goes to an encoder found by its exact
 * class, and that encoder receives this context so it can write its own fields through encode.
 * Output sits in the JsonWriter until finish flushes it.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON: maps as objects, collections and arrays as arrays, strings, numbers and
 * booleans as values, any other object through the encoder registered for its class (or the
 * default encoder).
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, EncoderConfig.ObjectEncoder> objectEncoders;
    public final Map<Class<?>, EncoderConfig.ObjectEncoder> valueEncoders;
    public final EncoderConfig.ObjectEncoder defaultEncoder;
    /**
     * Applies only to map entries: a null value at the top level or inside an array is still
     * written as null.
     */
    public final boolean skipNulls;

    public JsonEncoderContext(Writer writer, Map<Class<?>, EncoderConfig.ObjectEncoder> objectEncoders, Map<Class<?>, EncoderConfig.ObjectEncoder> valueEncoders, EncoderConfig.ObjectEncoder defaultEncoder, boolean skipNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        // Null is handled first, so the type checks and getClass below never see it.
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof LogBatch) {
            jsonWriter.beginObject();
            jsonWriter.name("logRequest");
            encode(((LogBatch) value).logRequest);
            jsonWriter.endObject();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && skipNulls) {
                    continue;
                }
                // Keys are turned into names with String.valueOf, so the key 7 becomes "7" and a
                // null key becomes "null".
                jsonWriter.name(String.valueOf(e.getKey()));
                encode(e.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                encode(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : (Object[]) value) {
                encode(item);
            }
            jsonWriter.endArray();
        } else {
            // Lookup uses the exact class, so a subclass does not inherit its parent's encoder and
            // falls back to the default.
            EncoderConfig.ObjectEncoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = defaultEncoder;
            }
            if (encoder == null) {
                throw new EncoderFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            encoder.encode(value, this);
        }
        // Returning the context lets calls be chained.
        return this;
    }

    public void finish() throws IOException {
        // Flushes buffered output to the writer without closing it.
        jsonWriter.flush();
    }
}
