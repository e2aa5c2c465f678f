package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The attributes attached to a type (annotations and the like).
 */
public final class wo2 {
    public static final wo2 EMPTY = new wo2(Collections.emptyList());

    public final List attributes;

    public wo2(List attributes) {
        this.attributes = attributes;
    }
}
