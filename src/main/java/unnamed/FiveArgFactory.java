/*
 * Provider node that gathers five input providers' values into a fixed-size list each time it is
 * asked.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Builds the list of its 5 inputs' values, in order, each asked anew. kind tags the node. */
public final class FiveArgFactory implements ValueProvider {
    public final ValueProvider input1;
    public final ValueProvider input2;
    public final ValueProvider input3;
    public final ValueProvider input4;
    public final ValueProvider input5;
    public final int kind;

    public FiveArgFactory(ValueProvider input1, ValueProvider input2, ValueProvider input3, ValueProvider input4, ValueProvider input5, int kind) {
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Inputs are asked in order 1 to 5 on every call with nothing cached; Arrays.asList gives
        // a fixed-size list, so add or remove on the result throws UnsupportedOperationException.
        List<Object> values = Arrays.asList(this.input1.getValue(), this.input2.getValue(), this.input3.getValue(), this.input4.getValue(), this.input5.getValue());
        return values;
    }
}
