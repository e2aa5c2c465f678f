/*
 * Enumeration of three constants carrying no fields or behaviour of their own.
 */
package unnamed;

public enum Flexibility {
	INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND;
}
