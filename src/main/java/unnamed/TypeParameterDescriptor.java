package unnamed;

import java.util.List;

/**
 * A type parameter of a reflected class: its name, variance, owner and upper bounds.
 */
public final class TypeParameterDescriptor implements KotlinClassifier {
    public final Object source;
    public final Object container;
    public final Object original;
    public final String name;
    public final TypeVariance variance;
    /**
     * upperBounds is not set by the constructor. It stays null until something assigns it.
     */
    public List upperBounds;

    public TypeParameterDescriptor(Object source, Object container, Object original, String name, TypeVariance variance) {
        this.source = source;
        this.container = container;
        this.original = original;
        this.name = name;
        this.variance = variance;
    }

    @Override
    public String toString() {
        // Prints only the name, without variance or bounds.
        return name;
    }
}
