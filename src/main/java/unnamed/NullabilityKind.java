/*
 * Three nullability choices; ordinals follow declaration order, so NULLABLE is 1.
 */
package unnamed;

public enum NullabilityKind {
   FORCE_FLEXIBILITY,
   NULLABLE,
   NOT_NULL;
}
