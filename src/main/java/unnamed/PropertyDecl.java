package unnamed;

/** A property declaration. */
public interface PropertyDecl extends CallableDecl {
}
