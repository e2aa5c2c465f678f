package unnamed;

import java.util.Objects;

/**
 * Type wrapper that carries enhanced-for warning annotations alongside a delegate type.
 */
public final class EnhancedForWarningsType extends DelegatingSimpleType implements mq2 {
   public final pe2 delegate;
   public final AbstractKotlinType annotations;

   public EnhancedForWarningsType(pe2 delegate, AbstractKotlinType annotations) {
      super();
      this.delegate = delegate;
      this.annotations = annotations;
   }

   @Override
   public final DelegatingSimpleType replaceDelegate(pe2 type) {
      // Replacing the delegate keeps the same annotations.
      return new EnhancedForWarningsType(type, this.annotations);
   }

   @Override
   public final EnhancedForWarningsType refineDelegating(TypeRefiner refiner) {
      // Refinement ignores the refiner and only rebuilds with the same delegate and non-null
      // annotations.
      AbstractKotlinType annotations = Objects.requireNonNull(this.annotations);
      return new EnhancedForWarningsType(this.delegate, annotations);
   }

   @Override
   public final UnwrappedKotlinType i0() {
      return this.delegate;
   }

   @Override
   public final AbstractKotlinType j() {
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
   public final pe2 x0_2(boolean z) {
      // Nullability changes are applied both to the delegate and to the annotations' form before
      // they are combined again.
      UnwrappedKotlinType wrapped = TypeEnhancements.r0(this.delegate.x0_2(z), this.annotations.unwrap().makeNullableAsSpecified(z));
      return (pe2)wrapped;
   }

   @Override
   public final pe2 y0_2(wo2 attributes) {
      // New attributes go to the delegate only; annotations are kept as is.
      UnwrappedKotlinType wrapped = TypeEnhancements.r0(this.delegate.y0_2(attributes), this.annotations);
      return (pe2)wrapped;
   }

   @Override
   public final pe2 getDelegate() {
      return this.delegate;
   }
}
