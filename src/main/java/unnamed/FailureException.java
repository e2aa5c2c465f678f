/*
 * Checked exception that carries no message or state of its own.
 */
package unnamed;

public final class FailureException extends Exception {}
