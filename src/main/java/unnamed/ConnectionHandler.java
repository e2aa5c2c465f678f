/*
 * Adds no members to ConnectionContract; a ConnectionHandler can be used wherever a
 * ConnectionContract is expected.
 */
package unnamed;

public interface ConnectionHandler extends ConnectionContract {
}
