package unnamed;

import java.util.Objects;

/**
 * Type wrapper that carries enhanced-for warning annotations alongside a delegate type.
 */
public final class EnhancedForWarningsType extends e20 implements TypeWithEnhancement {
   public final SimpleKotlinType delegate;
   public final c91 annotations;

   public EnhancedForWarningsType(SimpleKotlinType delegate, c91 annotations) {
      super();
      this.delegate = delegate;
      this.annotations = annotations;
   }

   @Override
   public final e20 B0(SimpleKotlinType type) {
      // Replacing the delegate keeps the same annotations.
      return new EnhancedForWarningsType(type, this.annotations);
   }

   @Override
   public final EnhancedForWarningsType A0_2(h91 refiner) {
      // Refinement ignores the refiner and only rebuilds with the same delegate and non-null
      // annotations.
      c91 annotations = Objects.requireNonNull(this.annotations);
      return new EnhancedForWarningsType(this.delegate, annotations);
   }

   @Override
   public final et2 getOrigin() {
      return this.delegate;
   }

   @Override
   public final c91 getEnhancement() {
      return this.annotations;
   }

   @Override
   public final c91 s0(h91 refiner) {
      return this.A0_2(refiner);
   }

   @Override
   public final String toString() {
      return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
   }

   @Override
   public final et2 v0(h91 refiner) {
      return this.A0_2(refiner);
   }

   @Override
   public final SimpleKotlinType withNullability(boolean z) {
      // Nullability changes are applied both to the delegate and to the annotations' form before
      // they are combined again.
      et2 wrapped = TypeEnhancements.r0(this.delegate.withNullability(z), this.annotations.t0().u0(z));
      return (SimpleKotlinType)wrapped;
   }

   @Override
   public final SimpleKotlinType withAttributes(TypeAttributeList attributes) {
      // New attributes go to the delegate only; annotations are kept as is.
      et2 wrapped = TypeEnhancements.r0(this.delegate.withAttributes(attributes), this.annotations);
      return (SimpleKotlinType)wrapped;
   }

   @Override
   public final SimpleKotlinType z0() {
      return this.delegate;
   }
}
