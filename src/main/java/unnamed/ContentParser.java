package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;

/** Reads a document of some format from a byte stream in the given charset. */
public interface ContentParser {
    /**
     * The returned document's type depends on the format.
     */
    Object parse(InputStream in, Charset charset);
}
