/*
 * A value type for a type: equality and hashing cover the classifier, the argument list and the
 * nullable flag, and toString renders source-like text from the classifier name, the arguments and
 * a trailing ?.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A type: its classifier, its type arguments and whether it is nullable.
 */
public final class TypeInfo {
    public final TypeKey classifier;
    public final List arguments;
    public final boolean nullable;

    public TypeInfo(TypeKey classifier, List arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    /** A non-null type without arguments. */
    public TypeInfo(TypeKey classifier) {
        this(classifier, Collections.emptyList(), false);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypeInfo)) {
            return false;
        }
        TypeInfo type = (TypeInfo) other;
        // Arguments are compared in order through List.equals, so the same arguments in a
        // different order give unequal types.
        return classifier.equals(type.classifier) && arguments.equals(type.arguments) && nullable == type.nullable;
    }

    @Override
    public int hashCode() {
        // With classifier hash h and argument hash a, the result is (h*31 + a)*31 + 1 when
        // nullable and (h*31 + a)*31 when not, so T and T? hash differently.
        return (classifier.hashCode() * 31 + arguments.hashCode()) * 31 + (nullable ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(classifier.toString());
        if (!arguments.isEmpty()) {
            text.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(arguments.get(i));
            }
            text.append('>');
        }
        // The ? goes after the closing >, so a nullable type with arguments ends in >?, and one
        // without arguments ends right after the class name.
        return nullable ? text.append('?').toString() : text.toString();
    }
}
