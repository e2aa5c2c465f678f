package unnamed;

/** A type that is not flexible (the default type of a class). */
public abstract class SimpleTypeRef extends TypeRefBase {
}
