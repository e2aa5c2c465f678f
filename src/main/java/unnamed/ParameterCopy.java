package unnamed;

import java.util.Objects;

// Parameter whose extra data is computed lazily from the given initializer.
public final class ParameterCopy extends ValueParameterBase {
    public final LazyValue annotationsHolder;

    public ParameterCopy(ContainingDeclaration containingDeclaration, ValueParameterBase original, int index, AnnotationSet annotationSet, DeclarationName name, TypeRefBase typeRefBase, boolean declaresDefault, boolean crossinline, boolean noinline, TypeRefBase varargType, SourceElementFactory sourceElementFactory, ValueFactory initializer) {
        super(containingDeclaration, original, index, annotationSet, name, typeRefBase, declaresDefault, crossinline, noinline, varargType, sourceElementFactory);
        // The initializer is only wrapped here; it runs when the lazy value is first read.
        this.annotationsHolder = new LazyValue(initializer);
    }

    @Override
    public final ValueParameterBase copy(CopyOwner copyOwner, DeclarationName name, int index) {
        // Annotations and type must be set before copying; a null throws NullPointerException.
        AnnotationSet annotations = Objects.requireNonNull(getAnnotations());
        TypeRefBase type = Objects.requireNonNull(getType());
        boolean declaresDefaultValue = declaresDefaultValue();
        IndexedAction initializer = new IndexedAction(5, this);
        // The copy has no original and an empty source element. Its lazy initializer is bound to
        // this parameter rather than to the copy.
        return new ParameterCopy(copyOwner, null, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, SourceElementFactory.EMPTY, initializer);
    }
}
