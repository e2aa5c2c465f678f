/*
 * Declares two constants, BUILT_IN and CUSTOM, with no data or behaviour of their own.
 */
package unnamed;

public enum PlanSource {
  BUILT_IN,
  CUSTOM;
}
