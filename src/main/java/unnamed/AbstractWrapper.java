package unnamed;

/**
 * Wraps a message; copyBuilder gives a new wrapper of the same class over the same message.
 */
public abstract class AbstractWrapper implements Cloneable {
    public ProtoMessageBase instance;

    public AbstractWrapper(ProtoMessageBase instance) {
        this.instance = instance;
    }

    public final AbstractWrapper copyBuilder() {
        try {
            // Object.clone makes a shallow copy, so the new wrapper shares the same instance.
            return (AbstractWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
