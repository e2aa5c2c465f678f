package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Reflective view of a function; equals and hashCode are redeclared so implementations define
 * identity themselves.
 */
public interface ReflectedFunction extends ElementAnnotationsOwner, ReflectedFunctionBase, ReflectedClassifier {
    List getElementList();

    @Override
    boolean equals(Object other);

    List getTypeParameters();

    @Override
    int hashCode();

    String getDisplayName();

    Collection getAnnotations();

    boolean isSuspend();

    boolean matches(Object value);

    boolean isVarargs();

    String getDescriptorString();

    /** The JVM name of the class this stands for. */
    String getJvmName();

    /** The same as matches. */
    default boolean matchesArgument(Object value) {
        return matches(value);
    }

    /** The element list under the name some callers use. */
    default List getValueParameters() {
        return getElementList();
    }
}
