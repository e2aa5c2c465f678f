package unnamed;

import java.util.Arrays;
import java.util.List;

/** Builds the list of its 3 inputs' values, in order, each asked anew. kind tags the node. */
public final class TripleFactory implements ValueProvider {
    public final ValueProvider input1;
    public final ValueProvider input2;
    public final ValueProvider input3;
    public final int kind;

    public TripleFactory(ValueProvider input1, ValueProvider input2, ValueProvider input3, int kind) {
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Inputs are asked in order 1, 2, 3 on every call, with nothing cached; Arrays.asList
        // gives a fixed-size list.
        List<Object> values = Arrays.asList(this.input1.getValue(), this.input2.getValue(), this.input3.getValue());
        return values;
    }
}
