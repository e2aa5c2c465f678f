package unnamed;

import java.util.Collection;

/**
 * Collects the members handed to it into its target collection (kind 21: conflicting members).
 */
public final class DispatchCallback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a Collection; otherwise invoke throws ClassCastException.
     */
    public void invoke(Object member) {
        ((Collection) target).add(member);
    }
}
