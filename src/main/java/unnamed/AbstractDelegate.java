/*
 * Forwards source, items, flags, state and the enabled check to the type getDelegate returns, and
 * holds two type references fixed at construction; subclasses pick the delegate and supply
 * describe, while toString uses the verbose renderer.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDelegate extends AbstractConfigBuilder implements BoundedType {

    public final TypeRef first;
    public final TypeRef second;

    public AbstractDelegate(TypeRef first, TypeRef second) {
        super();
        this.first = first;
        this.second = second;
    }

    public abstract String describe(TypeRenderer renderer, TypeRenderer other);

    /**
     * Called again on every forwarded query, so it must not return null; getSource is the only
     * forwarder that subclasses can override.
     */
    public abstract TypeRef getDelegate();

    @Override
    public LookupScope getSource() {
        return getDelegate().getSource();
    }

    @Override
    public final List getItems() {
        return getDelegate().getItems();
    }

    @Override
    public final TypeHead getFlags() {
        return getDelegate().getFlags();
    }

    @Override
    public final EntitySetContract getState() {
        return getDelegate().getState();
    }

    @Override
    public final boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    @Override
    public String toString() {
        return TypeRenderer.VERBOSE.render(this);
    }
}
