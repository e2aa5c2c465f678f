package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a tree of JSON elements to a JSON writer: objects member by member, any other element as
 * its string value, a missing element as null.
 */
public final class JsonWriterUtil {
    public static final JsonWriterUtil INSTANCE = new JsonWriterUtil();

    private JsonWriterUtil() {
    }

    public static void write(JsonWriter writer, JsonElement element) throws IOException {
        if (element == null) {
            writer.nullValue();
        } else if (element instanceof JsonObject) {
            writer.beginObject();
            for (Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
                // Members come out in insertion order, since members is a LinkedHashMap.
                writer.name(member.getKey());
                write(writer, member.getValue());
            }
            writer.endObject();
        } else {
            // Every non-object element, numbers and booleans included, is written as a quoted
            // string.
            writer.value(element.getAsString());
        }
    }
}
