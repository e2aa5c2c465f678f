package unnamed;

/**
 * Something that knows its own type.
 */
public interface TypedContract {
    /**
     * TypeInfo equality covers classifier, arguments and nullability.
     */
    TypeInfo getType();
}
