package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * The JSON reader the {@link JsonTypeAdapter} adapters read from.
 */
public class fz0 extends JsonReader {
    public fz0(Reader in) {
        super(in);
    }
}
