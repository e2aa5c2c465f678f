package unnamed;

/**
 * A step a fragment runs just before it is attached.
 */
public abstract class kj0 {
    public abstract void a();
}
