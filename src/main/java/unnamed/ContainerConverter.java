/*
 * Single-method contract that turns a DependencyScopeContainer into any object.
 */
package unnamed;

public interface ContainerConverter {
  Object convert(DependencyScopeContainer container);
}
