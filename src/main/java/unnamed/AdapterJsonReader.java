package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * The JSON reader the {@link JsonTypeAdapter} adapters read from.
 */
public class AdapterJsonReader extends JsonReader {
    /**
     * Adds nothing to Gson's JsonReader, so reading behaves the same.
     */
    public AdapterJsonReader(Reader in) {
        super(in);
    }
}
