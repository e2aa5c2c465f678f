package unnamed;

import kotlin.reflect.KVariance;

/**
 * A type argument: a type with its variance, or a star projection when both are null.
 */
public final class TypeArgument {
    public final KVariance variance;
    public final TypeInfo type;

    public TypeArgument(KVariance variance, TypeInfo type) {
        this.variance = variance;
        this.type = type;
    }

    /** The argument as source text; with qualified set, class names keep their package. */
    public String describe(boolean qualified) {
        // Either being null makes a star projection.
        if (variance == null || type == null) {
            return "*";
        }
        // Short form is the simple name plus ? when nullable, e.g. out String?; the qualified form
        // uses type.toString().
        String name = qualified ? type.toString() : type.classifier.jClass.getSimpleName() + (type.nullable ? "?" : "");
        switch (variance) {
            case IN:
                return "in " + name;
            case OUT:
                return "out " + name;
            // INVARIANT takes no keyword.
            default:
                return name;
        }
    }

    @Override
    public String toString() {
        return describe(true);
    }
}
