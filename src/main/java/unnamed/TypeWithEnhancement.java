package unnamed;

/**
 * A type carrying an enhanced form: getOrigin is the original type, getEnhancement the enhancement.
 */
public interface TypeWithEnhancement {
    /**
     * TypeEnhancements.r0 follows getOrigin until it reaches a type without an enhancement.
     */
    UnwrappedKotlinType getOrigin();

    AbstractKotlinType getEnhancement();
}
