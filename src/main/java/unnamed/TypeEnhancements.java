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
        if (type instanceof mq2) {
            return r0(((mq2) type).i0(), enhancement);
        }
        if (enhancement == null || enhancement.equals(type)) {
            return type;
        }
        if (type instanceof pe2) {
            return new EnhancedForWarningsType((pe2) type, enhancement);
        }
        return type;
    }
}
