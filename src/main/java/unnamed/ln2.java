package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Converts values of one type to and from JSON: b reads a value, c writes one.
 */
public abstract class ln2 {
    public abstract Object b(AdapterJsonReader in) throws MalformedURLException, UnknownHostException, ng1;

    public abstract void c(lz0 out, Object value) throws IOException;
}
