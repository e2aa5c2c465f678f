/*
 * Pairs a simple Kotlin type with an enhancement type and prints as
 * "[@EnhancedForWarnings(enhancement)] delegate". Each transformation rebuilds the wrapper around
 * the transformed delegate and keeps an enhancement, so the pairing survives replacement,
 * refinement and attribute changes. getOrigin and getDelegate both return the wrapped type.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedForWarningsType extends DelegatingSimpleType implements TypeWithEnhancement {
   public final SimpleKotlinType delegate;
   public final AbstractKotlinType annotations;

   public EnhancedForWarningsType(SimpleKotlinType delegate, AbstractKotlinType annotations) {
      super();
      this.delegate = delegate;
      this.annotations = annotations;
   }

   @Override
   public final DelegatingSimpleType replaceDelegate(SimpleKotlinType type) {
      return new EnhancedForWarningsType(type, this.annotations);
   }

   @Override
   public final EnhancedForWarningsType refineDelegating(TypeRefiner refiner) {
      // The refiner is not used; the method only checks that annotations is non-null, throwing
      // NullPointerException otherwise, and rebuilds with the same delegate.
      AbstractKotlinType annotations = Objects.requireNonNull(this.annotations);
      return new EnhancedForWarningsType(this.delegate, annotations);
   }

   @Override
   public final UnwrappedKotlinType getOrigin() {
      return this.delegate;
   }

   @Override
   public final AbstractKotlinType getEnhancement() {
      return this.annotations;
   }

   @Override
   public final AbstractKotlinType refine(TypeRefiner refiner) {
      return this.refineDelegating(refiner);
   }

   @Override
   public final String toString() {
      return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
   }

   @Override
   public final UnwrappedKotlinType refineUnwrapped(TypeRefiner refiner) {
      return this.refineDelegating(refiner);
   }

   @Override
   public final SimpleKotlinType withNullability(boolean z) {
      // The same nullability is applied to both the delegate and the unwrapped enhancement before
      // TypeEnhancements.r0 recombines them. The cast throws ClassCastException if the result is
      // not simple.
      UnwrappedKotlinType wrapped = TypeEnhancements.r0(this.delegate.withNullability(z), this.annotations.unwrap().makeNullableAsSpecified(z));
      return (SimpleKotlinType)wrapped;
   }

   @Override
   public final SimpleKotlinType withAttributes(TypeAttributeList attributes) {
      // Only the delegate receives the attributes; the enhancement is passed on unchanged.
      UnwrappedKotlinType wrapped = TypeEnhancements.r0(this.delegate.withAttributes(attributes), this.annotations);
      return (SimpleKotlinType)wrapped;
   }

   @Override
   public final SimpleKotlinType getDelegate() {
      return this.delegate;
   }
}
