package unnamed;

import java.util.List;

/**
 * An array value of an annotation argument: its elements and the provider of its array type.
 */
public final class ListValue {
    public final List value;
    public final TypeProvider type;

    public ListValue(List value, TypeProvider type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
