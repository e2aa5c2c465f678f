/*
 * provide returns the message instance held by the base wrapper, and clone delegates to
 * copyBuilder.
 */
package unnamed;

public final class WrappedCloneable extends AbstractWrapper implements ConfigProvider {
    public WrappedCloneable(ProtoMessageBase serializer) {
        super(serializer);
    }

    @Override
    public final ProtoMessageBase provide() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
