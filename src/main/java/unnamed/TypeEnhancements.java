package unnamed;

/**
 * Attaching enhanced forms to types.
 */
public final class TypeEnhancements {
    private TypeEnhancements() {
    }

    /**
     * Attaches an enhancement to a type: nothing changes when there is none (or it is the type
     * itself); a simple type is wrapped with it; a type already carrying one is rewrapped from its
     * original.
     */
    public static UnwrappedKotlinType r0(UnwrappedKotlinType type, AbstractKotlinType enhancement) {
        // An enhanced type is first reduced to its origin, so enhancements never nest and any
        // earlier enhancement is dropped.
        if (type instanceof TypeWithEnhancement) {
            return r0(((TypeWithEnhancement) type).getOrigin(), enhancement);
        }
        if (enhancement == null || enhancement.equals(type)) {
            return type;
        }
        if (type instanceof SimpleKotlinType) {
            return new EnhancedForWarningsType((SimpleKotlinType) type, enhancement);
        }
        // Other unwrapped types, such as flexible ones, come back unchanged and without the
        // enhancement.
        return type;
    }
}
