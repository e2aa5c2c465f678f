package unnamed;

/** A type as the type checker hands it out. */
public interface ResolvedType {
}
