package unnamed;

import java.util.List;

/**
 * A function descriptor as the checks (hi1) see it: r is its dispatch receiver and q its
 * extension receiver (null when absent); k0 gives its value parameters.
 */
public class hx0 {
    public Object r;
    public Object q;
    public final List valueParameters;

    public hx0(Object dispatchReceiver, Object extensionReceiver, List valueParameters) {
        this.r = dispatchReceiver;
        this.q = extensionReceiver;
        this.valueParameters = valueParameters;
    }

    public List k0() {
        return this.valueParameters;
    }
}
