/*
 * Interface extending FunctionBase that adds no members of its own.
 */
package unnamed;

public interface ScopedProvider extends FunctionBase {}
