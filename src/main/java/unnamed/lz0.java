package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/**
 * The JSON writer the {@link ln2} adapters write to.
 */
public class lz0 extends JsonWriter {
    public lz0(Writer out) {
        super(out);
    }
}
