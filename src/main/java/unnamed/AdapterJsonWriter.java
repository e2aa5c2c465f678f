package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/**
 * The JSON writer the {@link JsonTypeAdapter} adapters write to.
 */
public class AdapterJsonWriter extends JsonWriter {
    /**
     * Adds nothing to Gson's JsonWriter, so writing behaves the same.
     */
    public AdapterJsonWriter(Writer out) {
        super(out);
    }
}
