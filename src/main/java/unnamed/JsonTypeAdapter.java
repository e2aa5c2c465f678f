package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Converts values of one type to and from JSON: read reads a value, write writes one.
 */
public abstract class JsonTypeAdapter {
    /**
     * Can fail on a malformed URL or an unknown host as well as on JSON of the wrong shape.
     */
    public abstract Object read(AdapterJsonReader in) throws MalformedURLException, UnknownHostException, JsonShapeException;

    public abstract void write(AdapterJsonWriter out, Object value) throws IOException;
}
