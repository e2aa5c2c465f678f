/*
 * Describes one value parameter of a callable: its position, default-value and inline flags,
 * vararg element type, and a link to the descriptor it was derived from. The original links form a
 * chain that ends at a descriptor pointing to itself, and getOriginal, getOriginalDescriptor and
 * getSourceDescriptor all return that root. Overridden parameters are found by position in each
 * overridden callable of the owner, and copy rebuilds the parameter as a new root under another
 * owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public class ValueParameterDescriptor extends VariableDescriptorBase
        implements ValueParameterDeclaration {
    public final int parameterIndex;
    public final boolean hasDefaultValue;
    public final boolean isCrossinline;
    public final boolean isNoinline;
    public final TypeRefBase varargType;
    public final ValueParameterDescriptor original;

    public ValueParameterDescriptor(CallableDescriptor containingDeclaration, ValueParameterDescriptor original, int parameterIndex, Annotations annotations, SymbolName name, TypeRefBase outType, boolean hasDefaultValue, boolean isCrossinline, boolean isNoInline, TypeRefBase varargElementType, SourceElement source) {
        // 调用父类构造函数
        super(containingDeclaration, annotations, name, outType, source);

        // 确保参数不为空
        containingDeclaration.getClass();
        // These null checks run after super(...), which Java requires first, so a null argument
        // reaches the superclass constructor before failing here.
        annotations.getClass();
        name.getClass();
        outType.getClass();
        source.getClass();

        // 设置成员变量
        this.parameterIndex = parameterIndex;
        this.hasDefaultValue = hasDefaultValue;
        this.isCrossinline = isCrossinline;
        this.isNoinline = isNoInline;
        this.varargType = varargElementType;

        // 设置 original，如果为空则设为自身
        this.original = original == null ? this : original;
    }

    @Override
    public final Object accept(Visitor visitor, Object data) {
        return visitor.visitValueParameter(this, data);
    }

    @Override
    public final Visibility getVisibility() {
        Visibility visibility = Visibilities.LOCAL;
        return visibility;
    }

    @Override
    public final boolean isVar() {
        return false;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Iterable overriddenDescriptors = getContainingDeclaration().getOverriddenDescriptors();
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(overriddenDescriptors, 10));
        Iterator it = overriddenDescriptors.iterator();
        while (it.hasNext()) {
            // Assumes every overridden callable has a parameter at parameterIndex. Example: index
            // 1 takes the second parameter of each overridden function.
            arrayList.add((ValueParameterDescriptor) ((CallableDescriptor) it.next()).getValueParameters().get(this.parameterIndex));
        }
        return arrayList;
    }

    @Override
    public final SubstitutableDescriptor getOriginalDescriptor() {
        return getOriginal();
    }

    @Override
    public final SubstitutableDescriptor substitute(TypeSubstitutor substitutor) {
        substitutor.getClass();
        // Only an empty substitution is supported, returning this unchanged; any other throws
        // UnsupportedOperationException.
        if (substitutor.substitution.isEmpty()) {
            return this;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final ClassDescriptor getContainingClass() {
        return null;
    }

    @Override
    public final CallableDescriptor getContainingDeclaration() {
        DeclarationDescriptor containingDeclaration = super.getContainingDeclaration();
        // The owner must be a CallableDescriptor; any other type fails this cast with
        // ClassCastException.
        return (CallableDescriptor) containingDeclaration;
    }

    public ValueParameterDescriptor copy(FunctionDescriptor newOwner, SymbolName newName, int newIndex) {
        Annotations annotations = this.getAnnotations();
        Objects.requireNonNull(annotations);
        TypeRefBase type = this.getType();
        Objects.requireNonNull(type);
        // Uses declaresDefaultValue rather than the raw flag, so the copy drops the default when
        // the current owner's kind is 2.
        boolean declaresDefaultValue = this.declaresDefaultValue();
        TypeRefBase typeRefBase2 = this.varargType;

        EmptySourceElement source = SourceElement.NONE;

        // Passing null as original makes the copy its own root, and its source is
        // SourceElement.NONE.
        return new ValueParameterDescriptor(newOwner, null, newIndex, annotations, newName, type, declaresDefaultValue, this.isCrossinline, this.isNoinline, typeRefBase2, source);
    }

    /**
     * True only when hasDefaultValue is set and the owner's kind is not 2. In that case the owner
     * must be a TypedDeclaration.
     */
    public final boolean declaresDefaultValue() {
        if (this.hasDefaultValue) {
            DeclarationDescriptor containingDeclaration = getContainingDeclaration();
            if (((TypedDeclaration) containingDeclaration).getKind() != 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ValueParameterDescriptor getOriginal() {
        ValueParameterDescriptor cls = this.original;
        if (cls == this) {
            return this;
        }
        // Recursion follows the chain until a descriptor is its own original. Example: if
        // a.original is b and b.original is b, a.getOriginal() returns b.
        return cls.getOriginal();
    }

    @Override
    public final DeclarationDescriptor getSourceDescriptor() {
        return getOriginal();
    }
}
