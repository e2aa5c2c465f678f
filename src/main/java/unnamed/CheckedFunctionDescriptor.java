package unnamed;

import java.util.List;

/**
 * A function descriptor as the checks (DescriptorCheck) see it: dispatchReceiver is its dispatch
 * receiver and extensionReceiver its extension receiver (null when absent); getValueParameters
 * gives its value parameters.
 */
public class CheckedFunctionDescriptor {
    /**
     * The receivers are not final and may be reassigned after construction.
     */
    public Object dispatchReceiver;
    public Object extensionReceiver;
    public final List valueParameters;

    public CheckedFunctionDescriptor(Object dispatchReceiver, Object extensionReceiver, List valueParameters) {
        this.dispatchReceiver = dispatchReceiver;
        this.extensionReceiver = extensionReceiver;
        this.valueParameters = valueParameters;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getValueParameters() {
        return this.valueParameters;
    }
}
