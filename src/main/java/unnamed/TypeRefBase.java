package unnamed;

import java.util.List;

/** A type: its constructor, its arguments (TypeProjection) and whether it is marked nullable. */
public abstract class TypeRefBase implements ResolvedType {
    /**
     * May be null. TypeRefUtil.resolveOrNull treats such a type as unresolvable.
     */
    public abstract EntitySetContract getConstructor();

    public abstract List getArguments();

    public abstract boolean isMarkedNullable();

    /** This type with its nullable mark set to nullable. */
    public abstract TypeRefBase makeNullableAsSpecified(boolean nullable);

    /** The type itself, unwrapped. */
    public TypeRefBase self() {
        // Returns this unless a subclass overrides it to give an inner type.
        return this;
    }
}
