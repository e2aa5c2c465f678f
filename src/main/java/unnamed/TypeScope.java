package unnamed;

/**
 * The scope a type's members are looked up in.
 */
public interface TypeScope {
}
