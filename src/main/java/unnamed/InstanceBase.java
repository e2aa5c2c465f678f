package unnamed;

/** Base of stateless marker instances that are told apart by identity only. */
public abstract class InstanceBase extends Action {
    @Override
    public String toString() {
        // Uses the identity hash, so two instances of one class print differently.
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
