package unnamed;

/**
 * Turns a dependency scope container into a result object.
 */
public interface Converter {
  Object convert(DependencyScopeContainer container);
}
