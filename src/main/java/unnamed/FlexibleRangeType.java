/*
 * Models a flexible Kotlin type as a lower..upper pair of simple types. Each transformation
 * (refinement, attribute replacement, nullability) is applied to both bounds and the pair is
 * rebuilt, mostly through KotlinTypeFactory.flexibleType. The lower bound serves as the delegate,
 * and the type also acts as a custom type parameter whose substitution turns a simple type into a
 * flexible one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.types.CustomTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class FlexibleRangeType extends FlexibleType implements CustomTypeParameter {
    @Override
    public final FlexibleType refine(KotlinTypeRefiner refinementContext) {
        // Both bounds are refined with the context and a new instance is returned.
        return new FlexibleRangeType((SimpleType) refinementContext.refineType(getLowerBound()), (SimpleType) refinementContext.refineType(getUpperBound()));
    }

    @Override
    public final KotlinType substitutionResult(KotlinType typeRefBase) {
        // A flexible replacement is kept as is. A simple type T becomes the flexible type T..T?.
        // Any other unwrapped kind goes to MultiKeyManager.throwUnknownType.
        UnwrappedType typeDescriptor = typeRefBase.unwrap();
        UnwrappedType typeProjection;
        if (typeDescriptor instanceof FlexibleType) {
            typeProjection = typeDescriptor;
        } else if (typeDescriptor instanceof SimpleType) {
            SimpleType typeRef = (SimpleType) typeDescriptor;
            typeProjection = KotlinTypeFactory.flexibleType(typeRef, typeRef.makeNullableAsSpecified(true));
        } else {
            MultiKeyManager.throwUnknownType();
            return null;
        }
        // Copies any enhancement carried by the original unwrapped type onto the result.
        return TypeWithEnhancementKt.inheritEnhancement(typeProjection, typeDescriptor);
    }

    @Override
    public final String toString() {
        // Plain form of the two bounds, for example "(Int..Int?)".
        return "(" + getLowerBound() + ".." + getUpperBound() + ")";
    }

    @Override
    public final String render(DescriptorRenderer renderer, DescriptorRendererOptions options) {
        // Debug mode prints both bounds raw; otherwise the renderer's renderFlexibleType combines
        // them using the type's built-ins.
        if (options.getDebugMode()) {
            return "(" + renderer.renderType(getLowerBound()) + ".." + renderer.renderType(getUpperBound()) + ")";
        }
        return renderer.renderFlexibleType(renderer.renderType(getLowerBound()), renderer.renderType(getUpperBound()), TypeUtilsKt.getBuiltIns(this));
    }

    @Override
    public final UnwrappedType replaceAttributes(TypeAttributes attributes) {
        return KotlinTypeFactory.flexibleType(getLowerBound().replaceAttributes(attributes), getUpperBound().replaceAttributes(attributes));
    }

    @Override
    public final boolean isTypeParameter() {
        SimpleType lower = getLowerBound();
        return (lower.getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor)
                && Intrinsics.areEqual(lower.getConstructor(), getUpperBound().getConstructor());
    }

    @Override
    public final UnwrappedType makeNullableAsSpecified(boolean nullable) {
        return KotlinTypeFactory.flexibleType(getLowerBound().makeNullableAsSpecified(nullable), getUpperBound().makeNullableAsSpecified(nullable));
    }

    @Override
    public final SimpleType getDelegate() {
        return getLowerBound();
    }

    public FlexibleRangeType(SimpleType lower, SimpleType upper) {
        super(lower, upper);
    }
}
