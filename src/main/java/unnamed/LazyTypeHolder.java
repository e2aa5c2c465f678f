/*
 * Annotation descriptor whose type is computed on demand: the constructor wraps a Compute task in
 * a LazyValue on the resolver context's storage, and getType reads it through the single property
 * delegate built in the static block. Source and outer type come from the optional parent context,
 * and type arguments are always ImeMode.EMPTY.
 */
package unnamed;

import java.util.Map;

public class LazyTypeHolder implements AnnotationDescriptor {
    public static final PropertyDelegate[] delegates;
    public final SourceElement source;
    public final FqName container;
    public final OuterType outerType;
    public final LazyValue typeLazy;

    static {
        DelegatingProperty mutablePropertyReference1Impl = new DelegatingProperty(LazyTypeHolder.class, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;", 0);
        delegates = new PropertyDelegate[]{
                ProviderHolder.provider.createProperty(mutablePropertyReference1Impl)
        };
    }

    public LazyTypeHolder(ResolverContext cipherParamsBuilder, ParentContext parentContext, FqName fqName) {
        this.container = fqName;
        // A null parent gives SourceElement.NONE here and a null outer type below.
        this.source = parentContext != null ? SourceFactory.sourceOf(parentContext) : SourceElement.NONE;
        this.typeLazy = new LazyValue(cipherParamsBuilder.storage, new Compute(11, cipherParamsBuilder, this, false));
        this.outerType = parentContext != null ? (OuterType) ListCopier.firstOrNull(parentContext.getArguments()) : null;
    }

    @Override
    public final SourceElement getSource() {
        return this.source;
    }

    @Override
    public final FqName getContainingDeclaration() {
        return this.container;
    }

    @Override
    public TypeRefBase getType() {
        // delegates holds exactly one entry, the one for the type property.
        PropertyDelegate property = delegates[0];
        return (TypeRefBase) Navigation.getLazyValue(this.typeLazy, property);
    }

    @Override
    public Map getTypeArguments() {
        return ImeMode.EMPTY;
    }
}
