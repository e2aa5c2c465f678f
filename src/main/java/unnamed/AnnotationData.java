package unnamed;

import java.util.Map;

/**
 * An annotation read from metadata: its class (slash-separated name) and its arguments
 * (AnnotationValue) by name.
 */
public final class AnnotationData {
    public final String typeName;
    /**
     * Maps argument names to AnnotationValue; the entries are not checked here.
     */
    public final Map arguments;

    public AnnotationData(String typeName, Map arguments) {
        this.typeName = typeName;
        this.arguments = arguments;
    }
}
