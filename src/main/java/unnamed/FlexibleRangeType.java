package unnamed;

/**
 * Flexible type spanning first (lower) to second (upper); most operations apply to both bounds and
 * rebuild the pair.
 */
public final class FlexibleRangeType extends AbstractDelegate implements TypeRefiner {
    @Override
    public final TypeRefBase replaceAttributes(TypeRefinementContext refinementContext) {
        // The context is ignored; a new instance with identical bounds is returned.
        return new FlexibleRangeType(this.first, this.second);
    }

    @Override
    public final ResolvedType replaceAnnotations(TypeRefinementContext refinementContext) {
        return new FlexibleRangeType(this.first, this.second);
    }

    @Override
    public final ResolvedType refineType(TypeRefBase typeRefBase) {
        ResolvedType typeDescriptor = typeRefBase.getTypeDescriptor();
        ResolvedType typeProjection;
        // A flexible descriptor is kept as is; a plain TypeRef becomes the range from itself to
        // its nullable form; any other kind throws.
        if (typeDescriptor instanceof AbstractDelegate) {
            typeProjection = typeDescriptor;
        } else if (typeDescriptor instanceof TypeRef) {
            TypeRef typeRef = (TypeRef) typeDescriptor;
            typeProjection = CoroutineSupport.flexibleType(typeRef, typeRef.makeNullable(true));
        } else {
            MultiKeyManager.throwUnknownType();
            return null;
        }
        return TypeChecks.inheritEnhancement(typeProjection, typeDescriptor);
    }

    @Override
    public final String toString() {
        // With bounds A and B this yields "(A..B)".
        return "(" + this.first + ".." + this.second + ")";
    }

    @Override
    public final String describe(TypeTextRenderer renderer, TypeTextRenderer options) {
        // Debug mode prints both bounds raw; otherwise the renderer decides how to show the pair.
        if (options.settings.getDebugMode()) {
            return "(" + renderer.renderType(this.first) + ".." + renderer.renderType(this.second) + ")";
        }
        return renderer.renderFlexibleType(renderer.renderType(this.first), renderer.renderType(this.second), Navigation.builtInsOf(this));
    }

    @Override
    public final ResolvedType substitute(TypeAttributes attributes) {
        return CoroutineSupport.flexibleType(this.first.withAttributes(attributes), this.second.withAttributes(attributes));
    }

    @Override
    public final boolean isDenotable() {
        TypeRefBase lower = this.first;
        // Denotable only when the lower bound is a type parameter and both bounds share one type
        // constructor.
        return (lower.getTypeConstructor().getDeclarationDescriptor() instanceof TypeParamDeclaration)
                && TypeChecks.areEqual(lower.getTypeConstructor(), this.second.getTypeConstructor());
    }

    @Override
    public final ResolvedType withNullability(boolean nullable) {
        // Nullability is applied to both bounds, so the range stays consistent.
        return CoroutineSupport.flexibleType(this.first.makeNullable(nullable), this.second.makeNullable(nullable));
    }

    @Override
    public final TypeRef getDelegate() {
        // The lower bound acts as the delegate.
        return this.first;
    }

    public FlexibleRangeType(TypeRef lower, TypeRef upper) {
        super(lower, upper);
    }
}
