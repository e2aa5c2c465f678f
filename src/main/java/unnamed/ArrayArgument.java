package unnamed;

import java.util.ArrayList;

/**
 * An annotation argument that is an array of arguments.
 */
public final class ArrayArgument extends AnnotationValue {
    public final ArrayList elements;

    public ArrayArgument(ArrayList elements) {
        // The superclass holds the same list, so a change made through either field shows in both.
        super(elements);
        this.elements = elements;
    }
}
