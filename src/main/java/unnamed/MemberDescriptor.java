package unnamed;

/**
 * A member that can override another and be more specific than another.
 */
public interface MemberDescriptor {
    /** True when this member can override the other one. */
    boolean overrides(MemberDescriptor other);

    /** True when this member's signature is at least as specific as the other's. */
    boolean isMoreSpecificThan(MemberDescriptor other);
}
