package unnamed;

/**
 * Maps an element to the member it stands for.
 */
public interface ElementMapper {
    Object apply(Object element);
}
