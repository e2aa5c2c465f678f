package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The attributes attached to a type (annotations and the like).
 */
public final class TypeAttributeList {
    /**
     * Shared empty instance; its list is immutable.
     */
    public static final TypeAttributeList EMPTY = new TypeAttributeList(Collections.emptyList());

    public final List attributes;

    public TypeAttributeList(List attributes) {
        this.attributes = attributes;
    }
}
