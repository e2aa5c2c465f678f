package unnamed;

/** Marks what a class descriptor hands out as its type constructor. */
public interface TypeConstructor {
}
