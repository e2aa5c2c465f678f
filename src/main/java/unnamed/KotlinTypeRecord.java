package unnamed;

import java.util.List;

/**
 * A type built from metadata for reflection: classifier, arguments (TypeProjection), nullability,
 * annotations, outer type and flags.
 */
public final class KotlinTypeRecord extends MetadataType {
    /** What the type is built on: a KotlinClassifier, a reflected class or a type parameter. */
    public final Object classifier;
    /**
     * Must not be null, since toString calls isEmpty; a type without arguments holds an empty
     * list.
     */
    public final List arguments;
    public final boolean isMarkedNullable;
    public final List annotations;
    public final KotlinTypeRecord outerType;
    public final boolean isDefinitelyNonNull;
    public final boolean isNothing;
    public final boolean isSuspend;
    /** The mutable collection class (MutableCollectionKClass) of a mutable collection type, else null. */
    public final Object mutableCollectionClass;
    public final Action1 computeJavaType;

    public KotlinTypeRecord(Object classifier, List arguments, boolean isMarkedNullable, List annotations,
            KotlinTypeRecord outerType, boolean isDefinitelyNonNull, boolean isNothing, boolean isSuspend,
            Object mutableCollectionClass, Action1 computeJavaType) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.isMarkedNullable = isMarkedNullable;
        this.annotations = annotations;
        this.outerType = outerType;
        this.isDefinitelyNonNull = isDefinitelyNonNull;
        this.isNothing = isNothing;
        this.isSuspend = isSuspend;
        this.mutableCollectionClass = mutableCollectionClass;
        this.computeJavaType = computeJavaType;
    }

    @Override
    public String toString() {
        // Display text only: classifier, then the argument list when there is one, then "?" when
        // marked nullable. A classifier printing as Map with arguments K and V gives "Map[K, V]?".
        // Annotations, outer type and the other flags are left out.
        return classifier + (arguments.isEmpty() ? "" : arguments.toString()) + (isMarkedNullable ? "?" : "");
    }
}
