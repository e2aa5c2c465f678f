package unnamed;

/**
 * A compile-time constant: its value, and its type as resolved in a context.
 */
public abstract class ConstantValueBase {
    public final Object value;

    public ConstantValueBase(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The type comes from the given context; value alone carries none.
     */
    public abstract TypeRefBase resolve(ResolveContext context);
}
