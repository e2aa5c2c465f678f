package unnamed;

/** Marks a class declaration that comes from the platform (Java) side. */
public interface PlatformClassDecl {
}
