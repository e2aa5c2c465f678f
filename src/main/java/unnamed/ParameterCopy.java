/*
 * A value parameter descriptor that copies itself into a new owner, keeping annotations, type,
 * default flag and modifier flags.
 */
package unnamed;

import java.util.Objects;

// Parameter whose extra data is computed lazily from the given initializer.
public final class ParameterCopy extends ValueParameterDescriptor {
    public final LazyValue annotationsHolder;

    public ParameterCopy(CallableDescriptor containingDeclaration, ValueParameterDescriptor original, int index, Annotations annotationSet, SymbolName name, TypeRefBase typeRefBase, boolean declaresDefault, boolean crossinline, boolean noinline, TypeRefBase varargType, SourceElement sourceElementFactory, kotlin.jvm.functions.Function0 initializer) {
        super(containingDeclaration, original, index, annotationSet, name, typeRefBase, declaresDefault, crossinline, noinline, varargType, sourceElementFactory);
        this.annotationsHolder = new LazyValue(initializer);
    }

    @Override
    public final ValueParameterDescriptor copy(FunctionDescriptor copyOwner, SymbolName name, int index) {
        // Annotations and type must be non-null, or copy throws NullPointerException.
        Annotations annotations = Objects.requireNonNull(getAnnotations());
        TypeRefBase type = Objects.requireNonNull(getType());
        boolean declaresDefaultValue = declaresDefaultValue();
        ParameterInitializer initializer = new ParameterInitializer(5, this);
        // The copy records no original and has SourceElement.NONE as its source. Its lazy data
        // comes from a ParameterInitializer bound to this parameter, held in a fresh LazyValue of
        // its own.
        return new ParameterCopy(copyOwner, null, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargType, SourceElement.NONE, initializer);
    }
}
