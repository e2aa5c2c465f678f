/*
 * Combines seven value providers into one provider whose value is a list of their current values.
 * Because the result is itself a ValueProvider, such factories can serve as inputs to other
 * providers.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Builds the list of its 7 inputs' values, in order, each asked anew. */
public final class SevenArgFactory implements ValueProvider {
    public final ValueProvider input1;
    public final ValueProvider input2;
    public final ValueProvider input3;
    public final ValueProvider input4;
    public final ValueProvider input5;
    public final ValueProvider input6;
    public final ValueProvider input7;

    public SevenArgFactory(ValueProvider input1, ValueProvider input2, ValueProvider input3, ValueProvider input4, ValueProvider input5, ValueProvider input6, ValueProvider input7) {
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
    }

    @Override
    public Object getValue() {
        // Inputs are read left to right, input1 first. Arrays.asList returns a fixed-size list
        // backed by its array, so elements can be set, but add or remove throws
        // UnsupportedOperationException.
        List<Object> values = Arrays.asList(this.input1.getValue(), this.input2.getValue(), this.input3.getValue(), this.input4.getValue(), this.input5.getValue(), this.input6.getValue(), this.input7.getValue());
        return values;
    }
}
