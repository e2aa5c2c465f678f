package unnamed;

/**
 * A class made by a class provider.
 */
public interface ClassModel {
}
