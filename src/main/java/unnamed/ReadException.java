/*
 * Declares a checked exception type with no message or data of its own.
 */
package unnamed;

public final class ReadException extends Exception {}
