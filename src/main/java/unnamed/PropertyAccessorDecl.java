package unnamed;

/** A getter or setter of a property. */
public interface PropertyAccessorDecl extends FunctionDecl {
}
